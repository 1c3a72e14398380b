/*
 * Holds typed references to the views of the member detail layout, so callers reach them without
 * repeated id lookups. Callers either inflate R.layout.activity_member_detail through one of the
 * two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up all twenty-seven child views by id and fails on the first one it cannot find. The
 * resulting object does not change after creation: each view sits in a final field, and the root
 * is returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The constructor is private and is called only from bind after every lookup has succeeded, so any
 * instance a caller holds has all of its public view fields set to non-null views.
 */
public final class ActivityMemberDetailBinding implements ViewBinding {
    /**
     * The inflated layout root is kept private and handed out only through getRoot; bind casts it
     * to LinearLayout, so a layout whose root is another class fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout centerRl;

    @NonNull
    public final ConstraintLayout clCallSend;

    @NonNull
    public final ImageView ivMemberPic;

    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final LinearLayout llMemberKj;

    @NonNull
    public final LinearLayout llMemberXjj;

    @NonNull
    public final LinearLayout llMemberZkj;

    /**
     * Typed as the MagicIndicator library view, next to the CustomViewPager in viewpager; this
     * class only holds the two and connects neither to the other.
     */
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
    public final ImageView topRightIv1;

    @NonNull
    public final LinearLayout topRightLayout;

    @NonNull
    public final TextView tvMemberBirthday;

    @NonNull
    public final TextView tvMemberCall;

    @NonNull
    public final TextView tvMemberCallCoupons;

    @NonNull
    public final TextView tvMemberKj;

    @NonNull
    public final TextView tvMemberKjNum;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvMemberType;

    @NonNull
    public final TextView tvMemberXjj;

    @NonNull
    public final TextView tvMemberXjjNum;

    @NonNull
    public final TextView tvMemberZkj;

    @NonNull
    public final TextView tvMemberZkjNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final CustomViewPager viewpager;

    /**
     * Only stores the references in the order given and checks none of them, relying on bind
     * having already rejected any null lookup.
     */
    private ActivityMemberDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout centerRl, @NonNull ConstraintLayout clCallSend,
            @NonNull ImageView ivMemberPic, @NonNull ImageView ivVipTag,
            @NonNull LinearLayout llMemberKj, @NonNull LinearLayout llMemberXjj,
            @NonNull LinearLayout llMemberZkj, @NonNull MagicIndicator magicIndicator,
            @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
            @NonNull TextView titleName, @NonNull ImageView topRightIv,
            @NonNull ImageView topRightIv1, @NonNull LinearLayout topRightLayout,
            @NonNull TextView tvMemberBirthday, @NonNull TextView tvMemberCall,
            @NonNull TextView tvMemberCallCoupons, @NonNull TextView tvMemberKj,
            @NonNull TextView tvMemberKjNum, @NonNull TextView tvMemberName,
            @NonNull TextView tvMemberType, @NonNull TextView tvMemberXjj,
            @NonNull TextView tvMemberXjjNum, @NonNull TextView tvMemberZkj,
            @NonNull TextView tvMemberZkjNum, @NonNull TextView tvTime,
            @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.centerRl = centerRl;
        this.clCallSend = clCallSend;
        this.ivMemberPic = ivMemberPic;
        this.ivVipTag = ivVipTag;
        this.llMemberKj = llMemberKj;
        this.llMemberXjj = llMemberXjj;
        this.llMemberZkj = llMemberZkj;
        this.magicIndicator = magicIndicator;
        this.statusBarView = statusBarView;
        this.titleBack = titleBack;
        this.titleName = titleName;
        this.topRightIv = topRightIv;
        this.topRightIv1 = topRightIv1;
        this.topRightLayout = topRightLayout;
        this.tvMemberBirthday = tvMemberBirthday;
        this.tvMemberCall = tvMemberCall;
        this.tvMemberCallCoupons = tvMemberCallCoupons;
        this.tvMemberKj = tvMemberKj;
        this.tvMemberKjNum = tvMemberKjNum;
        this.tvMemberName = tvMemberName;
        this.tvMemberType = tvMemberType;
        this.tvMemberXjj = tvMemberXjj;
        this.tvMemberXjjNum = tvMemberXjjNum;
        this.tvMemberZkj = tvMemberZkj;
        this.tvMemberZkjNum = tvMemberZkjNum;
        this.tvTime = tvTime;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout attributes are not resolved against a
        // container and nothing is attached; the caller must place getRoot into a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attachToRoot
        // false makes it return the inflated view rather than parent; attaching is done by hand
        // below, so bind always receives the new root.
        View root = inflater.inflate(R.layout.activity_member_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives every failed lookup a single exit: break skips the constructor
        // call and lands on the throw, and because id is assigned before each lookup it still
        // holds the id that was not found.
        missingId: {
            id = R.id.center_rl;
            // Looks up the view by id under rootView; the result is assigned to the declared type,
            // so a view with this id but a different class fails here with ClassCastException
            // instead of reaching the missing-view error.
            RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
            if (centerRl == null) {
                break missingId;
            }

            id = R.id.cl_call_send;
            ConstraintLayout clCallSend = ViewBindings.findChildViewById(rootView, id);
            if (clCallSend == null) {
                break missingId;
            }

            id = R.id.iv_member_pic;
            ImageView ivMemberPic = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberPic == null) {
                break missingId;
            }

            id = R.id.iv_vip_tag;
            ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.ll_member_kj;
            LinearLayout llMemberKj = ViewBindings.findChildViewById(rootView, id);
            if (llMemberKj == null) {
                break missingId;
            }

            id = R.id.ll_member_xjj;
            LinearLayout llMemberXjj = ViewBindings.findChildViewById(rootView, id);
            if (llMemberXjj == null) {
                break missingId;
            }

            id = R.id.ll_member_zkj;
            LinearLayout llMemberZkj = ViewBindings.findChildViewById(rootView, id);
            if (llMemberZkj == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            // Not all ids here are snake_case (statusBarView, titleBack, titleName, tvTime); each
            // lookup has to use the name exactly as declared in R.id.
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

            id = R.id.top_right_iv1;
            ImageView topRightIv1 = ViewBindings.findChildViewById(rootView, id);
            if (topRightIv1 == null) {
                break missingId;
            }

            id = R.id.top_right_layout;
            LinearLayout topRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (topRightLayout == null) {
                break missingId;
            }

            id = R.id.tv_member_birthday;
            TextView tvMemberBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberBirthday == null) {
                break missingId;
            }

            id = R.id.tv_member_call;
            TextView tvMemberCall = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCall == null) {
                break missingId;
            }

