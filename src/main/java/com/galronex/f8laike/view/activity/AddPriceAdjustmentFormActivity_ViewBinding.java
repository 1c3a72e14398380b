/*
 * Binds the price-adjustment form's list, refresh, drawer, search and title views into the fields
 * of AddPriceAdjustmentFormActivity. Taps on the search button and on the drawer's cancel and
 * ensure buttons are sent to the activity's onClick. All three buttons share that handler, which
 * must tell them apart by view id. The one-argument constructor searches the decor view, so the
 * content view must already be set. unbind clears every field and listener and may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AddPriceAdjustmentFormActivity_ViewBinding implements Unbinder {
  private AddPriceAdjustmentFormActivity target;

  private View tvSearchView;

  private View tvDrawCancelView;

  private View tvDrawEnsureView;

  @UiThread
  public AddPriceAdjustmentFormActivity_ViewBinding(AddPriceAdjustmentFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPriceAdjustmentFormActivity_ViewBinding(final AddPriceAdjustmentFormActivity target,
      View source) {
    this.target = target;

    View view;
    // recyclerView binds to rcv_history_car_type, and refreshTipLayout binds to refresh_layout,
    // which is a different id from refreshLayout. These pairings of name and id must be kept when
    // the layout is edited.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    // The found view is checked against the RefreshLayout type, so the view class in the layout
    // must implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.refreshTipLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshTipLayout'", RefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The three buttons have no activity fields. Their views are kept only here, so that unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    tvDrawCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    tvDrawEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPriceAdjustmentFormActivity target = this.target;
    // target is cleared before any other work, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.drawerLayout = null;
    target.rcvResult = null;
    target.radioGroup = null;
    target.editText = null;
    target.refreshTipLayout = null;
    target.tvTitle = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDrawCancelView.setOnClickListener(null);
    tvDrawCancelView = null;
    tvDrawEnsureView.setOnClickListener(null);
    tvDrawEnsureView = null;
  }
}
