package unnamed;

/**
 * Called when a database copied from a prepackaged file is first opened (Room 2.3's
 * RoomDatabase.PrepackagedDatabaseCallback; the Room on the class path has none). RequestConfig keeps it.
 */
public abstract class PrepackagedDatabaseCallback {
}
