// Stand-in for CameraX's androidx.camera.core.impl.CameraCaptureResult (camera-core is not served).
package unnamed;

/** The camera's result for one capture request. */
public interface CaptureResult {
}
