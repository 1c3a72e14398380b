/*
 * Looks up the views behind ClerkListActivity's annotated fields, assigns them, and forwards
 * clicks on the top right button to the activity's onClick. unbind clears those fields again. The
 * one-argument constructor searches the window's decor view, and the clicked view is kept so its
 * listener can be removed later.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ClerkListActivity_ViewBinding implements Unbinder {
    private ClerkListActivity target;

    private View topRightIvView;

    public ClerkListActivity_ViewBinding(ClerkListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClerkListActivity_ViewBinding(final ClerkListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
        View view;
        // This lookup fails if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.top_right_iv, "field 'rightIV' and method 'onClick'");
        target.rightIV = Utils.castView(view, R.id.top_right_iv, "field 'rightIV'", ImageView.class);
        topRightIvView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ClerkListActivity target = this.target;
        // unbind may run only once. A second call throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.editText = null;
        target.rightIV = null;

        // The listener holds the activity, so clearing it drops that reference along with the
        // view.
        topRightIvView.setOnClickListener(null);
        topRightIvView = null;
    }
}
