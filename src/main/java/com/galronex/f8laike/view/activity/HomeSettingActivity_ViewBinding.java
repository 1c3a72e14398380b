/*
 * Binds HomeSettingActivity's recyclerView field to R.id.rcv_setting and routes clicks on
 * R.id.btn_save to onClick. unbind clears both again.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeSettingActivity_ViewBinding implements Unbinder {
  private HomeSettingActivity target;

  private View btnSaveView;

  public HomeSettingActivity_ViewBinding(HomeSettingActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSettingActivity_ViewBinding(HomeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_setting, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSettingActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
