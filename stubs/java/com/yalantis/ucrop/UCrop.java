// Stand-in for uCrop (PictureSelector's fork, com.yalantis.ucrop, not served here), written from the app's crop
// options and its picture editing hook. The crop screen is not part of this build: startEdit opens no editor, so
// the edit is left as cancelled and the picker keeps the picture as it was.
package com.yalantis.ucrop;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

public class UCrop {
    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options cropOptions) {
        options = cropOptions;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        // The engine is kept but never used here, because no crop screen loads a picture.
        imageEngine = engine;
    }

    /**
     * No activity is started and nothing comes back for requestCode, so the fragment's result
     * handler never runs for this edit.
     */
    public void startEdit(Context context, Fragment fragment, int requestCode) {
        Log.i("UCrop", "no crop screen in this build; edit of " + source + " not started");
    }

    /** Crop screen settings, kept as in the library in a Bundle. */
    public static class Options {
        private final Bundle bundle = new Bundle();

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("hide_bottom_controls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean("free_style_crop", enabled);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("show_crop_frame", show);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("show_crop_grid", show);
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("circle_dimmed_layer", circle);
        }

        /** x:y aspect ratio; -1, -1 leaves the ratio free. */
        public void withAspectRatio(float x, float y) {
            bundle.putFloat("aspect_ratio_x", x);
            bundle.putFloat("aspect_ratio_y", y);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            bundle.putBoolean("drag_smooth_to_center", smooth);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat("max_scale_multiplier", multiplier);
        }
    }
}
