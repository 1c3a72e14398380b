/*
 * Binds the item_consumption_flow_child layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, holding an ImageFilterView, two LinearLayouts and six TextViews. inflate hands the
 * root to bind, which searches the nine children in a fixed order and builds the binding only when
 * all are present. Instances come from bind alone, since the constructor is private, so no field
 * of a built binding is null.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemConsumptionFlowChildBinding implements ViewBinding {
    /**
     * Declared as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * ImageFilterView comes from the ConstraintLayout library's utils package; the view under
     * img_goods must be of this type or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageFilterView imgGoods;
    @NonNull
    public final LinearLayout llColor;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final TextView tvGoodBzj;
    @NonNull
    public final TextView tvGoodZk;
    @NonNull
    public final TextView tvVipGoodsNum;
    @NonNull
    public final TextView tvVipGoodsPrice;
    @NonNull
    public final TextView tvVipGoodsTitle;
    @NonNull
    public final TextView tvVipYsCm;

    private ItemConsumptionFlowChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView imgGoods, @NonNull LinearLayout llColor,
            @NonNull LinearLayout llPrice, @NonNull TextView tvGoodBzj, @NonNull TextView tvGoodZk,
            @NonNull TextView tvVipGoodsNum, @NonNull TextView tvVipGoodsPrice,
            @NonNull TextView tvVipGoodsTitle, @NonNull TextView tvVipYsCm) {
        this.rootView = rootView;
        this.imgGoods = imgGoods;
        this.llColor = llColor;
        this.llPrice = llPrice;
        this.tvGoodBzj = tvGoodBzj;
        this.tvGoodZk = tvGoodZk;
        this.tvVipGoodsNum = tvVipGoodsNum;
        this.tvVipGoodsPrice = tvVipGoodsPrice;
        this.tvVipGoodsTitle = tvVipGoodsTitle;
        this.tvVipYsCm = tvVipYsCm;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsumptionFlowChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the ConstraintLayout root pick up layout params from that container
     * while attachToRoot stays false; the later addView runs only when attachToParent is true and
     * needs a non-null parent.
     */
    @NonNull
    public static ItemConsumptionFlowChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_consumption_flow_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsumptionFlowChildBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break carries the id of the first absent
        // view. If img_goods through tv_vip_goods_price are present and tv_vip_goods_title is not,
        // the eighth check breaks with id set to R.id.tv_vip_goods_title and tv_vip_ys_cm is never
        // looked up.
        missingId: {
            id = R.id.img_goods;
            ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
                break missingId;
            }

            id = R.id.ll_color;
            LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
            if (llColor == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.tv_good_bzj;
            TextView tvGoodBzj = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodBzj == null) {
                break missingId;
            }

            id = R.id.tv_good_zk;
            TextView tvGoodZk = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodZk == null) {
                break missingId;
            }

            id = R.id.tv_vip_goods_num;
            TextView tvVipGoodsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvVipGoodsNum == null) {
                break missingId;
            }

            id = R.id.tv_vip_goods_price;
            TextView tvVipGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tv_vip_goods_title;
            TextView tvVipGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipGoodsTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_ys_cm;
            TextView tvVipYsCm = ViewBindings.findChildViewById(rootView, id);
            if (tvVipYsCm == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemConsumptionFlowChildBinding((ConstraintLayout) rootView, imgGoods, llColor,
                    llPrice, tvGoodBzj, tvGoodZk, tvVipGoodsNum, tvVipGoodsPrice, tvVipGoodsTitle,
                    tvVipYsCm);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
