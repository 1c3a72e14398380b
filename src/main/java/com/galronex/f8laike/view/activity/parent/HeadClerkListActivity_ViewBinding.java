/*
 * Binds HeadClerkListActivity's annotated view fields and click handlers by looking up views by id
 * under a root view, and undoes this in unbind. The one-argument constructor uses the window's
 * decor view as the root. Both clickable icons forward to target.onClick through
 * DebouncingOnClickListener. Their views are kept so unbind can remove those listeners.
 */
package com.galronex.f8laike.view.activity.parent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HeadClerkListActivity_ViewBinding implements Unbinder {
  private HeadClerkListActivity target;

  private View topRightIvView;

  private View imgTiaojianView;

  @UiThread
  public HeadClerkListActivity_ViewBinding(HeadClerkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadClerkListActivity_ViewBinding(final HeadClerkListActivity target, View source) {
    this.target = target;

    // The required lookups throw with the quoted field description when an id is missing from the
    // layout or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_right_iv, "field 'rightIV' and method 'onClick'");
    target.rightIV = Utils.castView(view, R.id.top_right_iv, "field 'rightIV'", ImageView.class);
    topRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tiaojian, "field 'ivCondition' and method 'onClick'");
    target.ivCondition = Utils.castView(view, R.id.img_tiaojian, "field 'ivCondition'", ImageView.class);
    imgTiaojianView = view;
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
    HeadClerkListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and removing both listeners stops the activity and this binding from
    // holding each other's views after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.editText = null;
    target.rightIV = null;
    target.ivCondition = null;

    topRightIvView.setOnClickListener(null);
    topRightIvView = null;
    imgTiaojianView.setOnClickListener(null);
    imgTiaojianView = null;
  }
}
