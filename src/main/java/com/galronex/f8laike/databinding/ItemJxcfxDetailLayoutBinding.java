/*
 * Binds one item_jxcfx_detail_layout, whose root is a CardView exposed both through getRoot and as
 * cardVip, plus nine TextViews. inflate builds the tree from R.layout.item_jxcfx_detail_layout and
 * passes it to bind. bind casts the root, looks up each TextView in a fixed order, and alone calls
 * the private constructor. A missing TextView makes bind throw a NullPointerException naming the
 * first absent ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemJxcfxDetailLayoutBinding implements ViewBinding {
    /**
     * cardVip and rootView refer to the same CardView, so styling cardVip changes the view
     * returned by getRoot.
     */
    public final CardView cardVip;
    private final CardView rootView;
    public final TextView tvJxcCkxx;
    public final TextView tvJxcDjbh;
    public final TextView tvJxcDjmc;
    public final TextView tvJxcDxc;
    public final TextView tvJxcDxjg;
    public final TextView tvJxcJc;
    public final TextView tvJxcJe;
    public final TextView tvJxcSl;
    public final TextView tvJxcTime;

    /**
     * The first two parameters receive the same object from bind; the remaining TextViews are
     * positional and all share one type, so their order must match the call in bind.
     */
    private ItemJxcfxDetailLayoutBinding(CardView rootView, CardView cardVip, TextView tvJxcCkxx, TextView tvJxcDjbh, TextView tvJxcDjmc, TextView tvJxcDxc, TextView tvJxcDxjg, TextView tvJxcJc, TextView tvJxcJe, TextView tvJxcSl, TextView tvJxcTime) {
        this.rootView = rootView;
        this.cardVip = cardVip;
        this.tvJxcCkxx = tvJxcCkxx;
        this.tvJxcDjbh = tvJxcDjbh;
        this.tvJxcDjmc = tvJxcDjmc;
        this.tvJxcDxc = tvJxcDxc;
        this.tvJxcDxjg = tvJxcDxjg;
        this.tvJxcJc = tvJxcJc;
        this.tvJxcJe = tvJxcJe;
        this.tvJxcSl = tvJxcSl;
        this.tvJxcTime = tvJxcTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemJxcfxDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; the view is added to parent afterwards only when attachToParent is
     * true, which then needs a non-null parent. A later failure in bind leaves the view attached.
     */
    public static ItemJxcfxDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_jxcfx_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the LinearLayout bindings, this casts the root first, so a root that is not a
     * CardView throws ClassCastException before any child is looked up. id never holds a value for
     * cardVip because the root is not looked up by ID.
     */
    public static ItemJxcfxDetailLayoutBinding bind(View rootView) {
        // The root card doubles as cardVip
        CardView cardVip = (CardView) rootView;
        int id = R.id.tv_jxc_ckxx;
        TextView tvJxcCkxx = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_ckxx);
        if (tvJxcCkxx != null) {
            id = R.id.tv_jxc_djbh;
            TextView tvJxcDjbh = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_djbh);
            if (tvJxcDjbh != null) {
                id = R.id.tv_jxc_djmc;
                TextView tvJxcDjmc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_djmc);
                if (tvJxcDjmc != null) {
                    id = R.id.tv_jxc_dxc;
                    TextView tvJxcDxc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_dxc);
                    if (tvJxcDxc != null) {
                        id = R.id.tv_jxc_dxjg;
                        TextView tvJxcDxjg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_dxjg);
                        if (tvJxcDxjg != null) {
                            id = R.id.tv_jxc_jc;
                            TextView tvJxcJc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_jc);
                            if (tvJxcJc != null) {
                                id = R.id.tv_jxc_je;
                                TextView tvJxcJe = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_je);
                                if (tvJxcJe != null) {
                                    id = R.id.tv_jxc_sl;
                                    TextView tvJxcSl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_sl);
                                    if (tvJxcSl != null) {
                                        id = R.id.tv_jxc_time;
                                        TextView tvJxcTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_time);
                                        if (tvJxcTime != null) {
                                            // cardVip is passed twice: first as the root, then as
                                            // cardVip.
                                            return new ItemJxcfxDetailLayoutBinding(cardVip, cardVip, tvJxcCkxx, tvJxcDjbh, tvJxcDjmc, tvJxcDxc, tvJxcDxjg, tvJxcJc, tvJxcJe, tvJxcSl, tvJxcTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: tv_jxc_ckxx through tv_jxc_jc are found but tv_jxc_je is not, so id holds
        // R.id.tv_jxc_je, and the message ends with a name such as
        // com.galronex.f8laike:id/tv_jxc_je.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
