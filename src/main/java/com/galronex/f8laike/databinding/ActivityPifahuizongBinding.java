/*
 * Wraps R.layout.activity_pifahuizong: a LinearLayout root with an ImageView, a MagicIndicator and
 * a CustomViewPager beneath it. The inflate overloads build the tree and pass it to bind. bind
 * resolves the children by id in field order and returns them with the root, or throws naming the
 * first one it cannot find.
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
 * Built only by bind after every lookup succeeds, so all three public fields are non-null on any
 * instance.
 */
public final class ActivityPifahuizongBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTiaojian;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final CustomViewPager viewpager;

    private ActivityPifahuizongBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgTiaojian, @NonNull MagicIndicator magicIndicator,
            @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.imgTiaojian = imgTiaojian;
        this.magicIndicator = magicIndicator;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPifahuizongBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPifahuizongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. addView below attaches when asked, and with a
        // null parent that throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_pifahuizong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPifahuizongBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.img_tiaojian;
            ImageView imgTiaojian = ViewBindings.findChildViewById(rootView, id);
            if (imgTiaojian == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            // Reached only when img_tiaojian and magic_indicator were both found; a null here
            // leaves id at R.id.viewpager for the message.
            id = R.id.viewpager;
            CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails this cast with ClassCastException.
            return new ActivityPifahuizongBinding((LinearLayout) rootView, imgTiaojian,
                    magicIndicator, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