            id = R.id.tv_member_call_coupons;
            TextView tvMemberCallCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCallCoupons == null) {
                break missingId;
            }

            id = R.id.tv_member_kj;
            TextView tvMemberKj = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberKj == null) {
                break missingId;
            }

            id = R.id.tv_member_kj_num;
            TextView tvMemberKjNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberKjNum == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = R.id.tv_member_type;
            TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberType == null) {
                break missingId;
            }

            id = R.id.tv_member_xjj;
            TextView tvMemberXjj = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberXjj == null) {
                break missingId;
            }

            id = R.id.tv_member_xjj_num;
            TextView tvMemberXjjNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberXjjNum == null) {
                break missingId;
            }

            id = R.id.tv_member_zkj;
            TextView tvMemberZkj = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberZkj == null) {
                break missingId;
            }

            id = R.id.tv_member_zkj_num;
            TextView tvMemberZkjNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberZkjNum == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // This is the last check, and the order of all the checks decides which id is reported
            // when several views are absent at once.
            id = R.id.viewpager;
            CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups returned a view; the cast of rootView
            // requires the layout root to be a LinearLayout.
            return new ActivityMemberDetailBinding((LinearLayout) rootView, centerRl, clCallSend,
                    ivMemberPic, ivVipTag, llMemberKj, llMemberXjj, llMemberZkj, magicIndicator,
                    statusBarView, titleBack, titleName, topRightIv, topRightIv1, topRightLayout,
                    tvMemberBirthday, tvMemberCall, tvMemberCallCoupons, tvMemberKj, tvMemberKjNum,
                    tvMemberName, tvMemberType, tvMemberXjj, tvMemberXjjNum, tvMemberZkj,
                    tvMemberZkjNum, tvTime, viewpager);
        }
        // Turns the id left by the failed lookup into its resource name. For example, if center_rl
        // is present but cl_call_send is not, the first check passes, id becomes
        // R.id.cl_call_send, the second lookup returns null, and the message names cl_call_send;
        // views later in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view as a NullPointerException and returns no binding, so callers
        // never see a partly filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
