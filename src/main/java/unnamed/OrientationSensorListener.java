/*
 * Turns rotation-vector readings into a 4x4 rotation matrix and a roll angle for registered
 * callbacks. Each event is remapped for the display rotation, its roll is read, then it is rotated
 * 90° about X and multiplied by a correction matrix fixed from the first reading. remappedMatrix
 * serves as scratch space for three methods, so the steps in onSensorChanged must run in order on
 * one thread. Callbacks get the same rotationMatrix array on every event, and the next reading
 * overwrites it.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationSensorListener implements SensorEventListener {
    public final OrientationCallback[] listeners;
    public final Display display;
    /**
     * 16 floats, so getRotationMatrixFromVector fills a 4x4 matrix usable by
     * android.opengl.Matrix.
     */
    public final float[] rotationMatrix = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] correctionMatrix = new float[16];
    public final float[] orientationAngles = new float[3];
    /**
     * False until the first reading sets correctionMatrix.
     */
    public boolean initialized;

    public OrientationSensorListener(Display display, OrientationCallback... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    public static void rotateX90(float[] rotationMatrix) {
        Matrix.rotateM(rotationMatrix, 0, 90, 1, 0, 0);
    }

    public final void notifyListeners(float[] rotationMatrix, float roll) {
        OrientationCallback[] listeners = this.listeners;

        for (OrientationCallback orientationCallback : listeners) {
            orientationCallback.onOrientationUpdate(rotationMatrix, roll);
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);
        this.remapForRotation(this.rotationMatrix, this.display.getRotation());
        // Roll is taken before the X rotation and correction, so it reflects only the display
        // remap.
        float roll = this.computeRoll(this.rotationMatrix);
        rotateX90(this.rotationMatrix);
        this.applyCorrection(this.rotationMatrix);
        this.notifyListeners(this.rotationMatrix, roll);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final float computeRoll(float[] rotationMatrix) {
        // Maps axes to AXIS_X and AXIS_MINUS_Z before reading orientation angles.
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, this.remappedMatrix);
        SensorManager.getOrientation(this.remappedMatrix, this.orientationAngles);
        // Index 2 of getOrientation's output is roll, in radians.
        return this.orientationAngles[2];
    }

    public final void applyCorrection(float[] rotationMatrix) {
        // The correction matrix is derived once, from the first reading
        if (!this.initialized) {
            MatrixUtils.computeCorrectionMatrix(this.correctionMatrix, rotationMatrix);
            this.initialized = true;
        }

        // multiplyMM's result must not overlap its inputs, so the left-hand matrix is copied into
        // scratch space first.
        System.arraycopy(rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
        Matrix.multiplyMM(rotationMatrix, 0, this.remappedMatrix, 0, this.correctionMatrix, 0);
    }

    public final void remapForRotation(float[] rotationMatrix, int rotation) {
        int axis2;
        int axis1;
        // Cases follow Display rotation values 0 to 3 (0°, 90°, 180°, 270°); 0 needs no remap, and
        // any other value throws.
        switch (rotation) {
            case 0:
                return;
            case 1:
                axis1 = 2;
                axis2 = 129;
                break;
            case 2:
                axis1 = 129;
                axis2 = 130;
                break;
            case 3:
                axis1 = 130;
                axis2 = 1;
                break;
            default:
                throw new IllegalStateException();
        }

        // remapCoordinateSystem needs distinct input and output arrays, hence the copy.
        System.arraycopy(rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
        SensorManager.remapCoordinateSystem(this.remappedMatrix, axis1, axis2, rotationMatrix);
    }

    public interface OrientationCallback {
        void onOrientationUpdate(float[] matrix, float roll);
    }
}
