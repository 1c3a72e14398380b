/*
 * Holds typed, final references to the views of the activity_add_customer layout, whose root is a
 * DrawerLayout. Callers get an instance from inflate, which inflates the layout and hands the root
 * to bind, or from bind directly on a view tree they already have. bind looks up twenty-one child
 * views by id in a fixed order. Only when every lookup succeeds does it pass them to the private
 * constructor; otherwise it throws a NullPointerException naming the first id it could not find.
 * The root is held twice, as rootView for getRoot and as the public drawerLayout field.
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

/**
 * Instances exist only fully populated: the constructor is private and is reached only from bind
 * after every lookup succeeded, so no field is null.
 */
public final class ActivityAddCustomerBinding implements ViewBinding {
  /**
   * It is the same object as drawerLayout, because bind passes one cast of the root view for both
   * arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBsd;

  @NonNull
  public final LinearLayout llCustomerMore;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final RecyclerView rvCustomerMore;

  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLine;

  /**
   * Declared as an ImageView despite the tv prefix, so only ImageView methods are available on it
   * without a cast.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references and does no checks of its own, so it relies on bind having verified
   * each view.
   */
  private ActivityAddCustomerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull EditText edtSearch, @NonNull ImageView ivMore, @NonNull LinearLayout llBsd,
      @NonNull LinearLayout llCustomerMore, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llSearch, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcvResult,
      @NonNull RecyclerView rvCustomerMore, @NonNull SmartRefreshLayout srCondition,
      @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull TextView tvGender,
      @NonNull TextView tvLine, @NonNull ImageView tvSearch, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtSearch = edtSearch;
    this.ivMore = ivMore;
    this.llBsd = llBsd;
    this.llCustomerMore = llCustomerMore;
    this.llGender = llGender;
    this.llSearch = llSearch;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.rvCustomerMore = rvCustomerMore;
    this.srCondition = srCondition;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvGender = tvGender;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created detached, with no parent to build
    // its LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // always receives the DrawerLayout; the parent here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    // Attaching with a null parent fails with a NullPointerException at addView, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view leaves the block and is reported.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given view is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // findChildViewById searches the root's descendants, not the root itself. Because lookups
      // run in this order, if edt_name and tv_time are both absent, only edt_name is named in the
      // exception.
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_bsd;
      LinearLayout llBsd = ViewBindings.findChildViewById(rootView, id);
      if (llBsd == null) {
        break missingId;
      }

      id = R.id.ll_customer_more;
      LinearLayout llCustomerMore = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerMore == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.rv_customer_more;
      RecyclerView rvCustomerMore = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerMore == null) {
        break missingId;
      }

      id = R.id.sr_condition;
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

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_search;
      // A view with this id that is not an ImageView fails here with ClassCastException instead of
      // reaching the missing-view report.
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null views, which is what keeps the
      // @NonNull fields true.
      return new ActivityAddCustomerBinding((DrawerLayout) rootView, drawerLayout, edtName,
          edtPhone, edtSearch, ivMore, llBsd, llCustomerMore, llGender, llSearch, radioOne,
          radioTwo, radiogroup, rcvResult, rvCustomerMore, srCondition, tvDrawCancel, tvDrawEnsure,
          tvGender, tvLine, tvSearch, tvTime, tvTitle);
    }
    // getResourceName gives the qualified name. For example, a missing edt_phone is reported as
    // com.galronex.f8laike:id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // The labelled block ends in a return, so this line is reached only through a break, and id
    // then holds the id of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
