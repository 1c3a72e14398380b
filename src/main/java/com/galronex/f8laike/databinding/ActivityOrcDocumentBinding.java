/*
 * Wraps R.layout.activity_orc_document: two Buttons, an ImageView and a TextView found beneath a
 * LinearLayout root. Either inflate overload builds the tree and hands it to bind, which returns a
 * populated instance or throws on the first absent child. The buttons and views are only held
 * here, with no listeners or content set.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Instances come only from bind, so btnCamera, btnGallery, ivImage and tvResult are all non-null
 * on any instance.
 */
public final class ActivityOrcDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCamera;

    @NonNull
    public final Button btnGallery;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvResult;

    private ActivityOrcDocumentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCamera,
            @NonNull Button btnGallery, @NonNull ImageView ivImage, @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnGallery = btnGallery;
        this.ivImage = ivImage;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrcDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrcDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. addView below attaches when requested, which
        // throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_orc_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrcDocumentBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        // The order is btnCamera, btnGallery, ivImage, tvResult. For example, with ivImage and
        // tvResult both absent, the break happens at ivImage and the message names it.
        missingId: {
            id = R.id.btnCamera;
            Button btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnGallery;
            Button btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            return new ActivityOrcDocumentBinding((LinearLayout) rootView, btnCamera, btnGallery,
                    ivImage, tvResult);
        }
        // getResourceName returns the package:type/entry name, so the message ends with something
        // like :id/btnGallery.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
