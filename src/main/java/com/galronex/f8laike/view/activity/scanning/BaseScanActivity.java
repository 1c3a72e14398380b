/*
 * Base for camera barcode screens: it asks for camera permission, binds a CameraX preview and an
 * analysis stream, and passes each new barcode to the subclass once through onScanResult. An
 * AtomicBoolean gate lets only one result through until the subclass calls a resume method, and
 * the last code read is remembered so the same code held in view is not reported again. Subclasses
 * supply the layout and PreviewView, must create the view binding before the camera binds, and
 * call pauseScan/resumeScan around their own processing.
 */
package com.galronex.f8laike.view.activity.scanning;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.XDUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseScanActivity extends XDBaseActivity {
    private ProcessCameraProvider cameraProvider;
    private Preview preview;
    private ImageAnalysis imageAnalysis;
    private ExecutorService cameraExecutor;
    /**
     * Gate shared between the analysis thread and the UI thread; true means the next new barcode
     * may be delivered.
     */
    protected AtomicBoolean isScanning = new AtomicBoolean(true);
    protected boolean flashOn = false;
    /**
     * Holds the last code seen, cleared only when scanning resumes, so a code stays blocked until
     * a resume runs.
     */
    private String lastBarcode = null;
    /**
     * Resume delays are posted on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until the camera is bound, which never happens on infrared devices or when
     * permission is denied.
     */
    private Camera camera;

    // 抽象方法 - 子类必须实现
    protected abstract View getLayoutViewBinding();
    protected abstract PreviewView getPreviewView();

    @Override
    protected View getLayoutView() {
        return  getLayoutViewBinding();
    }

    @Override
    public void initViewsAndEvents() {

        // The executor is created before the camera starts, because bindCameraUseCases hands it to
        // the analyzer.
        cameraExecutor = Executors.newSingleThreadExecutor();
        // 检查设备类型
        if (!XDUtils.isInfraredDevice()) {
            // 普通设备使用相机
            LogUtils.i("获取权限===");
            requestCameraPermission();
        }
        // initViews runs on every device type, including infrared ones where the camera is never
        // started.
        initViews();
    }

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    private void requestCameraPermission() {
        // A denied permission closes the screen, so the subclass never runs without a camera on a
        // normal device.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                startCamera();
            } else {
                Toast.makeText(this, "没有相机权限", Toast.LENGTH_SHORT).show();
                finish();
            }
        }).launch(Manifest.permission.CAMERA);
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor; if the provider cannot be obtained, the error is
        // only printed and no preview appears.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                bindCameraUseCases();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraUseCases() {
        preview = new Preview.Builder().build();
        // getPreviewView must already return the inflated view here, or the preview has no
        // surface.
        preview.setSurfaceProvider(getPreviewView().getSurfaceProvider());

        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(1080, 1920))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        imageAnalysis.setAnalyzer(cameraExecutor, new BarcodeAnalyzer(
                barcode -> {
                    if (barcode != null && !barcode.isEmpty()) {
                        // 1. 去重逻辑：如果本次读到的 Code 和上次一样，说明镜头没移开，直接丢弃
                        // 这比判断 isScanning 状态更重要，因为它能防止连续触发
                        if (barcode.equals(lastBarcode)) {
                            return null;
                        }

                        // 2. 更新最后一次有效条码
                        lastBarcode = barcode;

                        // 3. 关键点：使用 compareAndSet
                        // 如果当前是 true，就改成 false，返回 true (操作成功)
                        // 如果当前已经是 false，就不做操作，返回 false (操作失败，说明刚才已经被处理了)
                        if (isScanning.compareAndSet(true, false)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String result = barcode;
                                    // 去掉 "]" 开头的三位符号标识前缀
                                    if (result != null && result.matches("^\\][A-Z][0-9].*")) {
                                        // For example "]C1ABC123" becomes "ABC123"; a code without
                                        // this prefix is passed on unchanged.
                                        result = barcode.substring(3);
                                    }
                                    onScanResult(result);
                                }
                            });
                        }
                    }
                    return null;

                }));

        // Clears any earlier bindings so that binding again does not conflict with use cases
        // already attached to the camera.
        cameraProvider.unbindAll();
        // Bound to this activity's lifecycle, so the camera stops and restarts with it.
        camera = cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis);
    }

    /**
     * 扫描结果回调
     */
    protected abstract void onScanResult(String result);

    /**
     * 暂停扫描
     */
    protected void pauseScan() {
        LogUtils.i("pauseScan====");
        isScanning.set(false);
    }

    protected void resumeScan() {
        LogUtils.i("resumeScan====");
        // The 600 ms delay keeps the code that was just handled from being read again at once;
        // clearing lastBarcode then lets the same code be counted again.
        handler.postDelayed(() -> {
            lastBarcode = null;
            isScanning.set(true);
        }, 600);
    }

    /**
     * 延迟指定毫秒后恢复扫描
     */
    protected void resumeScanWithDelay(long delayMillis) {
        handler.postDelayed(() -> {
            lastBarcode = null;
            isScanning.set(true);
        }, delayMillis);
    }

    /**
     * 切换闪光灯
     */
    protected void toggleFlash(boolean enable) {
        // Does nothing until a camera is bound.
        if (camera != null) {
            camera.getCameraControl().enableTorch(enable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera executor is shut down when the activity is destroyed; subclasses call super
        // first and then release their own resources.
        cameraExecutor.shutdown();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
