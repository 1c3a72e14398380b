/*
 * Holds typed, non-null references to the ten views of the day settle account layout, so callers
 * use fields instead of repeated id lookups. The one-argument inflate calls the three-argument
 * inflate, which inflates the layout, optionally attaches it, and then calls bind. A view inflated
 * elsewhere can go straight to bind. bind finds each required child by id in a fixed order and
 * builds the object only when all ten are present; otherwise it throws with the resource name of
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDaySettleAccountBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the view it is given to LinearLayout, so the layout's
     * top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout centerRl;

    @NonNull
    public final LinearLayout llEnsure;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final LinearLayout statusBarView;

    @NonNull
    public final LinearLayout titleBack;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final ImageView topRightIv;

    @NonNull
    public final TextView topRightTv;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final CustomViewPager viewpager;

    private ActivityDaySettleAccountBinding(@NonNull LinearLayout rootView,
                                            @NonNull RelativeLayout centerRl, @NonNull LinearLayout llEnsure,
                                            @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout statusBarView,
                                            @NonNull LinearLayout titleBack, @NonNull TextView titleName,
                                            @NonNull ImageView topRightIv, @NonNull TextView topRightTv,
                                            @NonNull TextView tvTime, @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.centerRl = centerRl;
        this.llEnsure = llEnsure;
        this.magicIndicator = magicIndicator;
        this.statusBarView = statusBarView;
        this.titleBack = titleBack;
        this.titleName = titleName;
        this.topRightIv = topRightIv;
        this.topRightTv = topRightTv;
        this.tvTime = tvTime;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDaySettleAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the root element have no container to be
        // resolved against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDaySettleAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent is still
        // passed so the root gets layout params that match it, and attaching is done separately
        // below, before bind runs.
        View root = inflater.inflate(R.layout.activity_day_settle_account, parent, false);
        // If attachToParent is true while parent is null, addView throws, so attaching needs a
        // real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDaySettleAccountBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed.
        int id;
        // Each step sets id first and breaks out on null, so reaching the return means all ten
        // views were found. Example: if center_rl exists but ll_ensure does not, id is
        // R.id.ll_ensure at the break, and the exception names ll_ensure.
        missingId: {
            id = R.id.center_rl;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. Its generic result is cast to the type of this local, so a view of an
            // unrelated class under this id throws ClassCastException here rather than the
            // missing-view error.
            RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
            if (centerRl == null) {
                break missingId;
            }

            id = R.id.ll_ensure;
            LinearLayout llEnsure = ViewBindings.findChildViewById(rootView, id);
            if (llEnsure == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.titleBack;
            LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.titleName;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.top_right_iv;
            ImageView topRightIv = ViewBindings.findChildViewById(rootView, id);
            if (topRightIv == null) {
                break missingId;
            }

            id = R.id.top_right_tv;
            TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
            if (topRightTv == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewpager;
            CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires that the view passed to bind is a LinearLayout.
            return new ActivityDaySettleAccountBinding((LinearLayout) rootView, centerRl, llEnsure,
                    magicIndicator, statusBarView, titleBack, titleName, topRightIv, topRightTv, tvTime,
                    viewpager);
        }
        // getResourceName gives the id's full package:type/entry name, so the message is readable
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
