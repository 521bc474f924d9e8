/*
 * Sets a use-case builder's target rotation. On a quarter turn it also swaps the width and height
 * of the stored target resolution, so the size follows the new rotation.
 */
package unnamed;

import android.util.Size;

public final class UseCaseConfigUtil {

   public static void updateTargetRotation(UseCaseConfig.Builder<?, ?, ?> builder, int rotation) {
      TargetConfig config = (TargetConfig)builder.getConfig();
      // -1 is the fallback returned when no rotation has been set yet.
      int oldRotation = config.getTargetRotation(-1);
      // Writes the rotation when none was set or it differs; an equal rotation leaves the config
      // untouched.
      if (oldRotation == -1 || oldRotation != rotation) {
         ((TargetConfig.Editor)builder).setTargetRotation(rotation);
      }

      // The resolution is reoriented only when both rotations are known and differ: 0° to 90°
      // gives 90, so 1920x1080 becomes 1080x1920, while 0° to 180° gives 0 and keeps it.
      if (oldRotation != -1 && rotation != -1 && oldRotation != rotation) {
         int oldRotationDegrees = DisplayRotations.toDegrees(oldRotation);
         int targetRotationDegrees = DisplayRotations.toDegrees(rotation);
         // A quarter turn swaps width and height of the target resolution.
         if (Math.abs(oldRotationDegrees - targetRotationDegrees) % 180 == 90) {
            Size orientedTargetResolution = config.getTargetResolution(null);
            if (orientedTargetResolution != null) {
               ((TargetConfig.Editor)builder).setTargetResolution(new Size(orientedTargetResolution.getHeight(), orientedTargetResolution.getWidth()));
            }
         }
      }
   }
}
