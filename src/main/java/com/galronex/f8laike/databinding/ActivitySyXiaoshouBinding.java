/*
 * Binds the views of the activity_sy_xiaoshou layout to typed final fields, so callers reach each
 * view without repeated id lookups. Callers either use inflate, which builds the view tree and
 * hands it to bind, or call bind on a tree they already hold. bind checks every required child id
 * in a fixed order and only then passes all views to the private constructor in one step. The root
 * must be a DrawerLayout, and that one object is exposed both through getRoot and through the
 * drawerLayout field. A binding exists only when every looked-up view was found; otherwise bind
 * throws and nothing is built.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one final reference per bound view. Because the only constructor is private and is reached
 * only from bind after every lookup succeeds, every field is non-null for the life of the
 * instance.
 */
public final class ActivitySyXiaoshouBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object as the public
     * drawerLayout field, since bind passes the cast root for both.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final RelativeLayout centerRl;

    /**
     * Not found by id lookup: bind takes the root itself, so this field can never be the cause of
     * a missing-view error.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgPDA;

    @NonNull
    public final ImageView ivTitleMore;

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final LinearLayout llGuadanHistory;

    @NonNull
    public final LinearLayout llPDADevice;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTitleMore;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final RecyclerView rcvGoods;

    @NonNull
    public final RecyclerView rcvResult;

    @NonNull
    public final SmartRefreshLayout srCondition;

    @NonNull
    public final LinearLayout statusBarView;

    @NonNull
    public final LinearLayout titleBack;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final ImageView topRightIv;

    @NonNull
    public final TextView topRightTv;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDrawCancel;

    @NonNull
    public final TextView tvDrawEnsure;

    @NonNull
    public final TextView tvEdt;

    @NonNull
    public final TextView tvEdtGkw;

    @NonNull
    public final TextView tvEdtZkj;

    @NonNull
    public final TextView tvJiesuan;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPenderOrder;

    /**
     * Typed as ImageView despite its prefix; the layout element with id tv_search must be an
     * ImageView or bind fails on the cast.
     */
    @NonNull
    public final ImageView tvSearch;

    @NonNull
    public final TextView tvSyEditDiscount;

    @NonNull
    public final TextView tvSyEditPrice;

    @NonNull
    public final TextView tvSyMore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Private so that instances come only from bind, which guarantees that each argument was found
     * and has the declared type.
     */
    private ActivitySyXiaoshouBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout centerRl,
            @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch, @NonNull ImageView imgPDA,
            @NonNull ImageView ivTitleMore, @NonNull LinearLayout llClear, @NonNull LinearLayout llGuadanHistory,
            @NonNull LinearLayout llPDADevice, @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitleMore,
            @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
            @NonNull RecyclerView rcvGoods, @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout srCondition,
            @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack, @NonNull TextView titleName,
            @NonNull ImageView topRightIv, @NonNull TextView topRightTv, @NonNull TextView tvCount,
            @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull TextView tvEdt,
            @NonNull TextView tvEdtGkw, @NonNull TextView tvEdtZkj, @NonNull TextView tvJiesuan,
            @NonNull TextView tvLine, @NonNull TextView tvNum, @NonNull TextView tvPenderOrder,
            @NonNull ImageView tvSearch, @NonNull TextView tvSyEditDiscount, @NonNull TextView tvSyEditPrice,
            @NonNull TextView tvSyMore, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvTotalPrice) {
        // Stores references only; the constructor performs no checks of its own and relies on bind
        // having rejected nulls.
        this.rootView = rootView;
        this.centerRl = centerRl;
        this.drawerLayout = drawerLayout;
        this.edtSearch = edtSearch;
        this.imgPDA = imgPDA;
        this.ivTitleMore = ivTitleMore;
        this.llClear = llClear;
        this.llGuadanHistory = llGuadanHistory;
        this.llPDADevice = llPDADevice;
        this.llSearch = llSearch;
        this.llTitleMore = llTitleMore;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radiogroup = radiogroup;
        this.rcvGoods = rcvGoods;
        this.rcvResult = rcvResult;
        this.srCondition = srCondition;
        this.statusBarView = statusBarView;
        this.titleBack = titleBack;
        this.titleName = titleName;
        this.topRightIv = topRightIv;
        this.topRightTv = topRightTv;
        this.tvCount = tvCount;
        this.tvDrawCancel = tvDrawCancel;
        this.tvDrawEnsure = tvDrawEnsure;
        this.tvEdt = tvEdt;
        this.tvEdtGkw = tvEdtGkw;
        this.tvEdtZkj = tvEdtZkj;
        this.tvJiesuan = tvJiesuan;
        this.tvLine = tvLine;
        this.tvNum = tvNum;
        this.tvPenderOrder = tvPenderOrder;
        this.tvSearch = tvSearch;
        this.tvSyEditDiscount = tvSyEditDiscount;
        this.tvSyEditPrice = tvSyEditPrice;
        this.tvSyMore = tvSyMore;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Narrows the ViewBinding return type to DrawerLayout, so callers get the drawer root without
     * a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters on the root element that need a parent are not
     * resolved and nothing is attached.
     */
    @NonNull
    public static ActivitySyXiaoshouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyXiaoshouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to LayoutInflater so the call returns the inflated root itself rather than
        // the parent; parent is used only to build the root's layout parameters, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_sy_xiaoshou, parent, false);
        if (attachToParent) {
            // The root is added to parent before bind runs, so if bind then throws, the inflated
            // tree is already attached to parent.
            parent.addView(root);
        }
        // Every inflate path ends here, so the same required-view checks apply whichever entry
        // point is used.
        return bind(root);
    }

    /**
     * Each lookup result is cast to its variable's declared type, so if the layout gives a view a
     * different class, bind fails with a ClassCastException instead of the missing-view error
     * below.
     */
    @NonNull
    public static ActivitySyXiaoshouBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block to the error code after it; success
        // returns from inside the block, so the code after the block runs only on failure.
        missingId: {
            // id is set before the lookup so that, if this view is absent, the error path reports
            // this id and not the previous one.
            id = R.id.center_rl;
            // ViewBindings.findChildViewById searches the descendants of rootView and yields null
            // when no view carries the id.
            RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, R.id.center_rl);
            if (centerRl == null) {
                break missingId;
            }

            // The root is cast here with no lookup; if the layout's root is not a DrawerLayout,
            // this throws ClassCastException before any later view is checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, R.id.edt_search);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imgPDA;
            ImageView imgPDA = ViewBindings.findChildViewById(rootView, R.id.imgPDA);
            if (imgPDA == null) {
                break missingId;
            }

            id = R.id.iv_title_more;
            ImageView ivTitleMore = ViewBindings.findChildViewById(rootView, R.id.iv_title_more);
            if (ivTitleMore == null) {
                break missingId;
            }

            // Lookups stop at the first absent view, so only one id is ever reported: if both
            // ll_clear and tv_num were missing, ll_clear is named because it is checked first and
            // tv_num is never reached.
            id = R.id.ll_clear;
            LinearLayout llClear = ViewBindings.findChildViewById(rootView, R.id.ll_clear);
            if (llClear == null) {
                break missingId;
            }

            id = R.id.ll_guadan_history;
            LinearLayout llGuadanHistory = ViewBindings.findChildViewById(rootView, R.id.ll_guadan_history);
            if (llGuadanHistory == null) {
                break missingId;
            }

            id = R.id.llPDADevice;
            LinearLayout llPDADevice = ViewBindings.findChildViewById(rootView, R.id.llPDADevice);
            if (llPDADevice == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, R.id.ll_search);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_title_more;
            LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, R.id.ll_title_more);
            if (llTitleMore == null) {
                break missingId;
            }

            id = R.id.radio_one;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, R.id.radio_one);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_two;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, R.id.radio_two);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.radiogroup;
            RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, R.id.radiogroup);
            if (radiogroup == null) {
                break missingId;
            }

            id = R.id.rcv_goods;
            RecyclerView rcvGoods = ViewBindings.findChildViewById(rootView, R.id.rcv_goods);
            if (rcvGoods == null) {
                break missingId;
            }

            id = R.id.rcv_result;
            RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, R.id.rcv_result);
            if (rcvResult == null) {
                break missingId;
            }

            id = R.id.sr_condition;
            SmartRefreshLayout srCondition = ViewBindings.findChildViewById(rootView, R.id.sr_condition);
            if (srCondition == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, R.id.statusBarView);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.titleBack;
            LinearLayout titleBack = ViewBindings.findChildViewById(rootView, R.id.titleBack);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.titleName;
            TextView titleName = ViewBindings.findChildViewById(rootView, R.id.titleName);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.top_right_iv;
            ImageView topRightIv = ViewBindings.findChildViewById(rootView, R.id.top_right_iv);
            if (topRightIv == null) {
                break missingId;
            }

            id = R.id.top_right_tv;
            TextView topRightTv = ViewBindings.findChildViewById(rootView, R.id.top_right_tv);
            if (topRightTv == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_draw_cancel;
            TextView tvDrawCancel = ViewBindings.findChildViewById(rootView, R.id.tv_draw_cancel);
            if (tvDrawCancel == null) {
                break missingId;
            }

            id = R.id.tv_draw_ensure;
            TextView tvDrawEnsure = ViewBindings.findChildViewById(rootView, R.id.tv_draw_ensure);
            if (tvDrawEnsure == null) {
                break missingId;
            }

            id = R.id.tv_edt;
            TextView tvEdt = ViewBindings.findChildViewById(rootView, R.id.tv_edt);
            if (tvEdt == null) {
                break missingId;
            }

            id = R.id.tv_edt_gkw;
            TextView tvEdtGkw = ViewBindings.findChildViewById(rootView, R.id.tv_edt_gkw);
            if (tvEdtGkw == null) {
                break missingId;
            }

            id = R.id.tv_edt_zkj;
            TextView tvEdtZkj = ViewBindings.findChildViewById(rootView, R.id.tv_edt_zkj);
            if (tvEdtZkj == null) {
                break missingId;
            }

            id = R.id.tv_jiesuan;
            TextView tvJiesuan = ViewBindings.findChildViewById(rootView, R.id.tv_jiesuan);
            if (tvJiesuan == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, R.id.tv_line);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_pender_order;
            TextView tvPenderOrder = ViewBindings.findChildViewById(rootView, R.id.tv_pender_order);
            if (tvPenderOrder == null) {
                break missingId;
            }

            id = R.id.tv_search;
            // The declared ImageView type forces the element with id tv_search to be an image
            // view, whatever its name suggests.
            ImageView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_sy_edit_discount;
            TextView tvSyEditDiscount = ViewBindings.findChildViewById(rootView, R.id.tv_sy_edit_discount);
            if (tvSyEditDiscount == null) {
                break missingId;
            }

            id = R.id.tv_sy_edit_price;
            TextView tvSyEditPrice = ViewBindings.findChildViewById(rootView, R.id.tv_sy_edit_price);
            if (tvSyEditPrice == null) {
                break missingId;
            }

            id = R.id.tv_sy_more;
            TextView tvSyMore = ViewBindings.findChildViewById(rootView, R.id.tv_sy_more);
            if (tvSyMore == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, R.id.tv_total_price);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // rootView is cast again for the root field; it is the same object already passed as
            // drawerLayout, so both fields hold one reference.
            return new ActivitySyXiaoshouBinding((DrawerLayout) rootView, centerRl, drawerLayout, edtSearch, imgPDA,
                    ivTitleMore, llClear, llGuadanHistory, llPDADevice, llSearch, llTitleMore, radioOne, radioTwo,
                    radiogroup, rcvGoods, rcvResult, srCondition, statusBarView, titleBack, titleName, topRightIv,
                    topRightTv, tvCount, tvDrawCancel, tvDrawEnsure, tvEdt, tvEdtGkw, tvEdtZkj, tvJiesuan, tvLine,
                    tvNum, tvPenderOrder, tvSearch, tvSyEditDiscount, tvSyEditPrice, tvSyMore, tvTime, tvTitle,
                    tvTotalPrice);
        }
        // Reached only through a break, with id holding the first absent view; getResourceName
        // returns a name of the form package:id/entry, so a null at the tv_count lookup gives a
        // message ending in id/tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with an unchecked exception carrying the resource name, so a layout that lacks a
        // required view fails when bind is called rather than later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
