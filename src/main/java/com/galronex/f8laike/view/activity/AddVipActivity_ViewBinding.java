/*
 * Connects AddVipActivity's fields and click handler to the inflated layout and later disconnects
 * them. The constructor looks up required views in source, which defaults to the window's decor
 * view, and assigns six text and input fields plus llSd. It also routes taps on ll_sd, ll_bsd,
 * ll_gender, ll_dg and save to target.onClick through debouncing listeners. unbind nulls those
 * fields and listeners.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AddVipActivity_ViewBinding implements Unbinder {
  private AddVipActivity target;

  /**
   * References to the click targets are kept only so that unbind can detach their listeners.
   */
  private View llSdView;
  private View llBsdView;
  private View llGenderView;
  private View llDgView;
  private View saveView;

  public AddVipActivity_ViewBinding(AddVipActivity target) {
    // Uses the decor view, so the activity's content must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddVipActivity_ViewBinding(final AddVipActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDaoGou = Utils.findRequiredViewAsType(source, R.id.tv_gaogou, "field 'tvDaoGou'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // ll_sd is both a bound field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_sd, "field 'llSd' and method 'onClick'");
    target.llSd = Utils.castView(view, R.id.ll_sd, "field 'llSd'", LinearLayout.class);
    llSdView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on save triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bsd, "method 'onClick'");
    llBsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dg, "method 'onClick'");
    llDgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVipActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDaoGou = null;
    target.tvStore = null;
    target.tvGender = null;
    target.edtName = null;
    target.edtPhone = null;
    target.llSd = null;

    // Removing the listeners stops the views from holding references back to the activity.
    llSdView.setOnClickListener(null);
    llSdView = null;
    llBsdView.setOnClickListener(null);
    llBsdView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llDgView.setOnClickListener(null);
    llDgView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
