/*
 * Binds one item_jczls layout: a LinearLayout root holding an ImageFilterView and eight TextViews,
 * each exposed as a public final field. inflate creates the view tree from R.layout.item_jczls and
 * delegates to bind. bind resolves the children and builds the instance through the private
 * constructor. Because the constructor is reached only after every lookup succeeds, code using the
 * fields can rely on them being non-null for the life of the binding.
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

public final class ItemJczlsBinding implements ViewBinding {
    public final ImageFilterView imgGoods;
    /**
     * Private and reachable through getRoot, which returns it as a LinearLayout rather than a
     * plain View.
     */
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
     * Private, so instances exist only through bind; the argument order here must match both the
     * call in bind and the field assignments below.
     */
    private ItemJczlsBinding(LinearLayout rootView, ImageFilterView imgGoods, TextView tvBdSl, TextView tvBz, TextView tvColor, TextView tvDymc, TextView tvGoodName, TextView tvJclsTime, TextView tvQcSl, TextView tvQmSl) {
        this.rootView = rootView;
        this.imgGoods = imgGoods;
        this.tvBdSl = tvBdSl;
        this.tvBz = tvBz;
        this.tvColor = tvColor;
        this.tvDymc = tvDymc;
        this.tvGoodName = tvGoodName;
        this.tvJclsTime = tvJclsTime;
        this.tvQcSl = tvQcSl;
        this.tvQmSl = tvQmSl;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root's layout_ attributes are not applied against any
     * container until the caller adds the view somewhere.
     */
    public static ItemJczlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same attach rule as the other bindings: inflation never attaches, and attachToParent true
     * with a null parent fails in addView.
     */
    public static ItemJczlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_jczls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any addView, so if bind fails the inflated view is already attached to
        // parent.
        return bind(root);
    }

    /**
     * The nested checks return only when all nine children are present; any null falls through to
     * the single throw, with id still holding the ID that failed.
     */
    public static ItemJczlsBinding bind(View rootView) {
        int id = R.id.img_goods;
        ImageFilterView imgGoods = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.img_goods);
        if (imgGoods != null) {
            id = R.id.tv_bd_sl;
            TextView tvBdSl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bd_sl);
            if (tvBdSl != null) {
                id = R.id.tv_bz;
                TextView tvBz = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bz);
                if (tvBz != null) {
                    id = R.id.tv_color;
                    TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_color);
                    if (tvColor != null) {
                        id = R.id.tv_dymc;
                        TextView tvDymc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dymc);
                        if (tvDymc != null) {
                            id = R.id.tv_good_name;
                            TextView tvGoodName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_good_name);
                            if (tvGoodName != null) {
                                id = R.id.tv_jcls_time;
                                TextView tvJclsTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jcls_time);
                                if (tvJclsTime != null) {
                                    id = R.id.tv_qc_sl;
                                    TextView tvQcSl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_qc_sl);
                                    if (tvQcSl != null) {
                                        id = R.id.tv_qm_sl;
                                        TextView tvQmSl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_qm_sl);
                                        if (tvQmSl != null) {
                                            // The LinearLayout cast runs only after all nine
                                            // lookups, so a missing child is reported before a
                                            // wrong root type would be.
                                            return new ItemJczlsBinding((LinearLayout) rootView, imgGoods, tvBdSl, tvBz, tvColor, tvDymc, tvGoodName, tvJclsTime, tvQcSl, tvQmSl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: img_goods, tv_bd_sl and tv_bz are found but tv_color is not, so id was last set
        // to R.id.tv_color, and getResourceName yields a name such as
        // com.galronex.f8laike:id/tv_color for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
