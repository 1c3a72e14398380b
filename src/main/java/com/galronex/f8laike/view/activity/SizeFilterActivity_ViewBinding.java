/*
 * Connects SizeFilterActivity to its layout. It finds the recycler view by id and stores it in the
 * activity's field. The clear and ensure buttons both call the activity's onClick(View) through
 * debouncing listeners, and that method tells them apart by id. unbind clears the field and both
 * listeners. A second call throws IllegalStateException.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SizeFilterActivity_ViewBinding implements Unbinder {
  private SizeFilterActivity target;

  private View view7f09083a;

  private View view7f0908cc;

  public SizeFilterActivity_ViewBinding(SizeFilterActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SizeFilterActivity_ViewBinding(final SizeFilterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_query_condition, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view7f09083a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    view7f0908cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SizeFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f09083a.setOnClickListener(null);
    view7f09083a = null;
    view7f0908cc.setOnClickListener(null);
    view7f0908cc = null;
  }
}
