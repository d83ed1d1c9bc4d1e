/*
 * A process-wide single instance, made by init and fetched by get, wraps the old
 * android.hardware.Camera API. The required order is openDriver with the surface, startPreview,
 * then one requestPreviewFrame per frame to decode, then stopPreview and closeDriver. The camera
 * and previewing fields are shared state that guard each step against repeats. getFramingRect is
 * independent of the camera and computes its rectangle once from the screen size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera of the QR scanning screen: opens it on a preview surface, starts and stops the
 * preview, hands preview frames to the decoder, switches the torch, and gives the framing
 * rectangle the scan box is drawn in.
 */
public class CameraManager {
    /**
     * Pixel bounds for the side of the square framing rectangle.
     */
    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 675;

    /**
     * Set only by the first init call; later calls keep the first Context, and get returns null
     * before any init.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Rect framingRect;
    /**
     * Stops startPreview and stopPreview from acting twice.
     */
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() returns null when the device has no back-facing camera, which is
            // turned into an IOException here. It throws a RuntimeException if the camera is
            // already in use.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // Rotates the preview 90 degrees for a portrait screen.
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // closeDriver does not clear previewing, so stopPreview must run first, or a reopened
            // camera would skip startPreview.
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The callback is cleared first so that no frame is delivered while the preview stops.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to {@code handler} as message {@code message} (obj = frame bytes). */
    public void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // A one-shot callback fires for a single frame only, so each frame to decode needs its
            // own call.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    // arg1 carries the width and arg2 the height, which the decoder needs to
                    // interpret the raw preview bytes.
                    handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    public void turnOnFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnOffFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setTorch(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** The centred square, 5/8 of the screen width within fixed bounds, where codes are read. */
    public Rect getFramingRect() {
        // Computed on the first call and cached, so later changes to screen size are not picked
        // up.
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            Point screen = new Point(metrics.widthPixels, metrics.heightPixels);
            // 5/8 of the width, clamped to 240..675: a 1080-pixel width gives 675, 1440 gives 900
            // clamped to 675, and 320 gives 200 raised to 240.
            int size = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, screen.x * 5 / 8));
            int left = (screen.x - size) / 2;
            int top = (screen.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }
}
