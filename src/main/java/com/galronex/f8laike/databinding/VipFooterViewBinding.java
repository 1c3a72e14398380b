/*
 * Binds the vip_footer_view layout to typed fields: seven EditText and fourteen TextView children
 * under a LinearLayout root. Either inflate path creates the view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. When every lookup succeeds, the private constructor
 * stores all the views, so a binding never holds a null field. Callers then read the public fields
 * directly and use getRoot as the view to show.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * View binding for the layout with
 * <p>
 * the name: "vip_footer_view.xml"
 * <p>
 * Use the static {@link #inflate} method to inflate a
 * <p>
 * view hierarchy from this layout.
 */
public final class VipFooterViewBinding implements ViewBinding {
    
    /**
     * This is the view that bind received, cast to LinearLayout. A layout whose root is any other
     * class therefore fails with ClassCastException after all child lookups have passed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 当前积分结束
     */
    @NonNull
    public final EditText edtDqjfEnd;

    /**
     * 当前积分开始
     */
    @NonNull
    public final EditText edtDqjfStart;

    /**
     * 手机号码
     */
    @NonNull
    public final EditText edtPhone;

    /**
     * 消费次数结束
     */
    @NonNull
    public final EditText edtXfcsEnd;

    /**
     * 消费次数开始
     */
    @NonNull
    public final EditText edtXfcsStart;

    /**
     * 消费金额结束
     */
    @NonNull
    public final EditText edtXfjeEnd;

    /**
     * 消费金额开始
     */
    @NonNull
    public final EditText edtXfjeStart;

    /**
     * 结束时间
     */
    @NonNull
    public final TextView tvEndDate;

    /**
     * 结束时间
     */
    @NonNull
    public final TextView tvEndDateSrfw;

    /**
     * The fields from here down to tvYear have no layout comment. Each holds the view whose tv_ id
     * matches its name, as looked up in bind.
     */
    @NonNull
    public final TextView tvLastDay;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvNearMonth;

    @NonNull
    public final TextView tvNearThreeMonth;

    @NonNull
    public final TextView tvNearWeek;

    /**
     * 开始时间
     */
    @NonNull
    public final TextView tvStartDate;

    /**
     * 开始时间
     */
    @NonNull
    public final TextView tvStartDateSrfw;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvYear;

