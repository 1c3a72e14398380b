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

/**
 * Holds direct references to the views of item_jcd_detail so callers avoid repeated lookups. Every
 * field is non-null once an instance exists, because bind builds one only after all ten children
 * are found.
 */
public final class ItemJcdDetailBinding implements ViewBinding {
    public final ImageFilterView imgGoods;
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
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ItemJcdDetailBinding(LinearLayout linearLayout, ImageFilterView imageFilterView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = linearLayout;
        this.imgGoods = imageFilterView;
        this.tvCkj = textView;
        this.tvColor = textView2;
        this.tvDj = textView3;
        this.tvGoodName = textView4;
        this.tvJcSl = textView5;
        this.tvMoney = textView6;
        this.tvWym = textView7;
        this.tvYtSl = textView8;
        this.tvZk = textView9;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemJcdDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated with attachToParent false, so the parent only supplies layout
     * params; attaching is a separate addView. When z is true, viewGroup must be non-null or
     * addView throws.
     */
    public static ItemJcdDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_jcd_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child in a fixed order. i is reassigned before every lookup, so on
     * failure the message names the first missing ID, not a later one. The root is cast to
     * LinearLayout, so a layout with another root type throws ClassCastException instead.
     */
    public static ItemJcdDetailBinding bind(View view) {
        int i = R.id.img_goods;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.img_goods);
        if (imageFilterView != null) {
            i = R.id.tv_ckj;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ckj);
            if (textView != null) {
                i = R.id.tv_color;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_color);
                if (textView2 != null) {
                    i = R.id.tv_dj;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dj);
                    if (textView3 != null) {
                        i = R.id.tv_good_name;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_good_name);
                        if (textView4 != null) {
                            i = R.id.tv_jc_sl;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jc_sl);
                            if (textView5 != null) {
                                i = R.id.tv_money;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_money);
                                if (textView6 != null) {
                                    i = R.id.tv_wym;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_wym);
                                    if (textView7 != null) {
                                        i = R.id.tv_yt_sl;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_yt_sl);
                                        if (textView8 != null) {
                                            i = R.id.tv_zk;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_zk);
                                            if (textView9 != null) {
                                                return new ItemJcdDetailBinding((LinearLayout) view, imageFilterView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
