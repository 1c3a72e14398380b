/*
 * Binds SYGkjcListActivity's annotated fields to views found under a root view. It routes clicks
 * on the three click views to target.onClick through debouncing listeners. The constructor stores
 * the view references that unbind later uses to detach listeners; unbind may run only once.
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

public class SYGkjcListActivity_ViewBinding implements Unbinder {
  private SYGkjcListActivity target;

  private View ivSearchCancelView;

  private View topRightIvView;

  private View ivSearchBtnView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public SYGkjcListActivity_ViewBinding(SYGkjcListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SYGkjcListActivity_ViewBinding(final SYGkjcListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    // The cancel icon is both a bound field and a click source, so one lookup serves both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivSearchCancel' and method 'onClick'");
    target.ivSearchCancel = Utils.castView(view, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
    ivSearchCancelView = view;
    // Butter Knife's debouncing listener ignores a repeated click arriving right after one it has
    // just handled.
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

  /**
   * target is nulled before the fields are cleared, so a second call hits the check and throws.
   */
  @Override
  public void unbind() {
    SYGkjcListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.editText = null;
    target.ivSearchCancel = null;

    ivSearchCancelView.setOnClickListener(null);
    ivSearchCancelView = null;
    topRightIvView.setOnClickListener(null);
    topRightIvView = null;
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
  }
}
