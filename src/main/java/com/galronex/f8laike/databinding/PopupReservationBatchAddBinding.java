/*
 * Gives typed access to the views of the popup_reservation_batch_add layout. Both inflate
 * overloads end in bind, which looks up seven required children by id in a fixed order inside a
 * labeled block. Each field is set once through the private constructor, so a binding that was
 * built never holds a null view. If a child is missing, bind stops at that child and throws with
 * its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupReservationBatchAddBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout there; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuideMore;

  @NonNull
  public final LinearLayout llSelectYycc;

  @NonNull
  public final LinearLayout llVipCode;

  @NonNull
  public final TextView tvDaiMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSelectGuide;

  @NonNull
  public final TextView tvYes;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private PopupReservationBatchAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuideMore, @NonNull LinearLayout llSelectYycc,
      @NonNull LinearLayout llVipCode, @NonNull TextView tvDaiMoney, @NonNull TextView tvNo,
      @NonNull TextView tvSelectGuide, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivGuideMore = ivGuideMore;
    this.llSelectYycc = llSelectYycc;
    this.llVipCode = llVipCode;
    this.tvDaiMoney = tvDaiMoney;
    this.tvNo = tvNo;
    this.tvSelectGuide = tvSelectGuide;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReservationBatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReservationBatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs; a given parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.popup_reservation_batch_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReservationBatchAddBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_guide_more;
      ImageView ivGuideMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideMore == null) {
        break missingId;
      }

      id = R.id.ll_select_yycc;
      LinearLayout llSelectYycc = ViewBindings.findChildViewById(rootView, id);
      if (llSelectYycc == null) {
        break missingId;
      }

      id = R.id.ll_vip_code;
      LinearLayout llVipCode = ViewBindings.findChildViewById(rootView, id);
      if (llVipCode == null) {
        break missingId;
      }

      id = R.id.tv_dai_money;
      TextView tvDaiMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiMoney == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_select_guide;
      TextView tvSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGuide == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopupReservationBatchAddBinding((LinearLayout) rootView, ivGuideMore, llSelectYycc,
          llVipCode, tvDaiMoney, tvNo, tvSelectGuide, tvYes);
    }
    // For example, if tv_no is absent, id still holds R.id.tv_no, and the message ends with that
    // resource's full name, ending in id/tv_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
