/*
 * Shows a live camera2 preview on a TextureView from a camera that does not face the front.
 * onResume starts a background HandlerThread, then opens the camera at once if the texture is
 * ready, or otherwise waits for surfaceTextureListener. onOpened stores the device and builds a
 * one-surface session whose configured callback starts a repeating preview request. onPause and
 * onDestroy close the session, then the device, then stop the thread, so each resume starts over.
 */
package com.ralteno.ddc.ui.activity.setting;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.Arrays;
import java.util.List;

import net.app.client.R;

import androidx.core.content.ContextCompat;

import unnamed.MvpView;
import unnamed.UserPresenter;

public class BeautifiActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    public TextureView textureView;

    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest captureRequest;
    public CaptureRequest.Builder requestBuilder;

    public String cameraId;//非前置摄像头id


    public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells TextureView not to release the SurfaceTexture itself when it
            // is destroyed.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * These callbacks run on backgroundHandler's thread because openCamera passes that handler.
     * Disconnect and error both close the device and null cameraDevice, so a later onConfigured
     * returns without starting a preview.
     */
    public CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_beautifi_layout;
    }

    @Override
    public void initView() throws Exception {
        textureView = (TextureView) findViewById(R.id.textureView);
        initScreenSize();
    }

    public final void createCameraPreviewSession() {
        try {
            // The session has a single output, a Surface wrapping the TextureView's texture, and
            // the request targets that same Surface; camera2 needs each request target to be one
            // of the session's outputs.
            SurfaceTexture texture = textureView.getSurfaceTexture();
            Surface previewSurface = new Surface(texture);

            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);

            // With a null handler the session callbacks use the calling thread's looper. This
            // method is reached from onOpened on the background thread, so they run there too.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // cameraDevice becomes null when the camera is closed, disconnected or fails
                    // before the session is ready, so no request goes to a closed device.
                    if (null == cameraDevice) {
                        return;
                    }

                    // 当摄像头已经准备好时，开始显示预览
                    captureSession = session;
                    try {
                        captureRequest = requestBuilder.build();
                        // setRepeatingRequest keeps sending the preview request until the session
                        // closes; no capture callback is passed since only the preview is needed.
                        captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {

                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final void startBackgroundThread() {
        // A new thread is made on every resume, and stopBackgroundThread nulls the fields on
        // pause, so a stopped thread is not reused.
        backgroundThread = new HandlerThread("Camera2Activity");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    @Override
    public void onDestroy() {
        closeCameraResources();
        stopBackgroundThread();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBackgroundThread();
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        // The session and device are closed while the background thread still runs, because their
        // callbacks are posted to its handler.
        closeCameraResources();
        stopBackgroundThread();
        super.onPause();
    }

    public final void stopBackgroundThread() {
        // onDestroy can follow an onPause that already stopped the thread; in that case the thread
        // is null and this call does nothing.
        if (null == backgroundThread) {
            return;
        }
        // quitSafely lets messages already queued run before the looper stops, and join waits for
        // the thread to end. If the join is interrupted, the fields keep their old values.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void closeCameraResources() {
        if (null != captureSession) {
            captureSession.close();
            captureSession = null;
        }
        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    public final void initScreenSize() {
        int scrrenWidth = ScreenUtils.getScreenWidth(this);
        int scrrenHeight = ScreenUtils.getScreenHeight(this);
    }

    /**
     * Walks every camera id and skips those facing the front, so cameraId ends as the last
     * non-front id in list order: for ids 0, 1 and 2 with 1 facing the front, it becomes 2. If all
     * cameras face the front, cameraId keeps its earlier value.
     */
    public final void selectCameraId() {
        CameraManager manager = (CameraManager)getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraList = manager.getCameraIdList();// 获取可用相机设备列表
            for (String id : cameraList) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) { // 跳过前置摄像头
                    continue;
                }
                cameraId = id;
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final void openCamera() {
        selectCameraId();
        CameraManager manager = (CameraManager)getSystemService(Context.CAMERA_SERVICE);
        try {
            // Without the CAMERA permission, or when no camera was chosen, the method returns and
            // no preview starts.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                return;
            }
            if (null == cameraId) {
                return;
            }
            manager.openCamera(cameraId, deviceStateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The MvpView callbacks have empty bodies, so this screen does nothing with presenter results.
     */
    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> list) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> userInfo) {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
