/*
 * Binds the fragment_home_two_inner layout, whose root is a LinearLayout, to thirteen typed view
 * references. The static inflate methods inflate the layout and forward the tree to bind. bind
 * resolves each view by id in declaration order, stops at the first one that is absent, and then
 * throws with that view's resource name. Because construction happens only after every lookup
 * succeeds, code holding an instance can use any public field without a null check.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Final with a private constructor, so the static factories below are the only way to obtain an
 * instance, and each of them validates the view tree first.
 */
public final class FragmentHomeTwoInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartTable smartTable;

  @NonNull
  public final TextView tvBqczds;

  @NonNull
  public final TextView tvBqxfds;

  @NonNull
  public final TextView tvCzl;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvRetailChengjiao;

  @NonNull
  public final TextView tvRetailPingjunzhekou;

  @NonNull
  public final TextView tvRetailShaoshoushuliang;

  private FragmentHomeTwoInnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llNodata, @NonNull RecyclerView rcvHistoryCarType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull SmartTable smartTable, @NonNull TextView tvBqczds, @NonNull TextView tvBqxfds,
      @NonNull TextView tvCzl, @NonNull TextView tvJf, @NonNull TextView tvRetailChengjiao,
      @NonNull TextView tvRetailPingjunzhekou, @NonNull TextView tvRetailShaoshoushuliang) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llNodata = llNodata;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.smartTable = smartTable;
    this.tvBqczds = tvBqczds;
    this.tvBqxfds = tvBqxfds;
    this.tvCzl = tvCzl;
    this.tvJf = tvJf;
    this.tvRetailChengjiao = tvRetailChengjiao;
    this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
    this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller gets a detached tree and decides
    // where to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without adding the view to it yet.
    View root = inflater.inflate(R.layout.fragment_home_two_inner, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup: any break jumps past the
    // return to the error path, carrying the id of the view that was missing.
    missingId: {
      id = R.id.ll_empty;
      // findChildViewById searches only below rootView and gives null when rootView is not a
      // ViewGroup, so passing a single leaf view fails at this first step and the error names
      // ll_empty.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.smartTable;
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.tv_bqczds;
      TextView tvBqczds = ViewBindings.findChildViewById(rootView, id);
      if (tvBqczds == null) {
        break missingId;
      }

      id = R.id.tv_bqxfds;
      TextView tvBqxfds = ViewBindings.findChildViewById(rootView, id);
      if (tvBqxfds == null) {
        break missingId;
      }

      id = R.id.tv_czl;
      TextView tvCzl = ViewBindings.findChildViewById(rootView, id);
      if (tvCzl == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_retail_chengjiao;
      TextView tvRetailChengjiao = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailChengjiao == null) {
        break missingId;
      }

      id = R.id.tv_retail_pingjunzhekou;
      TextView tvRetailPingjunzhekou = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPingjunzhekou == null) {
        break missingId;
      }

      id = R.id.tv_retail_shaoshoushuliang;
      TextView tvRetailShaoshoushuliang = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailShaoshoushuliang == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Reordering either side
      // silently swaps same-typed views, because eleven of the thirteen parameters share a type
      // with at least one other.
      return new FragmentHomeTwoInnerBinding((LinearLayout) rootView, llEmpty, llNodata,
          rcvHistoryCarType, refreshLayout, relativeLayout, smartTable, tvBqczds, tvBqxfds, tvCzl,
          tvJf, tvRetailChengjiao, tvRetailPingjunzhekou, tvRetailShaoshoushuliang);
    }
    // The integer id is converted to a readable resource name so the exception message points to
    // the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
