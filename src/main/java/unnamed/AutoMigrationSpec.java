package unnamed;

/**
 * Extra steps of an automatic migration (Room 2.4's AutoMigrationSpec; the Room on the class path has
 * none). RequestConfig lists them.
 */
public interface AutoMigrationSpec {
}
