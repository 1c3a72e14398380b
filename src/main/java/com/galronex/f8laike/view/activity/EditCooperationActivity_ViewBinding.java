/*
 * Connects EditCooperationActivity's annotated fields and click handler to the views of its
 * layout. The one-argument constructor binds against the window's decor view. The two-argument
 * form looks up each required view by id, stores it in the target's field, and gives the search,
 * cancel and confirm views debouncing listeners that forward to target.onClick. unbind clears
 * those fields and listeners, and calling it a second time throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class EditCooperationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private EditCooperationActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view7f090b38;
    private View view7f0908b2;
    private View view7f0908b3;

    @UiThread
    public EditCooperationActivity_ViewBinding(EditCooperationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCooperationActivity_ViewBinding(final EditCooperationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and
        // the quoted text names the field in the error.
        target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
        target.refreshTipLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshTipLayout'", RefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view7f090b38 = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        // The debouncing listener ignores a click that arrives right after another, then calls
        // onClick with the clicked view.
        view7f090b38.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0908b2 = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
        view7f0908b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0908b3 = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
        view7f0908b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCooperationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so a repeat call reaches the exception above.
        this.target = null;

        target.rcvResult = null;
        target.radioGroup = null;
        target.editText = null;
        target.refreshTipLayout = null;
        target.tvTitle = null;

        // Detaching the listeners drops their references to the activity held by the views.
        view7f090b38.setOnClickListener(null);
        view7f090b38 = null;
        view7f0908b2.setOnClickListener(null);
        view7f0908b2 = null;
        view7f0908b3.setOnClickListener(null);
        view7f0908b3 = null;
    }
}
