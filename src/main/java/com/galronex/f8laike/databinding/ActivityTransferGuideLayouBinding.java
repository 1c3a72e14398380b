package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The type Activity transfer guide layou binding.
 */
public final class ActivityTransferGuideLayouBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  /**
   * The Edt search.
   */
  public final EditText edtSearch;
  
  /**
   * The Iv queryconditions.
   */
  public final ImageView ivQueryconditions;
  
  /**
   * The Iv search btn.
   */
  public final ImageView ivSearchBtn;
  
  /**
   * The Iv search cancel.
   */
  public final ImageView ivSearchCancel;
  
  /**
   * The Ll search.
   */
  public final LinearLayout llSearch;
  
  /**
   * The Refresh.
   */
  public final SmartRefreshLayout refresh;
  
  /**
   * The Rv guide kehu.
   */
  public final RecyclerView rvGuideKehu;
  
  /**
   * The Tv search more.
   */
  public final TextView tvSearchMore;
  
  /**
   * The Tv select cancel.
   */
  public final TextView tvSelectCancel;
  
  /**
   * The Tv select guider.
   */
  public final TextView tvSelectGuider;
  
  /**
   * Private; bind is the only caller and has already found all ten views.
   */
  private ActivityTransferGuideLayouBinding(LinearLayout rootView, EditText edtSearch,
      ImageView ivQueryconditions, ImageView ivSearchBtn, ImageView ivSearchCancel,
      LinearLayout llSearch, SmartRefreshLayout refresh, RecyclerView rvGuideKehu,
      TextView tvSearchMore, TextView tvSelectCancel, TextView tvSelectGuider) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivQueryconditions = ivQueryconditions;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llSearch = llSearch;
    this.refresh = refresh;
    this.rvGuideKehu = rvGuideKehu;
    this.tvSearchMore = tvSearchMore;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectGuider = tvSelectGuider;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflate activity transfer guide layou binding.
   *
   * @param inflater the inflater
   * @return the activity transfer guide layou binding
   */
  public static ActivityTransferGuideLayouBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate activity transfer guide layou binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity transfer guide layou binding
   */
  public static ActivityTransferGuideLayouBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so the parent supplies LayoutParams only; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_transfer_guide_layou, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Bind activity transfer guide layou binding.
   *
   * @param rootView the root view
   * @return the activity transfer guide layou binding
   */
  public static ActivityTransferGuideLayouBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step assigns id first and breaks on the first absent view, so later views are never
      // looked up and the message names that first one.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }
      
      id = R.id.iv_queryconditions;
      ImageView ivQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryconditions == null) {
        break missingId;
      }
      
      id = R.id.iv_search_btn;
      ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBtn == null) {
        break missingId;
      }
      
      id = R.id.iv_search_cancel;
      ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }
      
      // The ll_search view must be a LinearLayout, just as the three iv_ views must be ImageViews.
      // A mismatched type throws ClassCastException here.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }
      
      // R.id.refresh appears in other layouts too. The search is limited to views below this
      // rootView, so it resolves within activity_transfer_guide_layou only.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      
      id = R.id.rv_guide_kehu;
      RecyclerView rvGuideKehu = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideKehu == null) {
        break missingId;
      }
      
      id = R.id.tv_search_more;
      TextView tvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMore == null) {
        break missingId;
      }
      
      id = R.id.tv_select_cancel;
      TextView tvSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCancel == null) {
        break missingId;
      }
      
      id = R.id.tv_select_guider;
      TextView tvSelectGuider = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGuider == null) {
        break missingId;
      }
      
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTransferGuideLayouBinding((LinearLayout) rootView, edtSearch,
          ivQueryconditions, ivSearchBtn, ivSearchCancel, llSearch, refresh, rvGuideKehu,
          tvSearchMore, tvSelectCancel, tvSelectGuider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here, at bind time, rather than as a null field later in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
