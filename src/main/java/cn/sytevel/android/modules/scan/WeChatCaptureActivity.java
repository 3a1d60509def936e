/*
 * Shows the camera preview on a SurfaceView and tries to decode every preview frame as a QR code.
 * surfaceCreated stores the holder. It opens the camera at once when the permission is held;
 * otherwise it asks for the permission and opens the camera from the result, and a refusal closes
 * the screen. The first frame that decodes closes the camera, sets the result and finishes. In
 * every other case surfaceDestroyed releases the camera.
 */
package cn.sytevel.android.modules.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;

/**
 * QR code scan: the camera's preview frames are decoded until one holds a QR code, whose text is
 * returned as the extra "result" with RESULT_OK. Leaving without one returns RESULT_CANCELED.
 */
public class WeChatCaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback {
    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder holder;
    /**
     * Null whenever the camera is not open, so closeCamera can safely be reached more than once.
     */
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        SurfaceView preview = findViewById(R.id.capture_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept because openCamera may run later from the permission result, which receives no
        // holder.
        this.holder = holder;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            finish();
        }
    }

    private void openCamera() {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // The camera is released before leaving, so this activity does not keep it locked.
            closeCamera();
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed first, so no frame is delivered while the camera is stopped
            // or released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the luminance source: with a 640x480 preview, the first 640 * 480 =
        // 307,200 bytes are the Y plane read here. The false value means the image is not flipped.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Closing before finish stops further frames, so one scan sets a single result.
            closeCamera();
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
        } catch (ReaderException e) {
            // No QR code in this frame: the next one is tried.
        }
    }
}
