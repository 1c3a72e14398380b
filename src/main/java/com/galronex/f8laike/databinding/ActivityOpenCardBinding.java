/*
 * Wraps R.layout.activity_open_card: inflate builds the tree, and bind fetches an ImageView, a
 * MagicIndicator and a CustomViewPager beneath the LinearLayout root. bind returns them with the
 * root in one instance, or throws if one is absent. The indicator and pager are only held side by
 * side; nothing here connects them.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The private constructor is reached only from bind once all three lookups succeed, so every field
 * of an instance is non-null.
 */
public final class ActivityOpenCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgQueryconditions;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final CustomViewPager viewpager;

    private ActivityOpenCardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgQueryconditions, @NonNull MagicIndicator magicIndicator,
            @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.imgQueryconditions = imgQueryconditions;
        this.magicIndicator = magicIndicator;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root itself when asked; a null parent is
        // fine only while attachToParent is false.
        View root = inflater.inflate(R.layout.activity_open_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenCardBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        // Lookups run in field order, so if both magic_indicator and viewpager are absent, id is
        // left at R.id.magic_indicator and only that one is named.
        missingId: {
            id = R.id.img_queryconditions;
            ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
            if (imgQueryconditions == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewpager;
            CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes every lookup but fails this cast with
            // ClassCastException.
            return new ActivityOpenCardBinding((LinearLayout) rootView, imgQueryconditions,
                    magicIndicator, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
