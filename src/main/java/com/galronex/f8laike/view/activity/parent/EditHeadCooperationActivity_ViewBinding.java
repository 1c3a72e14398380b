/*
 * Binds the activity's annotated view fields and click handlers to the inflated layout, and undoes
 * this in unbind. The constructor looks up five views and three clickable views by id, and each
 * click reaches target.onClick through a DebouncingOnClickListener. unbind may run only once: it
 * clears the fields and listeners, and a second call throws.
 */
package com.galronex.f8laike.view.activity.parent;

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

public class EditHeadCooperationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private EditHeadCooperationActivity target;

    /**
     * Kept only so that unbind can remove the click listener from each view.
     */
    private View view7f090b38;
    private View view7f0908b2;
    private View view7f0908b3;

    @UiThread
    public EditHeadCooperationActivity_ViewBinding(EditHeadCooperationActivity target) {
        // With no source view given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditHeadCooperationActivity_ViewBinding(final EditHeadCooperationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view is not of the named type.
        // The quoted text names the field in that error.
        target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
        target.refreshTipLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshTipLayout'", RefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view7f090b38 = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap on a button
        // reaches onClick once.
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
    @CallSuper
    public void unbind() {
        EditHeadCooperationActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvResult = null;
        target.radioGroup = null;
        target.editText = null;
        target.refreshTipLayout = null;
        target.tvTitle = null;

        // Removing the listeners drops their references to the activity along with the view
        // references.
        view7f090b38.setOnClickListener(null);
        view7f090b38 = null;
        view7f0908b2.setOnClickListener(null);
        view7f0908b2 = null;
        view7f0908b3.setOnClickListener(null);
        view7f0908b3 = null;
    }
}
