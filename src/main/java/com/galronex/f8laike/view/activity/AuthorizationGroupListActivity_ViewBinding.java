/*
 * Binds the activity to its layout: it looks up the recycler and refresh views by id into the
 * activity's fields and puts a debounced click listener on the add button that forwards to the
 * activity's onClick. unbind clears those fields and the listener, and it may be called only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AuthorizationGroupListActivity_ViewBinding implements Unbinder {
  private AuthorizationGroupListActivity target;

  private View imgAddView;

  @UiThread
  public AuthorizationGroupListActivity_ViewBinding(AuthorizationGroupListActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationGroupListActivity_ViewBinding(final AuthorizationGroupListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizationGroupListActivity target = this.target;
    // A second unbind fails at once instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is removed so the button no longer refers to the activity.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
