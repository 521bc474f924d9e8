/*
 * Holds a shared, mutable tag string, initially "Job".
 */
package unnamed;

public final class JobKeys {
    public static String jobTag = "Job";
}
