package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Called when a database copied from a prepackaged file is first opened (Room 2.3's
 * RoomDatabase.PrepackagedDatabaseCallback; the Room on the class path has none). RequestConfig keeps it.
 */
public abstract class PrepackagedDatabaseCallback {

    /**
     * Runs once, right after the copy, before any migration.
     */
    public void onOpenPrepackagedDatabase(SupportSQLiteDatabase db) {
    }
}
