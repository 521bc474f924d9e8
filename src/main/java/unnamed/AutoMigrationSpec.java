package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Extra steps of an automatic migration (Room 2.4's AutoMigrationSpec; the Room on the class path has
 * none). RequestConfig lists them.
 */
public interface AutoMigrationSpec {

    /**
     * Runs after the migration's own statements; does nothing by default.
     */
    default void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
