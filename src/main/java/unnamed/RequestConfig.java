/*
 * Holds, unchanged after construction, the settings used to open a Room database. These are the
 * context, name, open-helper factory, migration container, callbacks, journal mode, executors,
 * optional intent, migration flags, a prepackaged stream loader with its callback, and two extra
 * lists. isAllowed answers from filterEnabled, ordered and excludedCodes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class RequestConfig {
    public final String name;
    public final Callable<InputStream> streamLoader;
    public final PrepackagedDatabaseCallback errorHandler;
    public final List<Object> extras;
    public final List<AutoMigrationSpec> plugins;
    public final Context context;
    public final boolean useMemoryCache;
    public final RoomDatabase.JournalMode diskPolicy;
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;
    public final Intent intent;
    public final boolean hasIntent;
    public final boolean filterEnabled;
    public final boolean ordered;
    public final Set<Integer> excludedCodes;
    public final List<RoomDatabase.Callback> interceptors;
    public final SupportSQLiteOpenHelper.Factory sourceType;
    public final RoomDatabase.MigrationContainer observer;

    @SuppressLint({"LambdaLast"})
    public RequestConfig(
            Context context,
            String name,
            SupportSQLiteOpenHelper.Factory sourceType,
            RoomDatabase.MigrationContainer observer,
            List<RoomDatabase.Callback> interceptors,
            boolean useMemoryCache,
            RoomDatabase.JournalMode diskCache,
            Executor backgroundExecutor,
            Executor mainExecutor,
            Intent intent,
            boolean ordered,
            boolean filterEnabled,
            Set<Integer> excludedCodes,
            String path,
            File file,
            Callable<InputStream> streamLoader,
            PrepackagedDatabaseCallback errorHandler,
            List<Object> extras,
            List<AutoMigrationSpec> plugins) {
        this.sourceType = sourceType;
        this.context = context;
        this.name = name;
        this.observer = observer;
        this.interceptors = interceptors;
        this.useMemoryCache = useMemoryCache;
        this.diskPolicy = diskCache;
        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = mainExecutor;
        this.intent = intent;
        // Derived once here, so hasIntent is true exactly when a non-null intent was supplied.
        this.hasIntent = intent != null;
        this.filterEnabled = filterEnabled;
        this.ordered = ordered;
        this.excludedCodes = excludedCodes;
        this.streamLoader = streamLoader;
        this.errorHandler = errorHandler;
        // Null lists become Collections.emptyList(), so readers need no null checks. That list is
        // immutable, so adding to it throws UnsupportedOperationException.
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.plugins = plugins == null ? Collections.emptyList() : plugins;
    }

    /**
     * With filterEnabled set, a call such as (3, 2) with from greater than to is refused.
     * Otherwise the result is false unless ordered is set. When ordered is set, a null
     * excludedCodes allows everything; with {2}, (2, 5) is false and (1, 5) is true. With
     * filterEnabled off, (3, 2) falls through to the same ordered check.
     */
    public boolean isAllowed(int from, int to) {
        if (from > to && this.filterEnabled) {
            return false;
        }
        if (this.ordered) {
            return this.excludedCodes == null || !this.excludedCodes.contains(from);
        }
        return false;
    }
}