    private VipFooterViewBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDqjfEnd,
            @NonNull EditText edtDqjfStart, @NonNull EditText edtPhone, @NonNull EditText edtXfcsEnd,
            @NonNull EditText edtXfcsStart, @NonNull EditText edtXfjeEnd, @NonNull EditText edtXfjeStart,
            @NonNull TextView tvEndDate, @NonNull TextView tvEndDateSrfw, @NonNull TextView tvLastDay,
            @NonNull TextView tvLine, @NonNull TextView tvMonth, @NonNull TextView tvNearMonth,
            @NonNull TextView tvNearThreeMonth, @NonNull TextView tvNearWeek, @NonNull TextView tvStartDate,
            @NonNull TextView tvStartDateSrfw, @NonNull TextView tvTitle, @NonNull TextView tvToday,
            @NonNull TextView tvWeek, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.edtDqjfEnd = edtDqjfEnd;
        this.edtDqjfStart = edtDqjfStart;
        this.edtPhone = edtPhone;
        this.edtXfcsEnd = edtXfcsEnd;
        this.edtXfcsStart = edtXfcsStart;
        this.edtXfjeEnd = edtXfjeEnd;
        this.edtXfjeStart = edtXfjeStart;
        this.tvEndDate = tvEndDate;
        this.tvEndDateSrfw = tvEndDateSrfw;
        this.tvLastDay = tvLastDay;
        this.tvLine = tvLine;
        this.tvMonth = tvMonth;
        this.tvNearMonth = tvNearMonth;
        this.tvNearThreeMonth = tvNearThreeMonth;
        this.tvNearWeek = tvNearWeek;
        this.tvStartDate = tvStartDate;
        this.tvStartDateSrfw = tvStartDateSrfw;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
    }

    /**
     * Returns the same LinearLayout that bind was given, not a copy or a wrapper.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root's XML layout_ attributes then have
     * nothing to resolve against, so the container that later adds the view supplies the layout
     * params.
     */
    @NonNull
    public static VipFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The call always passes false and attaches by hand afterwards. With true, inflate would
        // return the parent instead of the layout root, and bind would then search the wrong view
        // and cast it.
        View root = inflater.inflate(R.layout.vip_footer_view, parent, false);
        // A caller that passes true must also pass a non-null parent, because the root is added to
        // it here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the returned binding refers to the view now inside
        // the parent.
        return bind(root);
    }

    /**
     * This method also works on a view tree inflated elsewhere, for example an included layout, as
     * long as the tree contains every required id. The lookups search the children under rootView,
     * and the first id with no view ends the method.
     */
    @NonNull
    public static VipFooterViewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which goes into the error message.
        int id;
        // The labelled block has two exits. The normal exit is the return at its end; every break
        // jumps past that return to the throw below.
        missingId: {
            // id is reassigned before each lookup, so after a break it holds the id that failed.
            // For example, if edt_dqjf_end is found but edt_dqjf_start is not, the break leaves id
            // equal to R.id.edt_dqjf_start, and later ids are never checked.
            id = R.id.edt_dqjf_end;
            EditText edtDqjfEnd = ViewBindings.findChildViewById(rootView, id);
            if (edtDqjfEnd == null) {
                break missingId;
            }

            id = R.id.edt_dqjf_start;
            EditText edtDqjfStart = ViewBindings.findChildViewById(rootView, id);
            if (edtDqjfStart == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edt_xfcs_end;
            EditText edtXfcsEnd = ViewBindings.findChildViewById(rootView, id);
            if (edtXfcsEnd == null) {
                break missingId;
            }

            id = R.id.edt_xfcs_start;
            EditText edtXfcsStart = ViewBindings.findChildViewById(rootView, id);
            if (edtXfcsStart == null) {
                break missingId;
            }

            id = R.id.edt_xfje_end;
            EditText edtXfjeEnd = ViewBindings.findChildViewById(rootView, id);
            if (edtXfjeEnd == null) {
                break missingId;
            }

            id = R.id.edt_xfje_start;
            EditText edtXfjeStart = ViewBindings.findChildViewById(rootView, id);
            if (edtXfjeStart == null) {
                break missingId;
            }

            // From here on the lookups are TextViews. findChildViewById is generic and takes its
            // type from the variable, so a view of another class at this id throws
            // ClassCastException rather than being reported as missing.
            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_end_date_srfw;
            TextView tvEndDateSrfw = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDateSrfw == null) {
                break missingId;
            }

            id = R.id.tv_last_day;
            TextView tvLastDay = ViewBindings.findChildViewById(rootView, id);
            if (tvLastDay == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_near_month;
            TextView tvNearMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvNearMonth == null) {
                break missingId;
            }

            id = R.id.tv_near_three_month;
            TextView tvNearThreeMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvNearThreeMonth == null) {
                break missingId;
            }

            id = R.id.tv_near_week;
            TextView tvNearWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvNearWeek == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_start_date_srfw;
            TextView tvStartDateSrfw = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDateSrfw == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Reached only when all 21 lookups returned a view. The cast to LinearLayout is the
            // last check.
            return new VipFooterViewBinding((LinearLayout) rootView, edtDqjfEnd, edtDqjfStart, edtPhone, edtXfcsEnd,
                    edtXfcsStart, edtXfjeEnd, edtXfjeStart, tvEndDate, tvEndDateSrfw, tvLastDay, tvLine, tvMonth,
                    tvNearMonth, tvNearThreeMonth, tvNearWeek, tvStartDate, tvStartDateSrfw, tvTitle, tvToday, tvWeek,
                    tvYear);
        }
        // getResourceName gives the full name, e.g. com.galronex.f8laike:id/edt_phone when the phone
        // field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as a NullPointerException instead of returning a partial
        // binding, so callers never see a half-filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
