/*
 * Wires a DistributionDetailListFragment to its inflated layout: the constructor looks up the
 * content container and the no-data label by id and routes taps on the ll_out view to the
 * fragment's onClick, and unbind releases those references and the listener.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class DistributionDetailListFragment_ViewBinding implements Unbinder {
  private DistributionDetailListFragment target;

  private View llOutView;

  public DistributionDetailListFragment_ViewBinding(final DistributionDetailListFragment target,
      View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_out, "method 'onClick'");
    llOutView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so onClick is
    // not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionDetailListFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvNodata = null;

    llOutView.setOnClickListener(null);
    llOutView = null;
  }
}
