/*
 * Wraps a SupportSQLiteStatement and forwards every call to it. Alongside, it keeps the bound
 * values in bindArgs, ordered by bind position. Before each execute, executeInsert,
 * executeUpdateDelete and simple query, it posts the SQL and a snapshot of the arguments to
 * tracker.onQuery on the executor, then runs the delegate.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class LoggingStatement implements SupportSQLiteStatement {

    public final SupportSQLiteStatement delegate;

    public final String sql;

    public final QueryLog.Listener tracker;

    /**
     * Entry i - 1 holds the value bound at SQL index i; positions never bound read as null, the
     * same as an explicit bindNull.
     */
    public final List<Object> bindArgs;

    public final Executor executor;

    public LoggingStatement(SupportSQLiteStatement delegate, QueryLog.Listener tracker, String sql, Executor executor) {
        this.bindArgs = new ArrayList<>();
        this.delegate = delegate;
        this.tracker = tracker;
        this.sql = sql;
        this.executor = executor;
    }

    @Override
    public void bindBlob(int i, byte[] bytes) {
        this.putBindArg(i, bytes);
        this.delegate.bindBlob(i, bytes);
    }

    @Override
    public void bindDouble(int i, double v) {
        this.putBindArg(i, v);
        this.delegate.bindDouble(i, v);
    }

    @Override
    public void bindLong(int i, long l) {
        this.putBindArg(i, l);
        this.delegate.bindLong(i, l);
    }

    @Override
    public void bindNull(int i) {
        this.putBindArg(i, null);
        this.delegate.bindNull(i);
    }

    @Override
    public void bindString(int i, String s) {
        this.putBindArg(i, s);
        this.delegate.bindString(i, s);
    }

    @Override
    public void clearBindings() {
        // Clears the recorded values too, so later logs do not show stale arguments.
        this.bindArgs.clear();
        this.delegate.clearBindings();
    }

    @Override
    public void close() throws IOException {
        // Leaves bindArgs as it is; only the delegate is closed.
        this.delegate.close();
    }

    @Override
    public void execute() {
        // The task is submitted before the delegate runs, so the listener is notified even if the
        // delegate call then throws; how the two are ordered in time depends on the executor.
        final List<Object> args = new ArrayList<>(this.bindArgs);
        this.executor.execute(() -> this.tracker.onQuery(this.sql, args));
        this.delegate.execute();
    }

    @Override
    public long executeInsert() {
        // The tracker gets a copy of bindArgs taken here, so binds made before the task runs
        // do not change it.
        final List<Object> args = new ArrayList<>(this.bindArgs);
        this.executor.execute(() -> this.tracker.onQuery(this.sql, args));
        return this.delegate.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        final List<Object> args = new ArrayList<>(this.bindArgs);
        this.executor.execute(() -> this.tracker.onQuery(this.sql, args));
        return this.delegate.executeUpdateDelete();
    }

    @Override
    public long simpleQueryForLong() {
        final List<Object> args = new ArrayList<>(this.bindArgs);
        this.executor.execute(() -> this.tracker.onQuery(this.sql, args));
        return this.delegate.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        final List<Object> args = new ArrayList<>(this.bindArgs);
        this.executor.execute(() -> this.tracker.onQuery(this.sql, args));
        return this.delegate.simpleQueryForString();
    }

    // Stores the value at the 1-based bind index, growing the list with nulls as needed
    public final void putBindArg(int index, Object value) {

        // Index must be 1 or more; 0 turns into set(-1), which throws. Example: bindLong(3, 7) on
        // an empty list adds nulls at 0, 1 and 2, then sets slot 2, giving [null, null, 7].
        index -= 1;

        if (index >= this.bindArgs.size()) {

            for (int i = this.bindArgs.size(); i <= index; ++i) {
                this.bindArgs.add(null);
            }

        }

        this.bindArgs.set(index, value);

    }

}
