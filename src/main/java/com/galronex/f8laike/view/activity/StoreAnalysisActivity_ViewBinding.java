/*
 * Binds the views of StoreAnalysisActivity to its fields and wires one debounced click to the
 * activity's onClick, then undoes both in unbind. The constructor runs on the UI thread and must
 * come after the activity's content is in place, because every lookup is required and throws if
 * its id is missing. unbind may be called only once: it drops the target, nulls every bound field
 * and detaches the click listener.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class StoreAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared, so a second unbind throws.
     */
    private StoreAnalysisActivity target;

    /**
     * The clickable view is kept so that unbind can remove its listener.
     */
    private View view7f090878;

    @UiThread
    public StoreAnalysisActivity_ViewBinding(StoreAnalysisActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreAnalysisActivity_ViewBinding(final StoreAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error. Field names and ids do not have to
        // match: tvxssl is filled from tv_fhje.
        target.tvxssl = Utils.findRequiredViewAsType(source, R.id.tv_fhje, "field 'tvxssl'", TextView.class);
        target.tvxsje = Utils.findRequiredViewAsType(source, R.id.tv_thje, "field 'tvxsje'", TextView.class);
        target.tvyxyjje = Utils.findRequiredViewAsType(source, R.id.tv_yxyjje, "field 'tvyxyjje'", TextView.class);
        target.tvhyxf = Utils.findRequiredViewAsType(source, R.id.tv_fhjs, "field 'tvhyxf'", TextView.class);
        target.tvhxzb = Utils.findRequiredViewAsType(source, R.id.tv_thjs, "field 'tvhxzb'", TextView.class);
        target.tvhyzs = Utils.findRequiredViewAsType(source, R.id.tv_fhds, "field 'tvhyzs'", TextView.class);
        target.tvxfrs = Utils.findRequiredViewAsType(source, R.id.tv_thds, "field 'tvxfrs'", TextView.class);
        target.tvczje = Utils.findRequiredViewAsType(source, R.id.tv_jfhs, "field 'tvczje'", TextView.class);
        target.tvzfje = Utils.findRequiredViewAsType(source, R.id.tv_jfhe, "field 'tvzfje'", TextView.class);
        target.tvhkje = Utils.findRequiredViewAsType(source, R.id.tv_pjdj, "field 'tvhkje'", TextView.class);
        target.tvczye = Utils.findRequiredViewAsType(source, R.id.tv_pjzk, "field 'tvczye'", TextView.class);
        target.tvyesj = Utils.findRequiredViewAsType(source, R.id.tv_mlje, "field 'tvyesj'", TextView.class);
        target.tvQc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tvQc'", TextView.class);
        target.tvQm = Utils.findRequiredViewAsType(source, R.id.tv_qm, "field 'tvQm'", TextView.class);
        target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
        target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
        target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
        target.tvTr = Utils.findRequiredViewAsType(source, R.id.tv_tr, "field 'tvTr'", TextView.class);
        target.tvLs = Utils.findRequiredViewAsType(source, R.id.tv_ls, "field 'tvLs'", TextView.class);
        target.tvLt = Utils.findRequiredViewAsType(source, R.id.tv_lt, "field 'tvLt'", TextView.class);
        target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
        target.rcvShouYingMingXi = Utils.findRequiredViewAsType(source, R.id.rcv_shouyingmingxi, "field 'rcvShouYingMingXi'", RecyclerView.class);
        target.rcvchongzhiMingXi = Utils.findRequiredViewAsType(source, R.id.rcv_chongzhimingxi, "field 'rcvchongzhiMingXi'", RecyclerView.class);
        target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
        // Looked up as a plain View because only a click listener is attached, not a typed field.
        view = Utils.findRequiredView(source, R.id.tv_daogou_detail, "method 'onClick'");
        view7f090878 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a burst of taps reaches the
        // activity's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreAnalysisActivity target = this.target;
        // Reading the target into a local first allows the guard and the reset to happen before
        // any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call hits the guard above.
        this.target = null;

        target.tvxssl = null;
        target.tvxsje = null;
        target.tvyxyjje = null;
        target.tvhyxf = null;
        target.tvhxzb = null;
        target.tvhyzs = null;
        target.tvxfrs = null;
        target.tvczje = null;
        target.tvzfje = null;
        target.tvhkje = null;
        target.tvczye = null;
        target.tvyesj = null;
        target.tvQc = null;
        target.tvQm = null;
        target.tvPh = null;
        target.tvPt = null;
        target.tvTc = null;
        target.tvTr = null;
        target.tvLs = null;
        target.tvLt = null;
        target.tvTz = null;
        target.rcvShouYingMingXi = null;
        target.rcvchongzhiMingXi = null;
        target.tvname = null;
        target.mContentView = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps it reachable.
        view7f090878.setOnClickListener(null);
        view7f090878 = null;
    }
}
