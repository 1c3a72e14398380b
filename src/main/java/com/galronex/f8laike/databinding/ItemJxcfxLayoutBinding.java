/*
 * Binds one item_jxcfx_layout: a LinearLayout root with four nested LinearLayouts and nine
 * TextViews, each exposed as a public final field. inflate creates the tree from
 * R.layout.item_jxcfx_layout and delegates to bind. bind resolves all thirteen children before the
 * private constructor runs, so an existing instance never has a null field. The nested layouts are
 * typed as containers, so callers can change their visibility or children as well as reading text
 * from the TextViews. Any missing child makes bind throw a NullPointerException naming that
 * child's resource ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemJxcfxLayoutBinding implements ViewBinding {
    /**
     * llJxcLs through llJxcQm are typed LinearLayout and cast that way in bind, so the layout must
     * use LinearLayout, or a subclass of it, for those IDs; otherwise bind throws
     * ClassCastException.
     */
    public final LinearLayout llJxcLs;
    public final LinearLayout llJxcLst;
    public final LinearLayout llJxcQc;
    public final LinearLayout llJxcQm;
    /**
     * Private and reachable through getRoot, which returns it typed as LinearLayout.
     */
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
     * Fourteen positional parameters, nine of them TextView. Swapping two in the call from bind
     * would still compile but would wire fields to the wrong views, so this order, the call in
     * bind and the assignments below must stay aligned.
     */
    private ItemJxcfxLayoutBinding(LinearLayout rootView, LinearLayout llJxcLs, LinearLayout llJxcLst, LinearLayout llJxcQc, LinearLayout llJxcQm, TextView tvJxcDb, TextView tvJxcNumLs, TextView tvJxcNumLst, TextView tvJxcNumQc, TextView tvJxcNumQm, TextView tvJxcPh, TextView tvJxcStoreName, TextView tvJxcTz, TextView tvJxcYc) {
        this.rootView = rootView;
        this.llJxcLs = llJxcLs;
        this.llJxcLst = llJxcLst;
        this.llJxcQc = llJxcQc;
        this.llJxcQm = llJxcQm;
        this.tvJxcDb = tvJxcDb;
        this.tvJxcNumLs = tvJxcNumLs;
        this.tvJxcNumLst = tvJxcNumLst;
        this.tvJxcNumQc = tvJxcNumQc;
        this.tvJxcNumQm = tvJxcNumQm;
        this.tvJxcPh = tvJxcPh;
        this.tvJxcStoreName = tvJxcStoreName;
        this.tvJxcTz = tvJxcTz;
        this.tvJxcYc = tvJxcYc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not resolved against a container;
     * prefer the three-argument form when the item goes into a list.
     */
    public static ItemJxcfxLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the view itself is inflated detached either way
     * and only then added.
     */
    public static ItemJxcfxLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_jxcfx_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed bind leaves the inflated view attached to
        // parent.
        return bind(root);
    }

    /**
     * Thirteen lookups in one nested chain. A new required view needs its own level with id set
     * before the lookup; otherwise a failure would report the previous ID.
     */
    public static ItemJxcfxLayoutBinding bind(View rootView) {
        // The lookups run in the same order as the constructor parameters, so the first missing
        // child in that order is the one reported.
        int id = R.id.ll_jxc_ls;
        LinearLayout llJxcLs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_jxc_ls);
        if (llJxcLs != null) {
            id = R.id.ll_jxc_lst;
            LinearLayout llJxcLst = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_jxc_lst);
            if (llJxcLst != null) {
                id = R.id.ll_jxc_qc;
                LinearLayout llJxcQc = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_jxc_qc);
                if (llJxcQc != null) {
                    id = R.id.ll_jxc_qm;
                    LinearLayout llJxcQm = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_jxc_qm);
                    if (llJxcQm != null) {
                        id = R.id.tv_jxc_db;
                        TextView tvJxcDb = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_db);
                        if (tvJxcDb != null) {
                            id = R.id.tv_jxc_num_ls;
                            TextView tvJxcNumLs = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_num_ls);
                            if (tvJxcNumLs != null) {
                                id = R.id.tv_jxc_num_lst;
                                TextView tvJxcNumLst = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_num_lst);
                                if (tvJxcNumLst != null) {
                                    id = R.id.tv_jxc_num_qc;
                                    TextView tvJxcNumQc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_num_qc);
                                    if (tvJxcNumQc != null) {
                                        id = R.id.tv_jxc_num_qm;
                                        TextView tvJxcNumQm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_num_qm);
                                        if (tvJxcNumQm != null) {
                                            id = R.id.tv_jxc_ph;
                                            TextView tvJxcPh = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_ph);
                                            if (tvJxcPh != null) {
                                                id = R.id.tv_jxc_store_name;
                                                TextView tvJxcStoreName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_store_name);
                                                if (tvJxcStoreName != null) {
                                                    id = R.id.tv_jxc_tz;
                                                    TextView tvJxcTz = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_tz);
                                                    if (tvJxcTz != null) {
                                                        id = R.id.tv_jxc_yc;
                                                        TextView tvJxcYc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxc_yc);
                                                        if (tvJxcYc != null) {
                                                            // The root is cast to LinearLayout only after all
                                                            // thirteen lookups succeed, so a missing child is
                                                            // reported before a wrong root type; a root of
                                                            // another type throws ClassCastException here.
                                                            return new ItemJxcfxLayoutBinding((LinearLayout) rootView, llJxcLs, llJxcLst, llJxcQc, llJxcQm, tvJxcDb, tvJxcNumLs, tvJxcNumLst, tvJxcNumQc, tvJxcNumQm, tvJxcPh, tvJxcStoreName, tvJxcTz, tvJxcYc);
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
        // Reached only on a null lookup. Example: all four LinearLayouts plus tv_jxc_db are found
        // but tv_jxc_num_ls is missing, so id holds R.id.tv_jxc_num_ls, and getResourceName gives
        // a name such as com.galronex.f8laike:id/tv_jxc_num_ls for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
