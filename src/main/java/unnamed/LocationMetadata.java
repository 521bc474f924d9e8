/*
 * Image metadata that carries only an Android Location and is built through its Builder; equality
 * and hashing depend on that location alone.
 */
package unnamed;

import android.location.Location;

public final class LocationMetadata extends ImageMetadata {
   public final Location location;

   public LocationMetadata(Location location) {
      this.location = location;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      // Any ImageMetadata is compared by its getLocation result, so two null locations count as
      // equal.
      if (o instanceof ImageMetadata) {
         ImageMetadata that = (ImageMetadata) o;
         Location other = that.getLocation();
         if (this.location == null) {
            return other == null;
         }
         return this.location.equals(other);
      }
      return false;
   }

   @Override
   public int hashCode() {
      // A null location hashes to the constant alone, and equal locations give equal hashes, which
      // keeps hashCode consistent with equals.
      return (this.location == null ? 0 : this.location.hashCode()) ^ 0xf4243;
   }

   @Override
   public Location getLocation() {
      return this.location;
   }

   @Override
   public String toString() {
      return "Metadata{location=" + this.location + "}";
   }

   public static final class Builder extends ImageMetadata.MetadataBuilder {
      public Location location;

      @Override
      public ImageMetadata build() {
         // If location was never set, the built metadata holds null.
         return new LocationMetadata(this.location);
      }
   }
}
