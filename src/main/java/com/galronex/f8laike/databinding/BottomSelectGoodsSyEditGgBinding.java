/*
 * Wraps one inflated bottom_select_goods_sy_edit_gg view tree and exposes its required views as
 * final fields, so callers avoid repeated lookups. Both inflate overloads lead into bind. bind
 * looks up each required child in a fixed order and throws on the first one that is missing. Only
 * when every lookup succeeds does it call the private constructor. The root LinearLayout is also
 * published as llGoodsMain, and because every field is final, a binding stays tied to the single
 * view tree it was built from.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class BottomSelectGoodsSyEditGgBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same object in as llGoodsMain, so the two references
     * are always identical.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView etCount;
    @NonNull
    public final ImageFilterView imgGoods;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivEditPc;
    @NonNull
    public final ImageView ivGoodsAdd;
    @NonNull
    public final LinearLayout llBzZk;
    /**
     * bind does not look this up by ID. It casts the root view itself, so writing to llGoodsMain
     * changes the view returned by getRoot().
     */
    @NonNull
    public final LinearLayout llGoodsMain;
    @NonNull
    public final RecyclerView rcvGoodsColor;
    @NonNull
    public final RecyclerView rcvGoodsSize;
    @NonNull
    public final TextView tvColorMulti;
    @NonNull
    public final TextView tvGoodBzj;
    @NonNull
    public final TextView tvGoodPrice;
    @NonNull
    public final TextView tvGoodZk;
    @NonNull
    public final TextView tvGoodsKcNum;
    @NonNull
    public final TextView tvGoodsName;
    /**
     * Both tvJia and tvJian are declared as ImageView even though the names start with tv, so
     * TextView calls such as setText are not available on them.
     */
    @NonNull
    public final ImageView tvJia;
    @NonNull
    public final ImageView tvJian;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSyRead;
    @NonNull
    public final TextView tvZjfInfo;

    private BottomSelectGoodsSyEditGgBinding(@NonNull LinearLayout rootView, @NonNull TextView etCount,
            @NonNull ImageFilterView imgGoods, @NonNull ImageView ivClose, @NonNull ImageView ivEditPc,
            @NonNull ImageView ivGoodsAdd, @NonNull LinearLayout llBzZk, @NonNull LinearLayout llGoodsMain,
            @NonNull RecyclerView rcvGoodsColor, @NonNull RecyclerView rcvGoodsSize, @NonNull TextView tvColorMulti,
            @NonNull TextView tvGoodBzj, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodZk,
            @NonNull TextView tvGoodsKcNum, @NonNull TextView tvGoodsName, @NonNull ImageView tvJia,
            @NonNull ImageView tvJian, @NonNull TextView tvSave, @NonNull TextView tvSyRead,
            @NonNull TextView tvZjfInfo) {
        this.rootView = rootView;
        this.etCount = etCount;
        this.imgGoods = imgGoods;
        this.ivClose = ivClose;
        this.ivEditPc = ivEditPc;
        this.ivGoodsAdd = ivGoodsAdd;
        this.llBzZk = llBzZk;
        this.llGoodsMain = llGoodsMain;
        this.rcvGoodsColor = rcvGoodsColor;
        this.rcvGoodsSize = rcvGoodsSize;
        this.tvColorMulti = tvColorMulti;
        this.tvGoodBzj = tvGoodBzj;
        this.tvGoodPrice = tvGoodPrice;
        this.tvGoodZk = tvGoodZk;
        this.tvGoodsKcNum = tvGoodsKcNum;
        this.tvGoodsName = tvGoodsName;
        this.tvJia = tvJia;
        this.tvJian = tvJian;
        this.tvSave = tvSave;
        this.tvSyRead = tvSyRead;
        this.tvZjfInfo = tvZjfInfo;
    }

    /**
     * Returns LinearLayout instead of the plain View declared by ViewBinding, which Java allows as
     * a covariant return. Callers can therefore use LinearLayout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, LayoutInflater gives the root no
     * LayoutParams built from its layout_ attributes. The caller or the container that later
     * receives the view decides its size.
     */
    @NonNull
    public static BottomSelectGoodsSyEditGgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSelectGoodsSyEditGgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always passed as false here, and the view is added by hand below.
        // Passing the parent still lets the inflater build LayoutParams that match the parent's
        // type. Because the inflater never attaches the view itself, it returns the inflated root,
        // not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.bottom_select_goods_sy_edit_gg, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSelectGoodsSyEditGgBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that
        // failed, and that is the value the exception message reports.
        int id;
        // The labeled block works like a forward jump. Any failed lookup breaks straight to the
        // throw below the block. The normal path leaves only through the return statement, so the
        // code after the block runs only on failure.
        missingId: {
            id = R.id.et_count;
            TextView etCount = ViewBindings.findChildViewById(rootView, id);
            if (etCount == null) {
                break missingId;
            }

            id = R.id.img_goods;
            ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_edit_pc;
            ImageView ivEditPc = ViewBindings.findChildViewById(rootView, id);
            if (ivEditPc == null) {
                break missingId;
            }

            id = R.id.iv_goods_add;
            ImageView ivGoodsAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsAdd == null) {
                break missingId;
            }

            id = R.id.ll_bz_zk;
            LinearLayout llBzZk = ViewBindings.findChildViewById(rootView, id);
            if (llBzZk == null) {
                break missingId;
            }

            // The root itself is used for this field instead of a child lookup. The cast needs the
            // root to be a LinearLayout, otherwise it throws ClassCastException.
            LinearLayout llGoodsMain = (LinearLayout) rootView;

            id = R.id.rcv_goods_color;
            RecyclerView rcvGoodsColor = ViewBindings.findChildViewById(rootView, id);
            if (rcvGoodsColor == null) {
                break missingId;
            }

            id = R.id.rcv_goods_size;
            RecyclerView rcvGoodsSize = ViewBindings.findChildViewById(rootView, id);
            if (rcvGoodsSize == null) {
                break missingId;
            }

            id = R.id.tv_color_multi;
            TextView tvColorMulti = ViewBindings.findChildViewById(rootView, id);
            if (tvColorMulti == null) {
                break missingId;
            }

            id = R.id.tv_good_bzj;
            TextView tvGoodBzj = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodBzj == null) {
                break missingId;
            }

            id = R.id.tv_good_price;
            TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodPrice == null) {
                break missingId;
            }

            id = R.id.tv_good_zk;
            TextView tvGoodZk = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodZk == null) {
                break missingId;
            }

            id = R.id.tv_goods_kc_num;
            TextView tvGoodsKcNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsKcNum == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_jia;
            ImageView tvJia = ViewBindings.findChildViewById(rootView, id);
            if (tvJia == null) {
                break missingId;
            }

            id = R.id.tv_jian;
            ImageView tvJian = ViewBindings.findChildViewById(rootView, id);
            if (tvJian == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_sy_read;
            TextView tvSyRead = ViewBindings.findChildViewById(rootView, id);
            if (tvSyRead == null) {
                break missingId;
            }

            id = R.id.tv_zjf_info;
            TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvZjfInfo == null) {
                break missingId;
            }

            // Reached only after all nineteen child lookups have returned non-null values.
            return new BottomSelectGoodsSyEditGgBinding((LinearLayout) rootView, etCount, imgGoods, ivClose, ivEditPc,
                    ivGoodsAdd, llBzZk, llGoodsMain, rcvGoodsColor, rcvGoodsSize, tvColorMulti, tvGoodBzj, tvGoodPrice,
                    tvGoodZk, tvGoodsKcNum, tvGoodsName, tvJia, tvJian, tvSave, tvSyRead, tvZjfInfo);
        }
        // Only the first missing ID in lookup order is reported, because the block is left at that
        // point. For example, if tv_save is absent, id equals R.id.tv_save, and getResourceName
        // turns it into a package:type/entry string such as com.galronex.f8laike:id/tv_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
