/*
 * Binds the add-clerk variant whose root is a DrawerLayout, holding the same clerk form views as
 * the plain add-clerk binding plus a search box, result list, refresh layout, an extra radio group
 * and several text and layout views. The inflate overloads inflate the layout and delegate to
 * bind, which resolves every required child by ID in a fixed order and either builds the holder or
 * throws naming the first missing ID. The root is held twice, as rootView behind getRoot and as
 * the public drawerLayout field, and both refer to the same DrawerLayout object.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and non-null, which bind guarantees by constructing an instance only
 * after all thirty-three child lookups succeed.
 */
public final class ActivityAddClerkHeadBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; it is the very object also published as
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RadioButton cbCashier;

  @NonNull
  public final RadioButton cbFemale;

  @NonNull
  public final RadioButton cbGuide;

  @NonNull
  public final RadioButton cbMale;

  @NonNull
  public final RadioButton cbShopowner;

  /**
   * Not looked up by ID: bind fills it by casting rootView, so it is identical to getRoot() rather
   * than a nested drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText etDiscountMax;

  @NonNull
  public final EditText etDiscountMin;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSignatureCode;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llQd;

  @NonNull
  public final LinearLayout llSd;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final RadioGroup rgClerkType;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * Refresh container from the SmartRefreshLayout library; like every field here it is required,
   * so a layout without sr_condition cannot be bound.
   */
  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final Switch swAll;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvSd;

  /**
   * Declared as ImageView despite its tv prefix, so only ImageView methods are available on it
   * without a cast.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private; the argument order must match the single call in bind, where rootView and
   * drawerLayout receive the same object.
   */
  private ActivityAddClerkHeadBinding(@NonNull DrawerLayout rootView,
      @NonNull RadioButton cbCashier, @NonNull RadioButton cbFemale, @NonNull RadioButton cbGuide,
      @NonNull RadioButton cbMale, @NonNull RadioButton cbShopowner,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtCode, @NonNull EditText edtSearch,
      @NonNull EditText etDiscountMax, @NonNull EditText etDiscountMin, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etSignatureCode, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llQd, @NonNull LinearLayout llSd, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llStatus, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvResult, @NonNull RadioGroup rgClerkType, @NonNull RadioGroup rgSex,
      @NonNull SmartRefreshLayout srCondition, @NonNull Switch swAll,
      @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine,
      @NonNull TextView tvQd, @NonNull TextView tvSd, @NonNull ImageView tvSearch,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.cbCashier = cbCashier;
    this.cbFemale = cbFemale;
    this.cbGuide = cbGuide;
    this.cbMale = cbMale;
    this.cbShopowner = cbShopowner;
    this.drawerLayout = drawerLayout;
    this.edtCode = edtCode;
    this.edtSearch = edtSearch;
    this.etDiscountMax = etDiscountMax;
    this.etDiscountMin = etDiscountMin;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSignatureCode = etSignatureCode;
    this.llCompany = llCompany;
    this.llQd = llQd;
    this.llSd = llSd;
    this.llSearch = llSearch;
    this.llStatus = llStatus;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.rgClerkType = rgClerkType;
    this.rgSex = rgSex;
    this.srCondition = srCondition;
    this.swAll = swAll;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvQd = tvQd;
    this.tvSd = tvSd;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same DrawerLayout that the drawerLayout field exposes.
    return rootView;
  }

  @NonNull
  public static ActivityAddClerkHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClerkHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent can supply layout parameters without adding the
    // view; the view is added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_clerk_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAddClerkHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id first and then searches the descendants of rootView; the first
    // null breaks out of the block with id still set to that view's ID. For example, if
    // sr_condition were absent, every lookup up to rg_sex would succeed, id would equal
    // R.id.sr_condition, and the message would name that resource.
    missingId: {
      id = R.id.cb_cashier;
      RadioButton cbCashier = ViewBindings.findChildViewById(rootView, id);
      if (cbCashier == null) {
        break missingId;
      }

      id = R.id.cb_female;
      RadioButton cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cb_guide;
      RadioButton cbGuide = ViewBindings.findChildViewById(rootView, id);
      if (cbGuide == null) {
        break missingId;
      }

      id = R.id.cb_male;
      RadioButton cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.cb_shopowner;
      RadioButton cbShopowner = ViewBindings.findChildViewById(rootView, id);
      if (cbShopowner == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because findChildViewById skips the view it
      // is given and searches only below it. A root that is not a DrawerLayout throws
      // ClassCastException here, after the five radio-button lookups have already run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.et_discount_max;
      EditText etDiscountMax = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountMax == null) {
        break missingId;
      }

      id = R.id.et_discount_min;
      EditText etDiscountMin = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountMin == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_signature_code;
      EditText etSignatureCode = ViewBindings.findChildViewById(rootView, id);
      if (etSignatureCode == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_qd;
      LinearLayout llQd = ViewBindings.findChildViewById(rootView, id);
      if (llQd == null) {
        break missingId;
      }

      id = R.id.ll_sd;
      LinearLayout llSd = ViewBindings.findChildViewById(rootView, id);
      if (llSd == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      // bind only finds the list; it sets no adapter or layout manager on it.
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.rg_clerk_type;
      RadioGroup rgClerkType = ViewBindings.findChildViewById(rootView, id);
      if (rgClerkType == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.sr_condition;
      SmartRefreshLayout srCondition = ViewBindings.findChildViewById(rootView, id);
      if (srCondition == null) {
        break missingId;
      }

      id = R.id.sw_all;
      Switch swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      id = R.id.tv_draw_cancel;
      TextView tvDrawCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCancel == null) {
        break missingId;
      }

      id = R.id.tv_draw_ensure;
      TextView tvDrawEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawEnsure == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      // The lookup is typed as ImageView, so if the view under tv_search is of another class, the
      // assignment fails with ClassCastException rather than reaching the null check.
      id = R.id.tv_search;
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast repeats the one made for drawerLayout, so both constructor arguments are the same
      // object.
      return new ActivityAddClerkHeadBinding((DrawerLayout) rootView, cbCashier, cbFemale, cbGuide,
          cbMale, cbShopowner, drawerLayout, edtCode, edtSearch, etDiscountMax, etDiscountMin,
          etName, etPhone, etSignatureCode, llCompany, llQd, llSd, llSearch, llStatus, radioOne,
          radioTwo, radiogroup, rcvResult, rgClerkType, rgSex, srCondition, swAll, tvDrawCancel,
          tvDrawEnsure, tvLine, tvQd, tvSd, tvSearch, tvTitle, tvYes);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // turns that ID into a readable name, and the failure is reported as a NullPointerException
    // instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
