/*
 * Holds typed references to the views of the header_store_notice_return layout, so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds all 25 child views by ID, in field order, and only then
 * creates the instance through the private constructor. bind also accepts a tree inflated
 * elsewhere, as long as its root is a RelativeLayout containing every ID. Once built, the object
 * keeps each reference in a final field and never looks anything up again.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Stops the IDE from flagging public view fields that no caller reads; bind still fills every
 * field.
 */
@SuppressWarnings("UnusedDeclaration")
public final class HeaderStoreNoticeReturnBinding implements ViewBinding {
    /**
     * The root of the inflated layout, exposed only through getRoot; bind casts the view it
     * receives to RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and non-null, because bind reaches the constructor only
     * after each lookup has returned a view.
     */
    @NonNull
    public final ImageView ivWholesaleSwitchMain;

    @NonNull
    public final LinearLayout llAddGoods;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llGoodsSwitch;

    @NonNull
    public final LinearLayout llNote;

    @NonNull
    public final LinearLayout llReturnType;

    @NonNull
    public final LinearLayout llScan;

    @NonNull
    public final LinearLayout llScanMore;

    @NonNull
    public final LinearLayout llStoreHouse;

    @NonNull
    public final LinearLayout llStoreTotal;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llTimeZdrq;

    /**
     * This container is a RelativeLayout, not a LinearLayout like the others, so the layout must
     * declare rl_doc_status with that type or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlDocStatus;

    @NonNull
    public final TextView tvDocStatus;

    @NonNull
    public final TextView tvEdt;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvReturnType;

    @NonNull
    public final TextView tvReturnTypeTitle;

    @NonNull
    public final TextView tvStoreHouse;

    @NonNull
    public final TextView tvStoreHouseTitle;

    @NonNull
    public final TextView tvStoreJe;

    @NonNull
    public final TextView tvStoreKs;

    @NonNull
    public final TextView tvStoreSl;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeZdrq;

    /**
     * Private so that instances come only from bind, which has already found every argument; the
     * constructor only stores references and checks nothing.
     */
    private HeaderStoreNoticeReturnBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods,
            @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch,
            @NonNull LinearLayout llNote, @NonNull LinearLayout llReturnType,
            @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore,
            @NonNull LinearLayout llStoreHouse, @NonNull LinearLayout llStoreTotal,
            @NonNull LinearLayout llTime, @NonNull LinearLayout llTimeZdrq,
            @NonNull RelativeLayout rlDocStatus, @NonNull TextView tvDocStatus,
            @NonNull TextView tvEdt, @NonNull TextView tvNote, @NonNull TextView tvReturnType,
            @NonNull TextView tvReturnTypeTitle, @NonNull TextView tvStoreHouse,
            @NonNull TextView tvStoreHouseTitle, @NonNull TextView tvStoreJe,
            @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl, @NonNull TextView tvTime,
            @NonNull TextView tvTimeZdrq) {
        this.rootView = rootView;
        this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
        this.llAddGoods = llAddGoods;
        this.llEdit = llEdit;
        this.llGoodsSwitch = llGoodsSwitch;
        this.llNote = llNote;
        this.llReturnType = llReturnType;
        this.llScan = llScan;
        this.llScanMore = llScanMore;
        this.llStoreHouse = llStoreHouse;
        this.llStoreTotal = llStoreTotal;
        this.llTime = llTime;
        this.llTimeZdrq = llTimeZdrq;
        this.rlDocStatus = rlDocStatus;
        this.tvDocStatus = tvDocStatus;
        this.tvEdt = tvEdt;
        this.tvNote = tvNote;
        this.tvReturnType = tvReturnType;
        this.tvReturnTypeTitle = tvReturnTypeTitle;
        this.tvStoreHouse = tvStoreHouse;
        this.tvStoreHouseTitle = tvStoreHouseTitle;
        this.tvStoreJe = tvStoreJe;
        this.tvStoreKs = tvStoreKs;
        this.tvStoreSl = tvStoreSl;
        this.tvTime = tvTime;
        this.tvTimeZdrq = tvTimeZdrq;
    }

    /**
     * Returns the same RelativeLayout that bind received, which is the view a caller attaches or
     * displays.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is left unattached;
     * the caller must add it somewhere.
     */
    @NonNull
    public static HeaderStoreNoticeReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStoreNoticeReturnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes are resolved against it, but
        // attachToRoot is false so the inflater returns the header's own root; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.header_store_notice_return, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if bind throws, the view stays added to parent.
        return bind(root);
    }

    @NonNull
    public static HeaderStoreNoticeReturnBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after an early exit from the
        // labeled block it names the view that was not found.
        int id;
        // Each break skips the return at the end of this block and lands on the error path below;
        // the block cannot finish normally because it ends with that return.
        missingId: {
            // Lookups stop at the first miss, so only one missing ID is reported even if several
            // are absent.
            id = R.id.iv_wholesale_switch_main;
            // findChildViewById searches inside rootView and returns null when nothing there has
            // the ID; a view of the wrong class fails at the typed assignment instead.
            ImageView ivWholesaleSwitchMain = ViewBindings.findChildViewById(rootView, id);
            if (ivWholesaleSwitchMain == null) {
                break missingId;
            }

            id = R.id.ll_add_goods;
            LinearLayout llAddGoods = ViewBindings.findChildViewById(rootView, id);
            if (llAddGoods == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.ll_goods_switch;
            LinearLayout llGoodsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsSwitch == null) {
                break missingId;
            }

            id = R.id.ll_note;
            LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
            if (llNote == null) {
                break missingId;
            }

            id = R.id.ll_return_type;
            LinearLayout llReturnType = ViewBindings.findChildViewById(rootView, id);
            if (llReturnType == null) {
                break missingId;
            }

            id = R.id.ll_scan;
            LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
            if (llScan == null) {
                break missingId;
            }

            id = R.id.ll_scan_more;
            LinearLayout llScanMore = ViewBindings.findChildViewById(rootView, id);
            if (llScanMore == null) {
                break missingId;
            }

            id = R.id.ll_store_house;
            LinearLayout llStoreHouse = ViewBindings.findChildViewById(rootView, id);
            if (llStoreHouse == null) {
                break missingId;
            }

            id = R.id.ll_store_total;
            LinearLayout llStoreTotal = ViewBindings.findChildViewById(rootView, id);
            if (llStoreTotal == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_time_zdrq;
            LinearLayout llTimeZdrq = ViewBindings.findChildViewById(rootView, id);
            if (llTimeZdrq == null) {
                break missingId;
            }

            id = R.id.rl_doc_status;
            RelativeLayout rlDocStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlDocStatus == null) {
                break missingId;
            }

            id = R.id.tv_doc_status;
            TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDocStatus == null) {
                break missingId;
            }

            id = R.id.tv_edt;
            TextView tvEdt = ViewBindings.findChildViewById(rootView, id);
            if (tvEdt == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_return_type;
            TextView tvReturnType = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnType == null) {
                break missingId;
            }

            id = R.id.tv_return_type_title;
            TextView tvReturnTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_store_house;
            TextView tvStoreHouse = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreHouse == null) {
                break missingId;
            }

            id = R.id.tv_store_house_title;
            TextView tvStoreHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreHouseTitle == null) {
                break missingId;
            }

            id = R.id.tv_store_je;
            TextView tvStoreJe = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreJe == null) {
                break missingId;
            }

            id = R.id.tv_store_ks;
            TextView tvStoreKs = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreKs == null) {
                break missingId;
            }

            id = R.id.tv_store_sl;
            TextView tvStoreSl = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreSl == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_zdrq;
            TextView tvTimeZdrq = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeZdrq == null) {
                break missingId;
            }

            // This cast runs only after all 25 lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new HeaderStoreNoticeReturnBinding((RelativeLayout) rootView,
                    ivWholesaleSwitchMain, llAddGoods, llEdit, llGoodsSwitch, llNote, llReturnType,
                    llScan, llScanMore, llStoreHouse, llStoreTotal, llTime, llTimeZdrq,
                    rlDocStatus, tvDocStatus, tvEdt, tvNote, tvReturnType, tvReturnTypeTitle,
                    tvStoreHouse, tvStoreHouseTitle, tvStoreJe, tvStoreKs, tvStoreSl, tvTime,
                    tvTimeZdrq);
        }
        // Example: if ll_edit is absent, the block is left with id set to R.id.ll_edit, and
        // getResourceName gives its full name in package:id/ll_edit form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
