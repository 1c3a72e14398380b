/*
 * Connects an AdjustVipPointActivity to its layout. The constructor stores four views in the
 * activity's fields and sends clicks on three views to the activity's single onClick. unbind
 * undoes both steps and can run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AdjustVipPointActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AdjustVipPointActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later.
   */
  private View edtRqView;

  private View tvYesView;

  private View llRqView;

  public AdjustVipPointActivity_ViewBinding(AdjustVipPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustVipPointActivity_ViewBinding(final AdjustVipPointActivity target, View source) {
    this.target = target;

    View view;
    target.edtPoint = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPoint'", EditText.class);
    target.edtFrom = Utils.findRequiredViewAsType(source, R.id.et_signature_code, "field 'edtFrom'", EditText.class);
    // The edt_code view is both a bound field and a click target, so it is looked up once and then
    // cast rather than found twice.
    view = Utils.findRequiredView(source, R.id.edt_code, "field 'edtRq' and method 'onClick'");
    target.edtRq = Utils.castView(view, R.id.edt_code, "field 'edtRq'", TextView.class);
    edtRqView = view;
    // Every handler forwards to the same onClick, which has to tell views apart by the passed
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rq, "method 'onClick'");
    llRqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjustVipPointActivity target = this.target;
    // Reading the field and then nulling it makes a repeated unbind throw instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPoint = null;
    target.edtFrom = null;
    target.edtRq = null;
    target.rgSex = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop keeping it reachable.
    edtRqView.setOnClickListener(null);
    edtRqView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    llRqView.setOnClickListener(null);
    llRqView = null;
  }
}
