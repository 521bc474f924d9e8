package unnamed;

import android.opengl.Matrix;

/**
 * Matrix helpers for the orientation sensor (as ExoPlayer's package-private FrameRotationQueue has them).
 */
public final class MatrixUtils {

    private MatrixUtils() {
    }

    /**
     * Fills correctionMatrix with the rotation about Y that undoes the yaw of rotationMatrix, so the
     * first reading faces forward.
     */
    public static void computeCorrectionMatrix(float[] correctionMatrix, float[] rotationMatrix) {
        Matrix.setIdentityM(correctionMatrix, 0);
        float normRow = (float) Math.sqrt(rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8]);
        correctionMatrix[0] = rotationMatrix[10] / normRow;
        correctionMatrix[2] = rotationMatrix[8] / normRow;
        correctionMatrix[8] = -rotationMatrix[8] / normRow;
        correctionMatrix[10] = rotationMatrix[10] / normRow;
    }
}
