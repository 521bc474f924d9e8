// Stand-in for CameraX's androidx.camera.core.impl.CaptureConfig (camera-core is not served).
package unnamed;

/** The settings of one still capture request. */
public final class CaptureConfig {
}
