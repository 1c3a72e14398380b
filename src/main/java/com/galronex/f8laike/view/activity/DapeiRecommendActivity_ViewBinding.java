/*
 * Attaches a debouncing click listener to the query icon, looked up in the decor view or a given
 * root, that forwards clicks to DapeiRecommendActivity.onClick. unbind removes that listener and
 * clears both references, and it throws if called a second time.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class DapeiRecommendActivity_ViewBinding implements Unbinder {
  private DapeiRecommendActivity target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View view2131296938;

  public DapeiRecommendActivity_ViewBinding(DapeiRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DapeiRecommendActivity_ViewBinding(final DapeiRecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
