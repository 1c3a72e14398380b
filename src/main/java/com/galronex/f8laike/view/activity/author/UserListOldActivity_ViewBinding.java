/*
 * Binds UserListOldActivity's refresh layout and list by id, failing if either view is absent, and
 * routes taps on the add button to onClick through a debouncing listener. unbind clears those
 * fields and the listener, and a second call throws.
 */
package com.galronex.f8laike.view.activity.author;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserListOldActivity_ViewBinding implements Unbinder {
  private UserListOldActivity target;

  private View imgAddView;

  @UiThread
  public UserListOldActivity_ViewBinding(UserListOldActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserListOldActivity_ViewBinding(final UserListOldActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddView = view;
    // The debouncing listener drops a tap that follows right after another, so a double tap opens
    // the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserListOldActivity target = this.target;
    // target is nulled on the first call, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
