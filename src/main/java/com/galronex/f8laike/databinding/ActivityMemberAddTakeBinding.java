/*
 * Binds the activity_member_add_take layout, whose root is a DrawerLayout holding search inputs, a
 * take-number field, two radio buttons with their group, a refreshable result list and several
 * labels. Callers go through either inflate overload or call bind directly. bind resolves every
 * child by id in a fixed order and returns an instance only when all twenty are present. The root
 * is exposed twice, through getRoot and through the drawerLayout field, and both point at the same
 * object.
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

public final class ActivityMemberAddTakeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText etTakeNum;

  @NonNull
  public final LinearLayout llGoodsSelect;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTakeTotal;

  @NonNull
  public final LinearLayout llYwy;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvLine;

  /**
   * Typed as ImageView, so the view with id tv_search must be an ImageView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYwy;

  /**
   * Takes the root and drawerLayout as separate parameters even though bind passes the same object
   * for both.
   */
  private ActivityMemberAddTakeBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull EditText etTakeNum, @NonNull LinearLayout llGoodsSelect,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTakeTotal,
      @NonNull LinearLayout llYwy, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcvResult,
      @NonNull SmartRefreshLayout srCondition, @NonNull TextView tvDrawCancel,
      @NonNull TextView tvDrawEnsure, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvLine, @NonNull ImageView tvSearch, @NonNull TextView tvTakeTime,
      @NonNull TextView tvTitle, @NonNull TextView tvYwy) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.etTakeNum = etTakeNum;
    this.llGoodsSelect = llGoodsSelect;
    this.llSearch = llSearch;
    this.llTakeTotal = llTakeTotal;
    this.llYwy = llYwy;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.srCondition = srCondition;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTakeTime = tvTakeTime;
    this.tvTitle = tvTitle;
    this.tvYwy = tvYwy;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAddTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberAddTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the add is done separately below,
    // and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_member_add_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAddTakeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is cast before any id lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException at once, not with a missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here each view is searched for under rootView in the order written; the first null
      // jumps to the error path with id still naming that view.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.et_take_num;
      EditText etTakeNum = ViewBindings.findChildViewById(rootView, id);
      if (etTakeNum == null) {
        break missingId;
      }

      id = R.id.ll_goods_select;
      LinearLayout llGoodsSelect = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSelect == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_take_total;
      LinearLayout llTakeTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTakeTotal == null) {
        break missingId;
      }

      id = R.id.ll_ywy;
      LinearLayout llYwy = ViewBindings.findChildViewById(rootView, id);
      if (llYwy == null) {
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

      id = R.id.sr_condition;
      // Typed as SmartRefreshLayout, so the view with id sr_condition must be that class or a
      // subclass, or the assignment throws ClassCastException.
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

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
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

      id = R.id.tv_take_time;
      TextView tvTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout again here, giving the same object already held in
      // drawerLayout.
      return new ActivityMemberAddTakeBinding((DrawerLayout) rootView, drawerLayout, edtSearch,
          etTakeNum, llGoodsSelect, llSearch, llTakeTotal, llYwy, radioOne, radioTwo, radiogroup,
          rcvResult, srCondition, tvDrawCancel, tvDrawEnsure, tvGoodsName, tvGoodsNum, tvLine,
          tvSearch, tvTakeTime, tvTitle, tvYwy);
    }
    // Only the first missing view is named. If just tv_ywy is absent, all nineteen earlier lookups
    // succeed and the message ends in id/tv_ywy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
