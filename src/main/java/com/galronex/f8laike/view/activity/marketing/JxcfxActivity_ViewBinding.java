/*
 * Connects the query-conditions image in JxcfxActivity to its onClick through a debouncing
 * listener that forwards the tapped view, and removes that listener again in unbind.
 */
package com.galronex.f8laike.view.activity.marketing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class JxcfxActivity_ViewBinding implements Unbinder {
    private JxcfxActivity target;

    private View imgQueryconditionsView;

    public JxcfxActivity_ViewBinding(JxcfxActivity target) {
        // The window's decor view is the search root, so the image must already be in the
        // activity's content when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public JxcfxActivity_ViewBinding(final JxcfxActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
        imgQueryconditionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        imgQueryconditionsView.setOnClickListener(null);
        imgQueryconditionsView = null;


    }
}
