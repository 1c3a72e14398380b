/*
 * Connects SYSelectDaoGouListActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. It then attaches a debounced click listener to three
 * controls, and all three forward to the single target.onClick, which must tell them apart by the
 * view it receives. Each clicked view is kept in a field so that unbind() can detach its listener
 * and drop every reference; unbind may run only once.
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

public class SYSelectDaoGouListActivity_ViewBinding implements Unbinder {
  private SYSelectDaoGouListActivity target;

  /**
   * Held only so that unbind() can remove the listener from this view.
   */
  private View viewb91;

  private View view1fa;

  private View viewaa0;

  @UiThread
  public SYSelectDaoGouListActivity_ViewBinding(SYSelectDaoGouListActivity target) {
    // Searches from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SYSelectDaoGouListActivity_ViewBinding(final SYSelectDaoGouListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given type; the quoted text names the
    // field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_daogou, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.ivSearchCancel = Utils.findRequiredViewAsType(source, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    viewb91 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onClick'");
    view1fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_select is both a bound field and a click source, so it is looked up a second time here.
    view = Utils.findRequiredView(source, R.id.img_select, "method 'onClick'");
    viewaa0 = view;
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
    SYSelectDaoGouListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.imgSelect = null;
    target.ivSearchCancel = null;

    viewb91.setOnClickListener(null);
    viewb91 = null;
    view1fa.setOnClickListener(null);
    view1fa = null;
    viewaa0.setOnClickListener(null);
    viewaa0 = null;
  }
}
