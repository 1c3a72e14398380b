/*
 * Binds the footer_view layout, exposing four CheckBoxes and two TextViews under its LinearLayout
 * root. inflate builds the tree and hands it to bind. bind finds each child in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The ids cb_zero, tv_line and
 * tv_title also appear in FooterView2Binding. They do not clash, because each bind searches only
 * beneath the root it is given.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FooterViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbFushu;

    @NonNull
    public final CheckBox cbStopGoods;

    @NonNull
    public final CheckBox cbStopWarehouse;

    @NonNull
    public final CheckBox cbZero;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvTitle;

    /**
     * The four CheckBox parameters are adjacent and share a type, so a reordered call from bind
     * compiles but assigns each box to the wrong field.
     */
    private FooterViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFushu,
            @NonNull CheckBox cbStopGoods, @NonNull CheckBox cbStopWarehouse,
            @NonNull CheckBox cbZero, @NonNull TextView tvLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbFushu = cbFushu;
        this.cbStopGoods = cbStopGoods;
        this.cbStopWarehouse = cbStopWarehouse;
        this.cbZero = cbZero;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent without
        // adding it. If attachToParent is true, parent must be non-null, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterViewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // id is reassigned before each lookup, so a break carries the id that failed. For example,
        // if cb_fushu and cb_stop_goods are found but cb_stop_warehouse is not, the message names
        // cb_stop_warehouse, and the remaining three ids are not searched.
        missingId: {
            id = R.id.cb_fushu;
            CheckBox cbFushu = ViewBindings.findChildViewById(rootView, id);
            if (cbFushu == null) {
                break missingId;
            }

            id = R.id.cb_stop_goods;
            CheckBox cbStopGoods = ViewBindings.findChildViewById(rootView, id);
            if (cbStopGoods == null) {
                break missingId;
            }

            id = R.id.cb_stop_warehouse;
            CheckBox cbStopWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (cbStopWarehouse == null) {
                break missingId;
            }

            id = R.id.cb_zero;
            CheckBox cbZero = ViewBindings.findChildViewById(rootView, id);
            if (cbZero == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root throws a ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new FooterViewBinding((LinearLayout) rootView, cbFushu, cbStopGoods,
                    cbStopWarehouse, cbZero, tvLine, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
