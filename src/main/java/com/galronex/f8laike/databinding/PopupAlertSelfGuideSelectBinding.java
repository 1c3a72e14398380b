/*
 * Wraps the guide-selection popup layout so a caller can reach its cancel image, its list and its
 * confirm text as typed final fields. Construction runs only through bind, which both inflate
 * overloads call after inflating. bind checks that all three children exist under the root and
 * that the root can be cast to LinearLayout. getRoot returns that root for use as the popup's
 * content.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

import java.lang.String;

public final class PopupAlertSelfGuideSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelfCancel;

  @NonNull
  public final RecyclerView rvGuideList;

  @NonNull
  public final TextView tvPayConfirm;

  private PopupAlertSelfGuideSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelfCancel, @NonNull RecyclerView rvGuideList, @NonNull TextView tvPayConfirm) {
    this.rootView = rootView;
    this.ivSelfCancel = ivSelfCancel;
    this.rvGuideList = rvGuideList;
    this.tvPayConfirm = tvPayConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertSelfGuideSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertSelfGuideSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root and not the parent. Passing
    // parent still lets the root's layout attributes be read against it.
    View root = inflater.inflate(R.layout.popup_alert_self_guide_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertSelfGuideSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if several ids are absent the exception names the first one.
    // For example, with both rv_guide_list and tv_pay_confirm missing, the message reports
    // rv_guide_list.
    missingId: {
      id = R.id.iv_self_cancel;
      ImageView ivSelfCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfCancel == null) {
        break missingId;
      }

      id = R.id.rv_guide_list;
      RecyclerView rvGuideList = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideList == null) {
        break missingId;
      }

      id = R.id.tv_pay_confirm;
      TextView tvPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPayConfirm == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, and fails with ClassCastException
      // if it is not.
      return new PopupAlertSelfGuideSelectBinding((LinearLayout) rootView, ivSelfCancel, rvGuideList, tvPayConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
