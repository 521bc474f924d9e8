package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Camera control
 *method list : 
 *1.startCapture
 *2.enableTorch
 *3.setZoomRatio
 */
public interface CameraControl {
	/**
	 * Each operation returns a future that carries its outcome.
	 */
	ListenableFuture<Void> enableTorch(boolean enabled);
	ListenableFuture<Void> setZoomRatio(float ratio);
	ListenableFuture<CaptureResult> startCapture(CaptureConfig config);
}
