package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Binding for item_jxcfx_detail_layout, whose root is a CardView. cardVip and rootView are the
 * same object, so changing cardVip changes the whole item's card.
 */
public final class ItemJxcfxDetailLayoutBinding implements ViewBinding {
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

    private ItemJxcfxDetailLayoutBinding(CardView cardView, CardView cardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = cardView;
        this.cardVip = cardView2;
        this.tvJxcCkxx = textView;
        this.tvJxcDjbh = textView2;
        this.tvJxcDjmc = textView3;
        this.tvJxcDxc = textView4;
        this.tvJxcDxjg = textView5;
        this.tvJxcJc = textView6;
        this.tvJxcJe = textView7;
        this.tvJxcSl = textView8;
        this.tvJxcTime = textView9;
    }

    /**
     * Returns the narrowed CardView type so callers can use card methods without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not applied until it is given layout
     * params.
     */
    public static ItemJxcfxDetailLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemJxcfxDetailLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_jxcfx_detail_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root cast runs before any lookup, so a root of another type throws ClassCastException
     * and never reaches the missing-view message. cardVip needs no lookup, so it can never be the
     * ID reported.
     */
    public static ItemJxcfxDetailLayoutBinding bind(View view) {
        // The root card doubles as cardVip
        CardView cardView = (CardView) view;
        int i = R.id.tv_jxc_ckxx;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_ckxx);
        if (textView != null) {
            i = R.id.tv_jxc_djbh;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_djbh);
            if (textView2 != null) {
                i = R.id.tv_jxc_djmc;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_djmc);
                if (textView3 != null) {
                    i = R.id.tv_jxc_dxc;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_dxc);
                    if (textView4 != null) {
                        i = R.id.tv_jxc_dxjg;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_dxjg);
                        if (textView5 != null) {
                            i = R.id.tv_jxc_jc;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_jc);
                            if (textView6 != null) {
                                i = R.id.tv_jxc_je;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_je);
                                if (textView7 != null) {
                                    i = R.id.tv_jxc_sl;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_sl);
                                    if (textView8 != null) {
                                        i = R.id.tv_jxc_time;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_time);
                                        if (textView9 != null) {
                                            // cardView is passed twice: first as the root, then as
                                            // cardVip.
                                            return new ItemJxcfxDetailLayoutBinding(cardView, cardView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
