/*
 * Holds typed references to the views of R.layout.activity_notice_setting: a LinearLayout root and
 * nine required children, among them a RecyclerView, two TextViews, two ImageViews and several
 * layouts. Control runs one way: either inflate overload builds the view tree and passes it to
 * bind. bind resolves every child by id, then returns a populated instance or throws. Callers read
 * the public final fields directly and use getRoot for the top view.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Only bind calls the private constructor, and only after all nine lookups succeed, so no field of
 * a returned instance is ever null.
 */
public final class ActivityNoticeSettingBinding implements ViewBinding {
    /**
     * Unlike the child fields this one is private; getRoot exposes it with its concrete
     * LinearLayout type rather than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout centerRl;

    @NonNull
    public final ImageView ivTopRightBtn;

    @NonNull
    public final ImageView ivTopRightCancel;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rvNotice;

    @NonNull
    public final LinearLayout statusBarView;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final LinearLayout topRightLayout;

    @NonNull
    public final TextView tvNoticeSave;

    private ActivityNoticeSettingBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout centerRl, @NonNull ImageView ivTopRightBtn,
            @NonNull ImageView ivTopRightCancel, @NonNull LinearLayout llTitle,
            @NonNull RecyclerView rvNotice, @NonNull LinearLayout statusBarView,
            @NonNull TextView titleName, @NonNull LinearLayout topRightLayout,
            @NonNull TextView tvNoticeSave) {
        this.rootView = rootView;
        this.centerRl = centerRl;
        this.ivTopRightBtn = ivTopRightBtn;
        this.ivTopRightCancel = ivTopRightCancel;
        this.llTitle = llTitle;
        this.rvNotice = rvNotice;
        this.statusBarView = statusBarView;
        this.titleName = titleName;
        this.topRightLayout = topRightLayout;
        this.tvNoticeSave = tvNoticeSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false, so the returned root has
        // no layout params from any parent and must be placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater, which never attaches here.
        // addView below attaches on request, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout lacking a child still leaves the root added
        // to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        // Each failed check breaks out of this labeled block and skips the return, while id still
        // holds the lookup that failed.
        missingId: {
            id = R.id.center_rl;
            RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
            if (centerRl == null) {
                break missingId;
            }

            // Example: if center_rl is found but this returns null, id stays R.id.iv_top_right_btn
            // and the seven later lookups never run.
            id = R.id.iv_top_right_btn;
            ImageView ivTopRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivTopRightBtn == null) {
                break missingId;
            }

            id = R.id.iv_top_right_cancel;
            ImageView ivTopRightCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivTopRightCancel == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rv_notice;
            RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
            if (rvNotice == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.titleName;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.top_right_layout;
            LinearLayout topRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (topRightLayout == null) {
                break missingId;
            }

            id = R.id.tv_notice_save;
            TextView tvNoticeSave = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeSave == null) {
                break missingId;
            }

            // The cast assumes the layout's outermost view is a LinearLayout; any other type fails
            // here with ClassCastException even though every child was found.
            return new ActivityNoticeSettingBinding((LinearLayout) rootView, centerRl,
                    ivTopRightBtn, ivTopRightCancel, llTitle, rvNotice, statusBarView, titleName,
                    topRightLayout, tvNoticeSave);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_notice_save yields a
        // message ending in :id/tv_notice_save. This local and the label share a name without
        // clashing, since Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
