/*
 * Binds the views of an UpdateArchivesActivity layout into the activity's fields and sends clicks
 * on three views to the activity's onClick. The constructor looks every view up in source, and a
 * missing one stops binding with an exception. unbind then reverses this: it nulls the activity's
 * fields, removes the click listeners and drops its own references, and it can run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UpdateArchivesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private UpdateArchivesActivity target;

  /**
   * Kept only so unbind can detach its click listener. tvDrawCancel and tvDrawEnsure serve the
   * same purpose.
   */
  private View tvSearch;

  private View tvDrawCancel;

  private View tvDrawEnsure;

  /**
   * Uses the window's decor view as the root, so every id below is looked up across the whole
   * activity window.
   */
  public UpdateArchivesActivity_ViewBinding(UpdateArchivesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateArchivesActivity_ViewBinding(final UpdateArchivesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    // Bound to R.id.refresh_layout, which is a different id from refreshLayout's
    // R.id.refreshLayout, although both are RefreshLayout.
    target.refreshTipLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshTipLayout'", RefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearch = view;
    // All three clickable views share the activity's single onClick, which must tell them apart by
    // view id. The debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    tvDrawCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    tvDrawEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateArchivesActivity target = this.target;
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

    // Clearing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    tvDrawCancel.setOnClickListener(null);
    tvDrawCancel = null;
    tvDrawEnsure.setOnClickListener(null);
    tvDrawEnsure = null;
  }
}
