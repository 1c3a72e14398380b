/*
 * Connects AddWholesaleActivity to its layout. The constructor resolves eight views into the
 * activity's fields. The main list comes from rv_channel_goods and the tip refresh layout from
 * sr_condition. Search, drawer cancel and drawer confirm get debounced listeners that all forward
 * to one target.onClick, which must branch on the clicked view. The three clicked views stay in
 * fields until unbind() detaches their listeners and nulls every reference; a second unbind
 * throws.
 */
package com.galronex.f8laike.view.activity.purchase;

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

public class AddWholesaleActivity_ViewBinding implements Unbinder {
  private AddWholesaleActivity target;

  /**
   * Kept only so that unbind() can remove this view's listener.
   */
  private View viewd3a;

  private View view343;

  private View viewb3d;

  @UiThread
  public AddWholesaleActivity_ViewBinding(AddWholesaleActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWholesaleActivity_ViewBinding(final AddWholesaleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RefreshLayout, naming the field from the
    // quoted text.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channel_goods, "field 'recyclerView'", RecyclerView.class);
    // The tip refresh layout is the sr_condition view, separate from the main refreshLayout.
    target.refreshTipLayout = Utils.findRequiredViewAsType(source, R.id.sr_condition, "field 'refreshTipLayout'", RefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    // The three click sources share the one onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewd3a = view;
    // The debouncing listener ignores a repeat tap that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    view343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    viewb3d = view;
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
    AddWholesaleActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.refreshTipLayout = null;
    target.drawerLayout = null;
    target.rcvResult = null;
    target.tvTitle = null;
    target.editText = null;
    target.radioGroup = null;

    // Listeners are cleared before their view references are dropped.
    viewd3a.setOnClickListener(null);
    viewd3a = null;
    view343.setOnClickListener(null);
    view343 = null;
    viewb3d.setOnClickListener(null);
    viewb3d = null;
  }
}
