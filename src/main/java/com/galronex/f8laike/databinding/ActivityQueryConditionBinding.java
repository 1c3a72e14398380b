/*
 * Binds the activity_query_condition layout, which has a DrawerLayout root. The code turns either
 * a freshly inflated tree or a supplied view into an object with one non-null public field per
 * required child. Both inflate overloads finish in bind, and bind finds every child in a fixed
 * order before calling the private constructor. If any lookup comes back null, no instance is
 * built; a NullPointerException names that view's resource id instead. The DrawerLayout root is
 * returned both by getRoot and by the drawerLayout field.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityQueryConditionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  /**
   * Refers to the same object as rootView, because bind casts the root view for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvQueryCondition;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Required like every other field; a layout without tv_add_attribute cannot be bound by this
   * class.
   */
  @NonNull
  public final TextView tvAddAttribute;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvLine;

  /**
   * Typed as ImageView even though its name starts with tv.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all lookups have succeeded. Keep the parameter order in step with
   * the call that ends bind.
   */
  private ActivityQueryConditionBinding(@NonNull DrawerLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText edtSearch, @NonNull LinearLayout llSearch, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvQueryCondition, @NonNull RecyclerView rcvResult,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAddAttribute,
      @NonNull TextView tvClear, @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure,
      @NonNull TextView tvEnsure, @NonNull TextView tvLine, @NonNull ImageView tvSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvQueryCondition = rcvQueryCondition;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.tvAddAttribute = tvAddAttribute;
    this.tvClear = tvClear;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvEnsure = tvEnsure;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. The parent argument is still used
    // to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_query_condition, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id first, so when a break exits the block, id holds the view that
    // was not found. Lookups after it are skipped.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a DrawerLayout. It runs only after
      // cb_all_select has been found, so that missing view is reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.rcv_query_condition;
      RecyclerView rcvQueryCondition = ViewBindings.findChildViewById(rootView, id);
      if (rcvQueryCondition == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Sits between the refreshLayout and tv_clear lookups. When several views are missing, this
      // order decides which one the exception names.
      id = R.id.tv_add_attribute;
      TextView tvAddAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttribute == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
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

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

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

      // Repeats the cast from above, so rootView and drawerLayout hold the same instance.
      return new ActivityQueryConditionBinding((DrawerLayout) rootView, cbAllSelect, drawerLayout,
          edtSearch, llSearch, radioOne, radioTwo, radiogroup, rcvQueryCondition, rcvResult,
          refreshLayout, tvAddAttribute, tvClear, tvDrawCancel, tvDrawEnsure, tvEnsure, tvLine,
          tvSearch, tvTitle);
    }
    // Converts the failed id into a resource name such as "com.galronex.f8laike:id/tv_add_attribute"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id. The caller never receives a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
