/*
 * Fills the fields of AddWholesaleEntryActivity from its layout by id and sends taps on the
 * cancel, confirm and search views to the activity's single onClick, using ButterKnife's helpers.
 * All lookups happen at once in the constructor, so the activity's layout must already be set when
 * it runs. unbind later nulls the same fields and detaches the three listeners, and may be called
 * only once.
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

public class AddWholesaleEntryActivity_ViewBinding implements Unbinder {
  private AddWholesaleEntryActivity target;

  /**
   * Kept only so unbind can take the listener off the tv_draw_cancel view; the two fields below do
   * the same for confirm and search.
   */
  private View view343;

  private View viewb3d;

  private View viewd3a;

  @UiThread
  public AddWholesaleEntryActivity_ViewBinding(AddWholesaleEntryActivity target) {
    // Searching from the window's decor view covers every view in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWholesaleEntryActivity_ViewBinding(final AddWholesaleEntryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or names a view of another type,
    // and the quoted description, such as "field 'recyclerView'", names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channel_goods, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.refreshTipLayout = Utils.findRequiredViewAsType(source, R.id.sr_condition, "field 'refreshTipLayout'", RefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    view343 = view;
    // The debouncing listener ignores further taps until the main thread runs its re-enable post,
    // so a quick double tap reaches onClick once. All three views share onClick, which must tell
    // them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewd3a = view;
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
    AddWholesaleEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind call throws instead of running
    // twice.
    this.target = null;

    target.recyclerView = null;
    target.drawerLayout = null;
    target.radioGroup = null;
    target.editText = null;
    target.refreshLayout = null;
    target.rcvResult = null;
    target.refreshTipLayout = null;
    target.tvTitle = null;

    // Each anonymous listener holds the activity, so detaching them stops a view that outlives the
    // screen from keeping the activity alive.
    view343.setOnClickListener(null);
    view343 = null;
    viewb3d.setOnClickListener(null);
    viewb3d = null;
    viewd3a.setOnClickListener(null);
    viewd3a = null;
  }
}
