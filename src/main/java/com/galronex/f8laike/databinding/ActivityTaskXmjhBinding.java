package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The type Activity task xmjh binding.
 */
public final class ActivityTaskXmjhBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  /**
   * The Cb task all.
   */
  public final CheckBox cbTaskAll;
  
  /**
   * The Cb task expire.
   */
  public final CheckBox cbTaskExpire;
  
  /**
   * The Cb task visit.
   */
  public final CheckBox cbTaskVisit;
  
  /**
   * The Refresh.
   */
  public final SmartRefreshLayout refresh;
  
  /**
   * The Rv gwgh child.
   */
  public final RecyclerView rvGwghChild;
  
  /**
   * The Tv member call.
   */
  public final TextView tvMemberCall;
  
  /**
   * The Tv member call coupons.
   */
  public final TextView tvMemberCallCoupons;
  
  /**
   * The Tv member msg.
   */
  public final TextView tvMemberMsg;
  
  /**
   * The Tv member num.
   */
  public final TextView tvMemberNum;
  
  /**
   * Private; only bind calls this, after all nine views have been found.
   */
  private ActivityTaskXmjhBinding(LinearLayout rootView, CheckBox cbTaskAll, CheckBox cbTaskExpire,
      CheckBox cbTaskVisit, SmartRefreshLayout refresh, RecyclerView rvGwghChild,
      TextView tvMemberCall, TextView tvMemberCallCoupons, TextView tvMemberMsg,
      TextView tvMemberNum) {
    this.rootView = rootView;
    this.cbTaskAll = cbTaskAll;
    this.cbTaskExpire = cbTaskExpire;
    this.cbTaskVisit = cbTaskVisit;
    this.refresh = refresh;
    this.rvGwghChild = rvGwghChild;
    this.tvMemberCall = tvMemberCall;
    this.tvMemberCallCoupons = tvMemberCallCoupons;
    this.tvMemberMsg = tvMemberMsg;
    this.tvMemberNum = tvMemberNum;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflate activity task xmjh binding.
   *
   * @param inflater the inflater
   * @return the activity task xmjh binding
   */
  public static ActivityTaskXmjhBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate activity task xmjh binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity task xmjh binding
   */
  public static ActivityTaskXmjhBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so the parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_task_xmjh, parent, false);
    if (attachToParent) {
      // Callers passing true must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Bind activity task xmjh binding.
   *
   * @param rootView the root view
   * @return the activity task xmjh binding
   */
  public static ActivityTaskXmjhBinding bind(View rootView) {
    int id;
    missingId: {
      // The checks run in a fixed order and stop at the first absent view. Each lookup searches
      // only below rootView, and id always holds the view being looked for.
      id = R.id.cb_task_all;
      CheckBox cbTaskAll = ViewBindings.findChildViewById(rootView, id);
      if (cbTaskAll == null) {
        break missingId;
      }
      
      id = R.id.cb_task_expire;
      CheckBox cbTaskExpire = ViewBindings.findChildViewById(rootView, id);
      if (cbTaskExpire == null) {
        break missingId;
      }
      
      id = R.id.cb_task_visit;
      CheckBox cbTaskVisit = ViewBindings.findChildViewById(rootView, id);
      if (cbTaskVisit == null) {
        break missingId;
      }
      
      // R.id.refresh is also used by another layout. The lookup is confined to this rootView, so
      // the shared id does not pick up a view from elsewhere.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      
      id = R.id.rv_gwgh_child;
      RecyclerView rvGwghChild = ViewBindings.findChildViewById(rootView, id);
      if (rvGwghChild == null) {
        break missingId;
      }
      
      id = R.id.tv_member_call;
      TextView tvMemberCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCall == null) {
        break missingId;
      }
      
      id = R.id.tv_member_call_coupons;
      TextView tvMemberCallCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCallCoupons == null) {
        break missingId;
      }
      
      id = R.id.tv_member_msg;
      TextView tvMemberMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMsg == null) {
        break missingId;
      }
      
      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }
      
      // The cast to LinearLayout must match the root element of activity_task_xmjh, or this throws
      // ClassCastException.
      return new ActivityTaskXmjhBinding((LinearLayout) rootView, cbTaskAll, cbTaskExpire,
          cbTaskVisit, refresh, rvGwghChild, tvMemberCall, tvMemberCallCoupons, tvMemberMsg,
          tvMemberNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming its id, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
