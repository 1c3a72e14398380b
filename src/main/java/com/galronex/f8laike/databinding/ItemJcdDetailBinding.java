/*
 * Wraps one inflated item_jcd_detail layout and keeps direct references to its image view and nine
 * text views, so callers avoid repeated findViewById lookups. Callers get an instance through
 * inflate or bind. inflate builds the view tree from R.layout.item_jcd_detail and hands it to
 * bind, which resolves every child and is the only caller of the private constructor. The fields
 * are final and set once, so a binding stays tied to the view tree it was built from. A layout
 * that lacks any required child makes bind throw rather than return a partly filled binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemJcdDetailBinding implements ViewBinding {
    public final ImageFilterView imgGoods;
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvCkj;
    public final TextView tvColor;
    public final TextView tvDj;
    public final TextView tvGoodName;
    public final TextView tvJcSl;
    public final TextView tvMoney;
    public final TextView tvWym;
    public final TextView tvYtSl;
    public final TextView tvZk;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every argument is non-null.
     */
    private ItemJcdDetailBinding(LinearLayout rootView, ImageFilterView imgGoods, TextView tvCkj, TextView tvColor, TextView tvDj, TextView tvGoodName, TextView tvJcSl, TextView tvMoney, TextView tvWym, TextView tvYtSl, TextView tvZk) {
        this.rootView = rootView;
        this.imgGoods = imgGoods;
        this.tvCkj = tvCkj;
        this.tvColor = tvColor;
        this.tvDj = tvDj;
        this.tvGoodName = tvGoodName;
        this.tvJcSl = tvJcSl;
        this.tvMoney = tvMoney;
        this.tvWym = tvWym;
        this.tvYtSl = tvYtSl;
        this.tvZk = tvZk;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes from the XML are not resolved against any
     * container; use the three-argument form when the item goes into a list or another parent.
     */
    public static ItemJcdDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated with attachToParent false, so the parent only supplies layout
     * params; attaching is a separate addView. When attachToParent is true, parent must be
     * non-null or addView throws.
     */
    public static ItemJcdDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_jcd_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attachToParent is true the view stays in the parent
        // even if bind then throws.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order. id is reassigned before every lookup, so on
     * failure the message names the first missing ID, not a later one. The root is cast to
     * LinearLayout, so a layout with another root type throws ClassCastException instead.
     */
    public static ItemJcdDetailBinding bind(View rootView) {
        int id = R.id.img_goods;
        ImageFilterView imgGoods = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.img_goods);
        if (imgGoods != null) {
            id = R.id.tv_ckj;
            TextView tvCkj = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ckj);
            if (tvCkj != null) {
                id = R.id.tv_color;
                TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_color);
                if (tvColor != null) {
                    id = R.id.tv_dj;
                    TextView tvDj = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dj);
                    if (tvDj != null) {
                        id = R.id.tv_good_name;
                        TextView tvGoodName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_good_name);
                        if (tvGoodName != null) {
                            id = R.id.tv_jc_sl;
                            TextView tvJcSl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jc_sl);
                            if (tvJcSl != null) {
                                id = R.id.tv_money;
                                TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_money);
                                if (tvMoney != null) {
                                    id = R.id.tv_wym;
                                    TextView tvWym = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wym);
                                    if (tvWym != null) {
                                        id = R.id.tv_yt_sl;
                                        TextView tvYtSl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_yt_sl);
                                        if (tvYtSl != null) {
                                            id = R.id.tv_zk;
                                            TextView tvZk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_zk);
                                            if (tvZk != null) {
                                                // The cast comes after all ten lookups, so a layout
                                                // that both lacks a child and has a non-LinearLayout
                                                // root reports the missing ID, not a
                                                // ClassCastException.
                                                return new ItemJcdDetailBinding((LinearLayout) rootView, imgGoods, tvCkj, tvColor, tvDj, tvGoodName, tvJcSl, tvMoney, tvWym, tvYtSl, tvZk);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: img_goods and tv_ckj are found but
        // tv_color is not, so id was last set to R.id.tv_color, and the message ends with its full
        // resource name, such as com.galronex.f8laike:id/tv_color.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
