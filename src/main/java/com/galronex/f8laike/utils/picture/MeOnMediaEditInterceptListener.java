/*
 * Hooks PictureSelector's edit request into uCrop. onStartMediaEdit builds a source Uri from the
 * chosen media and a fresh destination file under the configured folder. It then applies the
 * stored uCrop options and launches the crop screen for the fragment with the selector's request
 * code. The nested engine lets uCrop load previews and bitmaps through Glide.
 */
package com.galronex.f8laike.utils.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;

/**
 * PictureSelector's "edit" step: opens uCrop on the chosen picture and writes the result as
 * CROP_&lt;time&gt;.jpeg into the sandbox folder given by the screen.
 */
public class MeOnMediaEditInterceptListener implements OnMediaEditInterceptListener {

    private final String outputCropPath;
    private final UCrop.Options options;

    public MeOnMediaEditInterceptListener(String outputCropPath, UCrop.Options options) {
        this.outputCropPath = outputCropPath;
        this.options = options;
    }

    @Override
    public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
        String path = currentLocalMedia.getAvailablePath();
        Uri inputUri = PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)
                ? Uri.parse(path) : Uri.fromFile(new File(path));
        // The millisecond timestamp gives each crop a new file name, so earlier crops in the
        // folder are not overwritten.
        Uri destinationUri = Uri.fromFile(new File(outputCropPath, "CROP_" + System.currentTimeMillis() + ".jpeg"));
        UCrop uCrop = UCrop.of(inputUri, destinationUri);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new GlideCropEngine());
        // The fragment and the selector's request code are passed together so that the crop result
        // comes back under that request code.
        uCrop.startEdit(fragment.requireActivity(), fragment, requestCode);
    }

    /** Loads the crop preview with Glide. */
    private static class GlideCropEngine implements UCropImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Loads are skipped when ActivityCompatHelper rejects the context; thumbnails are
            // decoded at 180 x 180.
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }
        }

        @Override
        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            // Decodes within maxWidth x maxHeight and hands the bitmap to uCrop's callback; a
            // failed load passes null, so the callback has to handle a null bitmap.
            Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (call != null) {
                        call.onCall(resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (call != null) {
                        call.onCall(null);
                    }
                }

                // Left empty because the bitmap is passed straight on and no view of this target
                // holds it.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }
}
