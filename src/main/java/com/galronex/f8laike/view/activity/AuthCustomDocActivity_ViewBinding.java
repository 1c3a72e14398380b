/*
 * Connects the custom-document permission screen to its layout. It finds the RecyclerView with id
 * rcv and stores it in the activity. It sends clicks on the save view to the activity's onClick.
 * unbind undoes both steps.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AuthCustomDocActivity_ViewBinding implements Unbinder {
  private AuthCustomDocActivity target;

  /**
   * Kept so that unbind can detach the click listener from the save view.
   */
  private View view993;

  @UiThread
  public AuthCustomDocActivity_ViewBinding(AuthCustomDocActivity target) {
    // Uses the window's decor view as the root, so both ids must exist somewhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCustomDocActivity_ViewBinding(final AuthCustomDocActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view993 = view;
    // Debouncing drops repeat taps that come too soon after a handled one, which guards against
    // double saves.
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
    AuthCustomDocActivity target = this.target;
    // Calling unbind a second time fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view993.setOnClickListener(null);
    view993 = null;
  }
}
