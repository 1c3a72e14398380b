package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Binding for item_jcd_use. tvAdd and tvSubtract are ImageView, not TextView, and etSl is the only
 * editable field, so code setting text must target the right field types.
 */
public final class ItemJcdUseBinding implements ViewBinding {
    public final EditText etSl;
    public final ImageFilterView imgGoods;
    private final LinearLayout rootView;
    public final ImageView tvAdd;
    public final TextView tvColor;
    public final TextView tvGoodName;
    public final TextView tvKysl;
    public final ImageView tvSubtract;
    public final TextView tvYtsl;

    private ItemJcdUseBinding(LinearLayout linearLayout, EditText editText, ImageFilterView imageFilterView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4) {
        this.rootView = linearLayout;
        this.etSl = editText;
        this.imgGoods = imageFilterView;
        this.tvAdd = imageView;
        this.tvColor = textView;
        this.tvGoodName = textView2;
        this.tvKysl = textView3;
        this.tvSubtract = imageView2;
        this.tvYtsl = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes are not applied; when it is
     * added somewhere later it gets that parent's default layout params unless the caller sets
     * some.
     */
    public static ItemJcdUseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemJcdUseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_jcd_use, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each result is cast to its declared type, so an ID used on a view of a different class
     * throws ClassCastException here rather than the missing-view exception. Only the first
     * missing ID among the eight is reported.
     */
    public static ItemJcdUseBinding bind(View view) {
        int i = R.id.et_sl;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_sl);
        if (editText != null) {
            i = R.id.img_goods;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.img_goods);
            if (imageFilterView != null) {
                i = R.id.tv_add;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tv_add);
                if (imageView != null) {
                    i = R.id.tv_color;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_color);
                    if (textView != null) {
                        i = R.id.tv_good_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_good_name);
                        if (textView2 != null) {
                            i = R.id.tv_kysl;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_kysl);
                            if (textView3 != null) {
                                i = R.id.tv_subtract;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.tv_subtract);
                                if (imageView2 != null) {
                                    i = R.id.tv_ytsl;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ytsl);
                                    if (textView4 != null) {
                                        return new ItemJcdUseBinding((LinearLayout) view, editText, imageFilterView, imageView, textView, textView2, textView3, imageView2, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its readable resource name for the message,
        // e.g. one ending in id/tv_kysl.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
