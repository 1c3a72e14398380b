/*
 * Wraps R.layout.activity_peihuohuizong: an ImageView, a MagicIndicator and a CustomViewPager
 * beneath a LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the three children by id and returns them with the root, or throws naming the first
 * that is absent.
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
 * Only bind constructs instances, and only after all three lookups succeed, so imgTiaojian,
 * magicIndicator and viewpager are never null on one.
 */
public final class ActivityPeihuohuizongBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTiaojian;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final CustomViewPager viewpager;

    private ActivityPeihuohuizongBinding(@NonNull LinearLayout rootView,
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
    public static ActivityPeihuohuizongBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument call with a null parent and false; the caller must
        // attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPeihuohuizongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. addView below attaches on request, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_peihuohuizong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPeihuohuizongBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        // For example, with img_tiaojian present and magic_indicator absent, the break leaves id
        // at R.id.magic_indicator and viewpager is never looked up.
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

            id = R.id.viewpager;
            CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast fails with ClassCastException for a root that is not a LinearLayout.
            return new ActivityPeihuohuizongBinding((LinearLayout) rootView, imgTiaojian,
                    magicIndicator, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
