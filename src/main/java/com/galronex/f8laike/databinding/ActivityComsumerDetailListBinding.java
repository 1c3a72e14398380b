/*
 * Wraps the views of the activity_comsumer_detail_list layout in one object, so callers reach them
 * as typed final fields instead of repeated findViewById calls. Either inflate method builds the
 * view tree from that layout and passes its root to bind. Bind looks up every required child by id
 * in a fixed order. If all 28 lookups succeed, bind hands the views to the private constructor;
 * otherwise the first failed lookup ends the search and raises a NullPointerException naming that
 * id. The object keeps no other state, and getRoot returns the outermost NestedScrollView.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot; every child field is public and final, set once when bind succeeds and never
 * reassigned.
 */
public final class ActivityComsumerDetailListBinding implements ViewBinding {
    /**
     * The outermost view of the layout; it is kept private and exposed only through getRoot, whose
     * return type is narrowed to NestedScrollView so callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Chart view from the MPAndroidChart library; this class only locates it, so data, axes and
     * styling must all be applied by the caller after binding.
     */
    @NonNull
    public final HorizontalBarChart horizontalbarchart;

    @NonNull
    public final ImageView imgNoData;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RadioButton radioCategory;

    @NonNull
    public final RadioButton radioCategoryYear;

    @NonNull
    public final RadioButton radioSingle;

    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final RecyclerView rcvHistoryCarType;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * This and the following TextView fields are held exactly as found; nothing in this class sets
     * their text.
     */
    @NonNull
    public final TextView tvBgvipxfje;

    @NonNull
    public final TextView tvBqlhyxfje;

    @NonNull
    public final TextView tvBqlhyxfrs;

    @NonNull
    public final TextView tvBqvipxfrs;

    @NonNull
    public final TextView tvBqxzhy;

    @NonNull
    public final TextView tvHyNickname;

    @NonNull
    public final TextView tvHykdj;

    @NonNull
    public final TextView tvHykh;

    @NonNull
    public final TextView tvHys;

    @NonNull
    public final TextView tvHysj;

    @NonNull
    public final TextView tvLdl;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvQxfe;

    @NonNull
    public final TextView tvSyzs;

    @NonNull
    public final TextView tvWsyzs;

    @NonNull
    public final TextView tvYlzs;

    @NonNull
    public final TextView tvYqxps;

    @NonNull
    public final TextView tvYqzb;

    private ActivityComsumerDetailListBinding(@NonNull NestedScrollView rootView, @NonNull HorizontalBarChart horizontalbarchart,
            @NonNull ImageView imgNoData, @NonNull LinearLayout llTop, @NonNull RadioButton radioCategory,
            @NonNull RadioButton radioCategoryYear, @NonNull RadioButton radioSingle, @NonNull RadioGroup radiogroup,
            @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView tvBgvipxfje, @NonNull TextView tvBqlhyxfje,
            @NonNull TextView tvBqlhyxfrs, @NonNull TextView tvBqvipxfrs, @NonNull TextView tvBqxzhy,
            @NonNull TextView tvHyNickname, @NonNull TextView tvHykdj, @NonNull TextView tvHykh,
            @NonNull TextView tvHys, @NonNull TextView tvHysj, @NonNull TextView tvLdl, @NonNull TextView tvName2,
            @NonNull TextView tvQxfe, @NonNull TextView tvSyzs, @NonNull TextView tvWsyzs, @NonNull TextView tvYlzs,
            @NonNull TextView tvYqxps, @NonNull TextView tvYqzb) {
        this.rootView = rootView;
        this.horizontalbarchart = horizontalbarchart;
        this.imgNoData = imgNoData;
        this.llTop = llTop;
        this.radioCategory = radioCategory;
        this.radioCategoryYear = radioCategoryYear;
        this.radioSingle = radioSingle;
        this.radiogroup = radiogroup;
        this.rcvHistoryCarType = rcvHistoryCarType;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.tvBgvipxfje = tvBgvipxfje;
        this.tvBqlhyxfje = tvBqlhyxfje;
        this.tvBqlhyxfrs = tvBqlhyxfrs;
        this.tvBqvipxfrs = tvBqvipxfrs;
        this.tvBqxzhy = tvBqxzhy;
        this.tvHyNickname = tvHyNickname;
        this.tvHykdj = tvHykdj;
        this.tvHykh = tvHykh;
        this.tvHys = tvHys;
        this.tvHysj = tvHysj;
        this.tvLdl = tvLdl;
        this.tvName2 = tvName2;
        this.tvQxfe = tvQxfe;
        this.tvSyzs = tvSyzs;
        this.tvWsyzs = tvWsyzs;
        this.tvYlzs = tvYlzs;
        this.tvYqxps = tvYqxps;
        this.tvYqzb = tvYqzb;
    }

