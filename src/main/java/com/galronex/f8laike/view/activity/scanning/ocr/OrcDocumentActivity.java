/*
 * Lets the user photograph or pick a document picture and reads every code on it. Both buttons end
 * in recognize, which loads a scaled bitmap off the main thread, shows it, decodes it with zxing's
 * multi-code reader on the computation scheduler and passes the joined text to showResult. The two
 * launchers are registered in initViewsAndEvents, before the screen starts, as the activity result
 * API requires. photoUri is shared between takePhoto, which creates it, and the camera callback,
 * which reads it back.
 */
package com.galronex.f8laike.view.activity.scanning.ocr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.databinding.ActivityOrcDocumentBinding;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 拍照识单 (layout activity_orc_document): takes a photo of a document, or picks one from the
 * gallery, shows it and reads the bar codes and QR codes printed on it. The codes read are listed
 * on screen and returned to the caller as the "message" extra (RESULT_OK). The app ships no text
 * recognition engine, so printed text other than codes is not read.
 */
public class OrcDocumentActivity extends XDBaseActivity {
    /** Longest side, in pixels, the picture is scaled down to before decoding. */
    private static final int MAX_SIDE = 2048;

    private ActivityOrcDocumentBinding binding;
    private Uri photoUri;
    /**
     * Registered once; launching them opens the camera or the picker, and their callbacks call
     * recognize.
     */
    private ActivityResultLauncher<Uri> takePicture;
    private ActivityResultLauncher<String> pickImage;

    @Override
    protected View getLayoutView() {
        binding = ActivityOrcDocumentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("拍照识单");
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), saved -> {
            // saved is false when the camera screen was left without a picture, and then nothing
            // is read.
            if (Boolean.TRUE.equals(saved) && photoUri != null) {
                recognize(photoUri);
            }
        });
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                recognize(uri);
            }
        });
        binding.btnCamera.setOnClickListener(v -> takePhoto());
        binding.btnGallery.setOnClickListener(v -> pickImage.launch("image/*"));
        binding.tvResult.setText("请拍摄或选择单据照片");
    }

    private void takePhoto() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to the internal cache when external storage is unavailable.
            dir = getCacheDir();
        }
        // The time in the name gives each photo its own file.
        File file = new File(dir, "document_" + System.currentTimeMillis() + ".jpg");
        try {
            // The authority must match a FileProvider declared for the app; getUriForFile throws
            // IllegalArgumentException when the file lies outside that provider's paths, which
            // ends here with a toast.
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        } catch (IllegalArgumentException e) {
            baseShowToast("无法保存照片");
            return;
        }
        takePicture.launch(photoUri);
    }

    private void recognize(Uri uri) {
        baseShowLoading("识别中...");
        // Any failure along the chain, such as the IOException below or an exception inside
        // readCodes, goes to the error handler, which hides the loading view and asks for another
        // picture.
        addSubscription(Observable.fromCallable(() -> {
                    Bitmap bitmap = loadBitmap(uri);
                    if (bitmap == null) {
                        throw new IOException("cannot read " + uri);
                    }
                    return bitmap;
                })
                .compose(RxThreadUtils.observableToMain())
                .doOnNext(bitmap -> binding.ivImage.setImageBitmap(bitmap))
                .observeOn(Schedulers.computation())
                .map(OrcDocumentActivity::readCodes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResult, e -> {
                    baseHideLoading();
                    binding.tvResult.setText("图片读取失败，请重新选择");
                }));
    }

    private void showResult(String codes) {
        baseHideLoading();
        // An empty string from readCodes means no code was found, and no result is set.
        if (codes.isEmpty()) {
            binding.tvResult.setText("未识别到单据上的条码或二维码");
            return;
        }
        binding.tvResult.setText(codes);
        Intent data = new Intent();
        data.putExtra("message", "识别结果：" + codes.replace('\n', ' '));
        // The result is only set, not sent: the screen stays open and the caller gets the last
        // value set when it closes, so a later picture with codes replaces it. Two codes "A\nB"
        // become the message "识别结果：A B".
        setResult(RESULT_OK, data);
    }

    /** Decodes the picture scaled so its longer side is at most MAX_SIDE. */
    private Bitmap loadBitmap(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        // Doubles the sample size until the longer side fits: a 4000x3000 photo stops at 2 and
        // decodes at 2000x1500, and a 9000-pixel side needs 8 and gives 1125.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // The stream is opened again because the bounds pass has used up the first one.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Every distinct code found in the picture, one per line; "" when there is none. */
    private static String readCodes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // A LinkedHashSet drops repeats of the same text while keeping the order in which they
        // were found.
        Set<String> texts = new LinkedHashSet<>();
        try {
            // GenericMultipleBarcodeReader looks for more than one code in the picture, and the
            // hints apply to this call only.
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            for (Result result : results) {
                texts.add(result.getText());
            }
        } catch (NotFoundException e) {
            // Nothing readable in the picture.
        }
        StringBuilder out = new StringBuilder();
        for (String text : texts) {
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(text);
        }
        return out.toString();
    }
}
