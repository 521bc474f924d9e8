// Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core is not served).
package unnamed;

/** One image handed out by an ImageReader. */
public interface ImageRef {
}
