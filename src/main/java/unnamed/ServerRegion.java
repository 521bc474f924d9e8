/*
 * Lists the five server regions a caller can choose between.
 */
package unnamed;

public enum ServerRegion {
    China, Global, Europe, Russia, India;
}
