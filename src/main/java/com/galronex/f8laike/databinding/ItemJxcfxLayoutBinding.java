package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Binding for item_jxcfx_layout: four LinearLayout containers plus nine TextViews. The containers
 * are cast to LinearLayout, so those IDs must stay LinearLayout in the layout or bind throws
 * ClassCastException.
 */
public final class ItemJxcfxLayoutBinding implements ViewBinding {
    public final LinearLayout llJxcLs;
    public final LinearLayout llJxcLst;
    public final LinearLayout llJxcQc;
    public final LinearLayout llJxcQm;
    private final LinearLayout rootView;
    public final TextView tvJxcDb;
    public final TextView tvJxcNumLs;
    public final TextView tvJxcNumLst;
    public final TextView tvJxcNumQc;
    public final TextView tvJxcNumQm;
    public final TextView tvJxcPh;
    public final TextView tvJxcStoreName;
    public final TextView tvJxcTz;
    public final TextView tvJxcYc;

    /**
     * Order is root, then the four containers (ls, lst, qc, qm), then the text views. Views of the
     * same type can be swapped here without a compile error, so keep bind's call in this exact
     * order.
     */
    private ItemJxcfxLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = linearLayout;
        this.llJxcLs = linearLayout2;
        this.llJxcLst = linearLayout3;
        this.llJxcQc = linearLayout4;
        this.llJxcQm = linearLayout5;
        this.tvJxcDb = textView;
        this.tvJxcNumLs = textView2;
        this.tvJxcNumLst = textView3;
        this.tvJxcNumQc = textView4;
        this.tvJxcNumQm = textView5;
        this.tvJxcPh = textView6;
        this.tvJxcStoreName = textView7;
        this.tvJxcTz = textView8;
        this.tvJxcYc = textView9;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemJxcfxLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true needs a non-null viewGroup; the view itself is inflated detached either way and only
     * then added.
     */
    public static ItemJxcfxLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_jxcfx_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Thirteen lookups in one nested chain. A new required view needs its own level with i set
     * before the lookup; otherwise a failure would report the previous ID.
     */
    public static ItemJxcfxLayoutBinding bind(View view) {
        int i = R.id.ll_jxc_ls;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_jxc_ls);
        if (linearLayout != null) {
            i = R.id.ll_jxc_lst;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_jxc_lst);
            if (linearLayout2 != null) {
                i = R.id.ll_jxc_qc;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_jxc_qc);
                if (linearLayout3 != null) {
                    i = R.id.ll_jxc_qm;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_jxc_qm);
                    if (linearLayout4 != null) {
                        i = R.id.tv_jxc_db;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_db);
                        if (textView != null) {
                            i = R.id.tv_jxc_num_ls;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_num_ls);
                            if (textView2 != null) {
                                i = R.id.tv_jxc_num_lst;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_num_lst);
                                if (textView3 != null) {
                                    i = R.id.tv_jxc_num_qc;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_num_qc);
                                    if (textView4 != null) {
                                        i = R.id.tv_jxc_num_qm;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_num_qm);
                                        if (textView5 != null) {
                                            i = R.id.tv_jxc_ph;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_ph);
                                            if (textView6 != null) {
                                                i = R.id.tv_jxc_store_name;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_store_name);
                                                if (textView7 != null) {
                                                    i = R.id.tv_jxc_tz;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_tz);
                                                    if (textView8 != null) {
                                                        i = R.id.tv_jxc_yc;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_jxc_yc);
                                                        if (textView9 != null) {
                                                            // The first argument is the inflated root itself,
                                                            // cast to LinearLayout; the four container lookups
                                                            // follow it in the same order as the constructor.
                                                            return new ItemJxcfxLayoutBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
                }
            }
        }
        // Reached when any lookup returned null. If tv_jxc_ph is missing and the eleven views
        // before it were found, the message ends in id/tv_jxc_ph.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
