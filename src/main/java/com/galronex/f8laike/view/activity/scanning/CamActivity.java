/*
 * Fills in the scan screen for the scanning base class: the preview view it draws into, the title
 * and hint texts, the back and flash buttons, and the step that hands a code back. The base class
 * calls onScanResult with the decoded text, and this class turns it into the activity result and
 * closes.
 */
package com.galronex.f8laike.view.activity.scanning;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.databinding.ActivityCamBinding;
import com.king.camera.scan.CameraScan;

/**
 * Single camera scan (layout activity_cam). Callers start it for a result with the extras
 * "key_title" (title text) and "key_continuous_scan" (always false here). The first code read is
 * returned with RESULT_OK under CameraScan.SCAN_RESULT, which CameraScan.parseScanResult reads.
 */
public class CamActivity extends BaseScanActivity {
    private static final String KEY_TITLE = "key_title";

    private ActivityCamBinding binding;

    @Override
    protected View getLayoutViewBinding() {
        // getPreviewView reads binding, so it only works after this has run.
        binding = ActivityCamBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra(KEY_TITLE);
        // A missing or empty title falls back to "扫一扫".
        binding.tvTitle.setText(TextUtils.isEmpty(title) ? "扫一扫" : title);
        binding.lblSubTitle.setText("将条码/二维码放入框内，即可自动扫描");
        binding.scannerBack.setOnClickListener(v -> finish());
        binding.btnFlash.setOnClickListener(v -> {
            // flashOn is flipped first and both the torch and the button's selected state are set
            // from it, so the two stay in step.
            flashOn = !flashOn;
            toggleFlash(flashOn);
            binding.btnFlash.setSelected(flashOn);
        });
    }

    @Override
    protected void onScanResult(String result) {
        LogUtils.d("扫描结果: " + result);
        // Scanning stays paused (the base class cleared the gate), so no second code arrives
        // while the screen closes.
        Intent data = new Intent();
        data.putExtra(CameraScan.SCAN_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
