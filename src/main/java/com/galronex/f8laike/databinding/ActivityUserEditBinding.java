/*
 * Wraps a layout with a DrawerLayout root and resolves its required child views into typed public
 * fields: EditTexts, LinearLayout containers, a RadioGroup with two buttons, a RecyclerView, a
 * SmartRefreshLayout, and several TextViews and ImageViews. The inflate overloads inflate the
 * layout and pass its root to bind, which also accepts a view inflated elsewhere. bind resolves
 * each id in one fixed order. The first absent id ends the search and is reported by resource
 * name, while success hands all views to the private constructor. Every field is final, so the
 * binding stays tied to the views found at bind time.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserEditBinding implements ViewBinding {
  /**
   * Same instance as drawerLayout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The EditText fields give direct access to the input views. Their contents are not read or
   * checked here; only the views' presence is.
   */
  @NonNull
  public final EditText edtRoleDayBb;

  @NonNull
  public final EditText edtRoleDayDj;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etErp;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRole;

  @NonNull
  public final ImageView imgMeauBb;

  @NonNull
  public final ImageView imgMeauDj;

  /**
   * Each LinearLayout field is required like every other view, so removing one of these containers
   * from the layout makes bind throw even if no caller uses the field.
   */
  @NonNull
  public final LinearLayout llErp;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llUserGuild;

  @NonNull
  public final LinearLayout llUserReadDay;

  @NonNull
  public final LinearLayout llUserStore;

  @NonNull
  public final LinearLayout llUserType;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * rcvResult and srCondition are bound as plain views. No adapter, layout manager or refresh
   * listener is set here, so the caller must attach these before the list can show anything.
   */
  @NonNull
  public final RecyclerView rcvResult;

  /**
   * Typed as TextView, so the view under this id may be a TextView or any subclass of it, such as
   * Button.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  /**
   * Typed as ImageView, so the view with id tv_search must be an ImageView or a subclass. A
   * TextView under that id would fail in bind with ClassCastException.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserGuild;

  @NonNull
  public final TextView tvUserStore;

  @NonNull
  public final TextView tvUserType;

  /**
   * Only bind calls this, with all views found. The thirty-three arguments follow the field order,
   * and long runs share a type (eight EditTexts, seven LinearLayouts), so a swapped pair would
   * compile but silently cross-wire two fields.
   */
  private ActivityUserEditBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText edtRoleDayBb, @NonNull EditText edtRoleDayDj, @NonNull EditText edtSearch,
      @NonNull EditText etAccount, @NonNull EditText etErp, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etRole, @NonNull ImageView imgMeauBb,
      @NonNull ImageView imgMeauDj, @NonNull LinearLayout llErp, @NonNull LinearLayout llRole,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llUserGuild,
      @NonNull LinearLayout llUserReadDay, @NonNull LinearLayout llUserStore,
      @NonNull LinearLayout llUserType, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvResult, @NonNull TextView save,
      @NonNull SmartRefreshLayout srCondition, @NonNull TextView tvDrawCancel,
      @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine, @NonNull ImageView tvSearch,
      @NonNull TextView tvTitle, @NonNull TextView tvUserGuild, @NonNull TextView tvUserStore,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtRoleDayBb = edtRoleDayBb;
    this.edtRoleDayDj = edtRoleDayDj;
    this.edtSearch = edtSearch;
    this.etAccount = etAccount;
    this.etErp = etErp;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRole = etRole;
    this.imgMeauBb = imgMeauBb;
    this.imgMeauDj = imgMeauDj;
    this.llErp = llErp;
    this.llRole = llRole;
    this.llSearch = llSearch;
    this.llUserGuild = llUserGuild;
    this.llUserReadDay = llUserReadDay;
    this.llUserStore = llUserStore;
    this.llUserType = llUserType;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.save = save;
    this.srCondition = srCondition;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvUserGuild = tvUserGuild;
    this.tvUserStore = tvUserStore;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same object as drawerLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is not among its own children, so findChildViewById would not find it; it is cast
      // instead. A root that is not a DrawerLayout throws ClassCastException before any id is
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edt_role_day_bb;
      // Lookups run in a fixed order. Adding a view to this binding means adding a field, a
      // constructor parameter, a lookup here and an argument in the return, all in matching
      // positions.
      EditText edtRoleDayBb = ViewBindings.findChildViewById(rootView, id);
      if (edtRoleDayBb == null) {
        break missingId;
      }

      id = R.id.edt_role_day_dj;
      EditText edtRoleDayDj = ViewBindings.findChildViewById(rootView, id);
      if (edtRoleDayDj == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_erp;
      EditText etErp = ViewBindings.findChildViewById(rootView, id);
      if (etErp == null) {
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

      id = R.id.et_role;
      EditText etRole = ViewBindings.findChildViewById(rootView, id);
      if (etRole == null) {
        break missingId;
      }

      id = R.id.img_meau_bb;
      ImageView imgMeauBb = ViewBindings.findChildViewById(rootView, id);
      if (imgMeauBb == null) {
        break missingId;
      }

      id = R.id.img_meau_dj;
      ImageView imgMeauDj = ViewBindings.findChildViewById(rootView, id);
      if (imgMeauDj == null) {
        break missingId;
      }

      id = R.id.ll_erp;
      LinearLayout llErp = ViewBindings.findChildViewById(rootView, id);
      if (llErp == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_user_guild;
      LinearLayout llUserGuild = ViewBindings.findChildViewById(rootView, id);
      if (llUserGuild == null) {
        break missingId;
      }

      id = R.id.ll_user_read_day;
      LinearLayout llUserReadDay = ViewBindings.findChildViewById(rootView, id);
      if (llUserReadDay == null) {
        break missingId;
      }

      id = R.id.ll_user_store;
      LinearLayout llUserStore = ViewBindings.findChildViewById(rootView, id);
      if (llUserStore == null) {
        break missingId;
      }

      id = R.id.ll_user_type;
      LinearLayout llUserType = ViewBindings.findChildViewById(rootView, id);
      if (llUserType == null) {
        break missingId;
      }

      id = R.id.radio_one;
      // On a miss, the block exits with id set to radio_one, and later views, including
      // radiogroup, are not searched.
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
      // radiogroup is looked up after radioOne and radioTwo. If the buttons and the group are all
      // missing, the error names radio_one, not the group.
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sr_condition;
      // Like every lookup, this one requires a view somewhere below the root. A SmartRefreshLayout
      // nested deep in the drawer content is still found, because each child's subtree is
      // searched.
      SmartRefreshLayout srCondition = ViewBindings.findChildViewById(rootView, id);
      if (srCondition == null) {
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

      id = R.id.tv_search;
      // Unlike the other tv_ ids, this lookup expects an ImageView. A type mismatch here therefore
      // surfaces as ClassCastException, not as the missing-view NullPointerException.
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_guild;
      TextView tvUserGuild = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuild == null) {
        break missingId;
      }

      id = R.id.tv_user_store;
      TextView tvUserStore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStore == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null, so every field of the new
      // binding is set.
      return new ActivityUserEditBinding((DrawerLayout) rootView, drawerLayout, edtRoleDayBb,
          edtRoleDayDj, edtSearch, etAccount, etErp, etName, etPhone, etRole, imgMeauBb,
          imgMeauDj, llErp, llRole, llSearch, llUserGuild, llUserReadDay, llUserStore, llUserType,
          radioOne, radioTwo, radiogroup, rcvResult, save, srCondition, tvDrawCancel, tvDrawEnsure,
          tvLine, tvSearch, tvTitle, tvUserGuild, tvUserStore, tvUserType);
    }
    // id holds the first missing id in lookup order. If et_phone is absent, the message names
    // et_phone even when et_role and later ids are absent too, since the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception's message is the fixed prefix followed by the resource name found above, so
    // the failing view can be identified without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
