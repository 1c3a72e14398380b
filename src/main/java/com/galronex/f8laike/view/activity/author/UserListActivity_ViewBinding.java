/*
 * Wires the img_add and tv_search views of a UserListActivity to its onClick, looking both up in
 * the given root view, or in the window's decor view by default. Clicks pass through a debouncing
 * listener, so repeated taps in quick succession trigger only one call. Unbinding detaches both
 * listeners and releases the references.
 */
package com.galronex.f8laike.view.activity.author;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class UserListActivity_ViewBinding implements Unbinder {
  private UserListActivity target;

  private View imgAddView;

  private View tvSearchView;

  public UserListActivity_ViewBinding(UserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserListActivity_ViewBinding(final UserListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws rather than clearing the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
