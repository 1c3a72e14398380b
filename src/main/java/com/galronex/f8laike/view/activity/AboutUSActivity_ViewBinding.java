/*
 * Binds AboutUSActivity's three text fields and four clickable rows from a view tree, and routes
 * each row's click to the activity's onClick. The constructor looks up each required view and
 * keeps the row views in fields so that unbind can detach their listeners. unbind may run once,
 * and after it the activity's view fields are null.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AboutUSActivity_ViewBinding implements Unbinder {
    private AboutUSActivity target;

    private View view7f090482;

    private View view7f090514;

    private View view7f09051b;

    private View view7f0904f9;

    public AboutUSActivity_ViewBinding(AboutUSActivity target) {
        // With no explicit root, views are looked up from the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUSActivity_ViewBinding(final AboutUSActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or has another type, so a layout
        // that drops one of these ids fails at bind time.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'textView'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        view7f090482 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ys, "method 'onClick'");
        view7f09051b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onClick'");
        view7f090514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
        view7f0904f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutUSActivity target = this.target;
        // Clearing target first makes a second unbind throw. Detaching the listeners stops the row
        // views from holding on to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.tvPoint = null;
        target.tvHint = null;

        view7f090482.setOnClickListener(null);
        view7f090482 = null;
        view7f09051b.setOnClickListener(null);
        view7f09051b = null;
        view7f090514.setOnClickListener(null);
        view7f090514 = null;
        view7f0904f9.setOnClickListener(null);
        view7f0904f9 = null;
    }
}
