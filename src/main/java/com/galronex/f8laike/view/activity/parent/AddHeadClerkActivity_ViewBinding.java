/*
 * Looks up sixteen views of AddHeadClerkActivity by id and assigns each to the matching field of
 * the target, then clears them all in unbind. Construction must happen after the activity's layout
 * is set, since every lookup is required. The target reference doubles as the bound flag: unbind
 * nulls it first, and a second unbind throws.
 */
package com.galronex.f8laike.view.activity.parent;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class AddHeadClerkActivity_ViewBinding implements Unbinder {
  private AddHeadClerkActivity target;

  public AddHeadClerkActivity_ViewBinding(AddHeadClerkActivity target) {
    // Uses the window's decor view as root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AddHeadClerkActivity_ViewBinding(AddHeadClerkActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field in quotes when the id is
    // absent or the view has another type.
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // Field and id names differ here (edtName to et_name, edtPhone to et_phone); a layout id
    // rename must be matched in these lookups.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPhone'", EditText.class);
    target.edtSignatureCode = Utils.findRequiredViewAsType(source, R.id.et_signature_code, "field 'edtSignatureCode'", EditText.class);
    target.edtDiscountMin = Utils.findRequiredViewAsType(source, R.id.et_discount_min, "field 'edtDiscountMin'", EditText.class);
    target.edtDiscountMax = Utils.findRequiredViewAsType(source, R.id.et_discount_max, "field 'edtDiscountMax'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rgClerkType = Utils.findRequiredViewAsType(source, R.id.rg_clerk_type, "field 'rgClerkType'", RadioGroup.class);
    // swStatus reads the switch with id sw_all, not one named for status.
    target.swStatus = Utils.findRequiredViewAsType(source, R.id.sw_all, "field 'swStatus'", Switch.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", RadioButton.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", RadioButton.class);
    target.cbShopowner = Utils.findRequiredViewAsType(source, R.id.cb_shopowner, "field 'cbShopowner'", RadioButton.class);
    target.cbCashier = Utils.findRequiredViewAsType(source, R.id.cb_cashier, "field 'cbCashier'", RadioButton.class);
    target.cbGuide = Utils.findRequiredViewAsType(source, R.id.cb_guide, "field 'cbGuide'", RadioButton.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  public void unbind() {
    AddHeadClerkActivity target = this.target;
    // target is cleared before the fields, so any later unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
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
  }
}
