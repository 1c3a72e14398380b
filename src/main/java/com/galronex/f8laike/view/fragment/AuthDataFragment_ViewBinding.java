/*
 * Wires AuthDataFragment to its layout: ten view fields are found by id and assigned, and four
 * views get click listeners that forward to the fragment. img_meau is bound to imageView and also
 * routed to onClick. tv_search, tv_draw_cancel and tv_draw_ensure share onClick2, which receives
 * the clicked view. unbind nulls the fields, removes the listeners and may run only once.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AuthDataFragment_ViewBinding implements Unbinder {
  private AuthDataFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View imgMeauView;

  private View tvSearchView;

  private View tvDrawCancelView;

  private View tvDrawEnsureView;

  public AuthDataFragment_ViewBinding(final AuthDataFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.refreshLayoutData = Utils.findRequiredViewAsType(source, R.id.refreshLayout_data, "field 'refreshLayoutData'", RefreshLayout.class);
    // Uses the untyped lookup here because this one view is cast to the imageView field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_meau, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.img_meau, "field 'imageView'", ImageView.class);
    imgMeauView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tVTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tVTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    // No field is bound for this view or the next two; each only gets a listener that calls
    // onClick2 with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick2'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick2'");
    tvDrawCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick2'");
    tvDrawEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthDataFragment target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rcvResult = null;
    target.refreshLayoutData = null;
    target.imageView = null;
    target.llTip = null;
    target.llEmpty = null;
    target.drawerLayout = null;
    target.tVTitle = null;
    target.radioGroup = null;
    target.editText = null;

    // Removing the listeners means these views no longer reach the fragment through the anonymous
    // listener objects.
    imgMeauView.setOnClickListener(null);
    imgMeauView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDrawCancelView.setOnClickListener(null);
    tvDrawCancelView = null;
    tvDrawEnsureView.setOnClickListener(null);
    tvDrawEnsureView = null;
  }
}
