/*
 * Binds the query-condition screen's views to fields of QueryConditionArchivesActivity, routes
 * clicks from five views to its single onClick, and undoes all of it on unbind. The constructor
 * looks up each required view in the source hierarchy and writes it into the activity's fields. It
 * also keeps the five click targets in private fields so unbind can detach their listeners later.
 * unbind may run only once: it clears the stored target first and throws on a second call.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class QueryConditionArchivesActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private com.galronex.f8laike.view.activity.QueryConditionArchivesActivity target;

    /**
     * Click-target views kept only so unbind can remove their listeners; the activity never sees
     * them.
     */
    private View view7f09083a;
    private View view7f0908cc;
    private View view7f090b38;
    private View view7f0908b2;
    private View view7f0908b3;

    public QueryConditionArchivesActivity_ViewBinding(QueryConditionArchivesActivity target) {
        // Searches the whole window decor view, so every id must be present somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public QueryConditionArchivesActivity_ViewBinding(final QueryConditionArchivesActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the described field, if the id is missing or the view is not
        // of the given type, so a layout that drops one of these ids breaks screen creation.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_query_condition, "field 'recyclerView'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAll'", CheckBox.class);
        // All five views call the same target.onClick, so the activity has to tell them apart by
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
        view7f09083a = view;
        // The debouncing wrapper ignores further clicks that arrive before the first one has been
        // handled, so a rapid double tap yields one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        view7f0908cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view7f090b38 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
        view7f0908b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
        view7f0908b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        com.galronex.f8laike.view.activity.QueryConditionArchivesActivity target = this.target;
        // Guards against a second unbind; clearing this.target before anything else keeps the
        // guard effective even if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are dropped so the activity no longer holds views once its layout is
        // torn down.
        target.recyclerView = null;
        target.drawerLayout = null;
        target.rcvResult = null;
        target.radioGroup = null;
        target.editText = null;
        target.refreshLayout = null;
        target.tvTitle = null;
        target.cbAll = null;

        // Listeners are detached before the references are dropped, because each listener captures
        // the activity and would otherwise keep it reachable from the view.
        view7f09083a.setOnClickListener(null);
        view7f09083a = null;
        view7f0908cc.setOnClickListener(null);
        view7f0908cc = null;
        view7f090b38.setOnClickListener(null);
        view7f090b38 = null;
        view7f0908b2.setOnClickListener(null);
        view7f0908b2 = null;
        view7f0908b3.setOnClickListener(null);
        view7f0908b3 = null;
    }
}
