/*
 * Wires SYSalesListActivity to its layout: the constructor looks up four required views by id and
 * stores them in the activity's fields, then sets a click listener on each of three views that
 * forwards to the activity's onClick. unbind reverses this by nulling the fields, detaching the
 * listeners and dropping the target, so bindings cannot be cleared twice.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SYSalesListActivity_ViewBinding implements Unbinder {
  private SYSalesListActivity target;

  private View ivSearchCancelView;

  private View topRightIvView;

  private View ivSearchBtnView;

  public SYSalesListActivity_ViewBinding(SYSalesListActivity target) {
    // Uses the window's decor view as the root for every lookup, so all ids must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SYSalesListActivity_ViewBinding(final SYSalesListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with the quoted field name if the id is absent or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivSearchCancel' and method 'onClick'");
    target.ivSearchCancel = Utils.castView(view, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
    ivSearchCancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_iv, "method 'onClick'");
    topRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onClick'");
    ivSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SYSalesListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.editText = null;
    target.ivSearchCancel = null;

    // Listeners are detached so the views no longer call back into the released activity.
    ivSearchCancelView.setOnClickListener(null);
    ivSearchCancelView = null;
    topRightIvView.setOnClickListener(null);
    topRightIvView = null;
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
  }
}
