// Stand-in for CameraX's metadata of a saved image (camera-core is not served): the location to tag it with.
package unnamed;

import android.location.Location;

public abstract class ImageMetadata {
    public abstract Location getLocation();

    /** The value a save request carries: the location. */
    public Location getValue() {
        return getLocation();
    }

    public static MetadataBuilder builder() {
        return new LocationMetadata.Builder();
    }

    public abstract static class MetadataBuilder {
        public abstract ImageMetadata build();
    }
}
