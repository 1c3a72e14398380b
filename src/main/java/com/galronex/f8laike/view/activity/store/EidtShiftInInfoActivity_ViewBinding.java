/*
 * Binds the activity's RecyclerView and RefreshLayout by looking them up by id in a layout and
 * assigning them to its fields, throwing if either is missing or of another type. Use the
 * one-argument form only once the activity's content view exists.
 */
package com.galronex.f8laike.view.activity.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class EidtShiftInInfoActivity_ViewBinding implements Unbinder {
  private EidtShiftInInfoActivity target;

  @UiThread
  public EidtShiftInInfoActivity_ViewBinding(EidtShiftInInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EidtShiftInInfoActivity_ViewBinding(final EidtShiftInInfoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EidtShiftInInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbind works once: the held activity is cleared first, then its two view fields.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
