/*
 * Looks up each required view of AddClerkActivity's layout, stores it in the matching activity
 * field, and sends clicks on the tv_yes view to the activity's onClick. The one-argument
 * constructor searches from the window's decor view, so the activity's content view must already
 * be set. Lookups go through ButterKnife's required-view helpers, which throw if an id is missing
 * or the view has the wrong type, and name the field in the message. unbind reverses the work by
 * nulling every field and detaching the click listener, and it may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AddClerkActivity_ViewBinding implements Unbinder {
  private AddClerkActivity target;

  /**
   * Held apart from target.tvYes so that unbind can still detach the listener after the activity
   * field has been cleared.
   */
  private View tvYesView;

  @UiThread
  public AddClerkActivity_ViewBinding(AddClerkActivity target) {
    // Passes the decor view as the search root, since it holds the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClerkActivity_ViewBinding(final AddClerkActivity target, View source) {
    this.target = target;

    View view;
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPhone'", EditText.class);
    target.edtSignatureCode = Utils.findRequiredViewAsType(source, R.id.et_signature_code, "field 'edtSignatureCode'", EditText.class);
    target.edtDiscountMin = Utils.findRequiredViewAsType(source, R.id.et_discount_min, "field 'edtDiscountMin'", EditText.class);
    target.edtDiscountMax = Utils.findRequiredViewAsType(source, R.id.et_discount_max, "field 'edtDiscountMax'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rgClerkType = Utils.findRequiredViewAsType(source, R.id.rg_clerk_type, "field 'rgClerkType'", RadioGroup.class);
    // The field swStatus is bound to the id sw_all, so the two names differ; a change to either
    // side must keep this pairing.
    target.swStatus = Utils.findRequiredViewAsType(source, R.id.sw_all, "field 'swStatus'", Switch.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", RadioButton.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", RadioButton.class);
    target.cbShopowner = Utils.findRequiredViewAsType(source, R.id.cb_shopowner, "field 'cbShopowner'", RadioButton.class);
    target.cbCashier = Utils.findRequiredViewAsType(source, R.id.cb_cashier, "field 'cbCashier'", RadioButton.class);
    target.cbGuide = Utils.findRequiredViewAsType(source, R.id.cb_guide, "field 'cbGuide'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished
    // handling the previous one, so a fast double tap calls onClick once.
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
    AddClerkActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching an activity that
    // is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtSignatureCode = null;
    target.edtDiscountMin = null;
    target.edtDiscountMax = null;
    target.rgSex = null;
    target.rgClerkType = null;
    target.swStatus = null;
    target.llStatus = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.cbShopowner = null;
    target.cbCashier = null;
    target.cbGuide = null;
    target.tvYes = null;

    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
