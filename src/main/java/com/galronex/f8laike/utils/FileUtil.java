/*
 * Writes the app's own files in three places: a Sandbox folder, timestamped crash reports and PNG
 * pictures added to the shared gallery. Both folders sit under the external app files directory
 * and fall back to internal app files when that is unavailable; they are created on demand. Crash
 * saving takes its context from the static application instance, so it does nothing before that
 * instance is set. Gallery saving uses a pending MediaStore entry on Android 10 and later, and the
 * older insertImage call before that.
 */
package com.galronex.f8laike.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.BaseApplication;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files the app writes: the crop sandbox, crash logs and pictures saved to the gallery.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /** "&lt;external files&gt;/Sandbox/", created when missing; ends with a separator. */
    public static String getSandboxPath(Context context) {
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // fallback to internal files.
        File root = context.getExternalFilesDir("");
        File dir = new File(root != null ? root : context.getFilesDir(), "Sandbox");
        // A failed mkdirs is only logged, and the path is returned anyway.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Crop settings for picked pictures: free crop with frame and grid, no fixed ratio. */
    public static UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(-1, -1);
        options.isCropDragSmoothToCenter(false);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    /** Writes a crash report to F8laike_logs/crash_yyyyMMdd_HHmmss.txt in the app's files. */
    public static void saveCrash(String log) {
        // The static application instance is the only context available here, so a report raised
        // before it is set is dropped.
        Context context = BaseApplication.mInstance;
        if (context == null || log == null) {
            return;
        }
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), "F8laike_logs");
        // Without the folder there is nowhere to write, so the report is dropped after logging.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return;
        }
        // The name has one-second resolution; two reports in the same second share one name, and
        // the second overwrites the first because FileOutputStream truncates.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".txt";
        // try-with-resources closes the stream even when the write fails; an IOException is only
        // logged.
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(log.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "saveCrash", e);
        }
    }

    /** Saves the picture as a PNG in the gallery (Pictures) and tells the user the outcome. */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            ToastUtils.showShort("图片保存失败");
            return false;
        }
        // The millisecond suffix keeps repeated saves apart, e.g. name "order" gives
        // "order_<millis>.png".
        String fileName = name + "_" + System.currentTimeMillis() + ".png";
        ContentResolver resolver = context.getContentResolver();
        boolean saved = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING 1 hides the entry from other apps until the bytes are written; it is set
            // back to 0 only after a successful compress.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // A null stream counts as failure, as does compress returning false; quality
                    // 100 has no effect for PNG, which is lossless.
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    Log.e(TAG, "saveBitmapToAlbum", e);
                }
                if (saved) {
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);
                } else {
                    // A failed write deletes the pending row, so no empty entry is left in the
                    // gallery.
                    resolver.delete(uri, null, null);
                }
            }
        } else {
            // On older versions the platform stores the bitmap itself, with fileName as title and
            // name as description; a null URI means failure.
            saved = MediaStore.Images.Media.insertImage(resolver, bitmap, fileName, name) != null;
        }
        // The toast appears for every outcome, including a failed insert, where saved stays false.
        ToastUtils.showShort(saved ? "已保存到相册" : "图片保存失败");
        return saved;
    }
}
