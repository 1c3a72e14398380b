/*
 * Looks up a list, a text input and two icons under a root view and stores them in the activity's
 * fields. Clicks on the cancel icon and the search icon both go to the activity's onClick through
 * ButterKnife's debouncing listeners. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SyHistoryPendingOrderActivity_ViewBinding implements Unbinder {
  private SyHistoryPendingOrderActivity target;

  private View ivSearchCancelView;

  private View ivSearchBtnView;

  @UiThread
  public SyHistoryPendingOrderActivity_ViewBinding(SyHistoryPendingOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyHistoryPendingOrderActivity_ViewBinding(final SyHistoryPendingOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_daogou, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    // The cancel icon is both a field and a click target, so it is found once as a plain View and
    // then cast, keeping the same instance for the listener.
    view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivSearchCancel' and method 'onClick'");
    target.ivSearchCancel = Utils.castView(view, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
    ivSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topCondition = Utils.findRequiredViewAsType(source, R.id.top_right_iv, "field 'topCondition'", ImageView.class);
    // The search button only gets a click handler and no activity field, so its only reference is
    // kept here for unbind.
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
  @CallSuper
  public void unbind() {
    SyHistoryPendingOrderActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling fields of a
    // finished binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.ivSearchCancel = null;
    target.topCondition = null;

    // The anonymous listeners hold the activity, so they are detached before the view references
    // are dropped.
    ivSearchCancelView.setOnClickListener(null);
    ivSearchCancelView = null;
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
  }
}
