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
 * Binding for item_jczls. All eight text fields share the TextView type, so the argument order in
 * bind's constructor call must match the constructor's parameter order exactly; a swap still
 * compiles but shows data in the wrong view.
 */
public final class ItemJczlsBinding implements ViewBinding {
    public final ImageFilterView imgGoods;
    private final LinearLayout rootView;
    public final TextView tvBdSl;
    public final TextView tvBz;
    public final TextView tvColor;
    public final TextView tvDymc;
    public final TextView tvGoodName;
    public final TextView tvJclsTime;
    public final TextView tvQcSl;
    public final TextView tvQmSl;

    /**
     * Parameters follow the field order after the root: image first, then the text views sorted by
     * their field names.
     */
    private ItemJczlsBinding(LinearLayout linearLayout, ImageFilterView imageFilterView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = linearLayout;
        this.imgGoods = imageFilterView;
        this.tvBdSl = textView;
        this.tvBz = textView2;
        this.tvColor = textView3;
        this.tvDymc = textView4;
        this.tvGoodName = textView5;
        this.tvJclsTime = textView6;
        this.tvQcSl = textView7;
        this.tvQmSl = textView8;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemJczlsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Same attach rule as the other bindings: inflation never attaches, and z true with a null
     * viewGroup fails in addView.
     */
    public static ItemJczlsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_jczls, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The nested checks return only when all nine children are present; any null falls through to
     * the single throw, with i still holding the ID that failed.
     */
    public static ItemJczlsBinding bind(View view) {
        int i = R.id.img_goods;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.img_goods);
        if (imageFilterView != null) {
            i = R.id.tv_bd_sl;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bd_sl);
            if (textView != null) {
                i = R.id.tv_bz;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bz);
                if (textView2 != null) {
                    i = R.id.tv_color;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_color);
                    if (textView3 != null) {
                        i = R.id.tv_dymc;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dymc);
                        if (textView4 != null) {
                            i = R.id.tv_good_name;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_good_name);
                            if (textView5 != null) {
                                i = R.id.tv_jcls_time;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jcls_time);
                                if (textView6 != null) {
                                    i = R.id.tv_qc_sl;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_qc_sl);
                                    if (textView7 != null) {
                                        i = R.id.tv_qm_sl;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_qm_sl);
                                        if (textView8 != null) {
                                            return new ItemJczlsBinding((LinearLayout) view, imageFilterView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