    /**
     * Returns the same NestedScrollView instance that bind received, and the narrowed return type
     * lets callers use scroll view methods directly.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * For callers with no parent container: it inflates with a null parent and no attachment, so
     * the root's layout attributes from the XML are not resolved against any container.
     */
    @NonNull
    public static ActivityComsumerDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComsumerDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets layout parameters from that container, but always passes
        // false for attachment: with attachment on, LayoutInflater returns the parent rather than
        // the inflated root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.activity_comsumer_detail_list, parent, false);
        // Attaching by hand after inflation honours the caller's choice while root still refers to
        // the layout's own top view; the binding returned is the same either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a view tree inflated elsewhere, as long as that tree has a NestedScrollView
     * root and every id below with a matching view type.
     */
    @NonNull
    public static ActivityComsumerDetailListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump to the shared error path below instead of
        // repeating the throw 28 times; control leaves the block only by a break or by the return
        // at its end.
        missingId: {
            // Lookups run in the same order as the field declarations, so when several views are
            // missing, only the first in that order is reported. The declared local type decides
            // the cast, so a view of another class under this id throws ClassCastException instead
            // of counting as missing.
            id = R.id.horizontalbarchart;
            HorizontalBarChart horizontalbarchart = ViewBindings.findChildViewById(rootView, id);
            if (horizontalbarchart == null) {
                break missingId;
            }

            id = R.id.img_no_data;
            ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
            if (imgNoData == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.radio_category;
            RadioButton radioCategory = ViewBindings.findChildViewById(rootView, id);
            if (radioCategory == null) {
                break missingId;
            }

            id = R.id.radio_category_year;
            RadioButton radioCategoryYear = ViewBindings.findChildViewById(rootView, id);
            if (radioCategoryYear == null) {
                break missingId;
            }

            id = R.id.radio_single;
            RadioButton radioSingle = ViewBindings.findChildViewById(rootView, id);
            if (radioSingle == null) {
                break missingId;
            }

            id = R.id.radiogroup;
            RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
            if (radiogroup == null) {
                break missingId;
            }

            id = R.id.rcv_history_car_type;
            RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
            if (rcvHistoryCarType == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.tv_bgvipxfje;
            TextView tvBgvipxfje = ViewBindings.findChildViewById(rootView, id);
            if (tvBgvipxfje == null) {
                break missingId;
            }

            id = R.id.tv_bqlhyxfje;
            TextView tvBqlhyxfje = ViewBindings.findChildViewById(rootView, id);
            if (tvBqlhyxfje == null) {
                break missingId;
            }

            id = R.id.tv_bqlhyxfrs;
            TextView tvBqlhyxfrs = ViewBindings.findChildViewById(rootView, id);
            if (tvBqlhyxfrs == null) {
                break missingId;
            }

            id = R.id.tv_bqvipxfrs;
            TextView tvBqvipxfrs = ViewBindings.findChildViewById(rootView, id);
            if (tvBqvipxfrs == null) {
                break missingId;
            }

            id = R.id.tv_bqxzhy;
            TextView tvBqxzhy = ViewBindings.findChildViewById(rootView, id);
            if (tvBqxzhy == null) {
                break missingId;
            }

            id = R.id.tv_hy_nickname;
            TextView tvHyNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvHyNickname == null) {
                break missingId;
            }

            id = R.id.tv_hykdj;
            TextView tvHykdj = ViewBindings.findChildViewById(rootView, id);
            if (tvHykdj == null) {
                break missingId;
            }

            id = R.id.tv_hykh;
            TextView tvHykh = ViewBindings.findChildViewById(rootView, id);
            if (tvHykh == null) {
                break missingId;
            }

            id = R.id.tv_hys;
            TextView tvHys = ViewBindings.findChildViewById(rootView, id);
            if (tvHys == null) {
                break missingId;
            }

            id = R.id.tv_hysj;
            TextView tvHysj = ViewBindings.findChildViewById(rootView, id);
            if (tvHysj == null) {
                break missingId;
            }

            id = R.id.tv_ldl;
            TextView tvLdl = ViewBindings.findChildViewById(rootView, id);
            if (tvLdl == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_qxfe;
            TextView tvQxfe = ViewBindings.findChildViewById(rootView, id);
            if (tvQxfe == null) {
                break missingId;
            }

            id = R.id.tv_syzs;
            TextView tvSyzs = ViewBindings.findChildViewById(rootView, id);
            if (tvSyzs == null) {
                break missingId;
            }

            id = R.id.tv_wsyzs;
            TextView tvWsyzs = ViewBindings.findChildViewById(rootView, id);
            if (tvWsyzs == null) {
                break missingId;
            }

            id = R.id.tv_ylzs;
            TextView tvYlzs = ViewBindings.findChildViewById(rootView, id);
            if (tvYlzs == null) {
                break missingId;
            }

            id = R.id.tv_yqxps;
            TextView tvYqxps = ViewBindings.findChildViewById(rootView, id);
            if (tvYqxps == null) {
                break missingId;
            }

            id = R.id.tv_yqzb;
            TextView tvYqzb = ViewBindings.findChildViewById(rootView, id);
            if (tvYqzb == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a NestedScrollView; any other root
            // type throws ClassCastException here, after all child lookups have already succeeded.
            return new ActivityComsumerDetailListBinding((NestedScrollView) rootView, horizontalbarchart, imgNoData,
                    llTop, radioCategory, radioCategoryYear, radioSingle, radiogroup, rcvHistoryCarType, refreshLayout,
                    relativeLayout, tvBgvipxfje, tvBqlhyxfje, tvBqlhyxfrs, tvBqvipxfrs, tvBqxzhy, tvHyNickname,
                    tvHykdj, tvHykh, tvHys, tvHysj, tvLdl, tvName2, tvQxfe, tvSyzs, tvWsyzs, tvYlzs, tvYqxps,
                    tvYqzb);
        }
        // id still holds the id whose lookup failed, and getResourceName turns it into a
        // package-qualified name; a missing tv_yqzb view, for example, is reported as
        // package:id/tv_yqzb.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException because the missing view would
        // otherwise become null in a @NonNull field; the message names the resource so it can be
        // checked in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
