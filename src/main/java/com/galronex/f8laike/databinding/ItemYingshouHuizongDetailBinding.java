/*
 * Binds the five TextViews of the item_yingshou_huizong_detail layout under its LinearLayout root.
 * Both inflate overloads inflate the layout and hand the result to bind. bind looks up
 * tv_new_add_vip, tv_old_vip_total_count, tv_title, tv_vip_fugou_lv and tv_vip_je in that order.
 * It throws on the first one that is absent, so a returned instance has every field set.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemYingshouHuizongDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewAddVip;

  @NonNull
  public final TextView tvOldVipTotalCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipFugouLv;

  @NonNull
  public final TextView tvVipJe;

  /**
   * Private; only bind calls it, after each view has been checked against null.
   */
  private ItemYingshouHuizongDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewAddVip, @NonNull TextView tvOldVipTotalCount, @NonNull TextView tvTitle,
      @NonNull TextView tvVipFugouLv, @NonNull TextView tvVipJe) {
    this.rootView = rootView;
    this.tvNewAddVip = tvNewAddVip;
    this.tvOldVipTotalCount = tvOldVipTotalCount;
    this.tvTitle = tvTitle;
    this.tvVipFugouLv = tvVipFugouLv;
    this.tvVipJe = tvVipJe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYingshouHuizongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYingshouHuizongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false; if attaching was requested,
    // addView does it just after.
    View root = inflater.inflate(R.layout.item_yingshou_huizong_detail, parent, false);
    // Passing attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYingshouHuizongDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because of this order, a layout lacking both tv_title and tv_vip_je reports tv_title. That
    // lookup fails first and breaks out before tv_vip_je is tried.
    missingId: {
      id = R.id.tv_new_add_vip;
      TextView tvNewAddVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddVip == null) {
        break missingId;
      }

      id = R.id.tv_old_vip_total_count;
      TextView tvOldVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_fugou_lv;
      TextView tvVipFugouLv = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFugouLv == null) {
        break missingId;
      }

      id = R.id.tv_vip_je;
      TextView tvVipJe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipJe == null) {
        break missingId;
      }

      return new ItemYingshouHuizongDetailBinding((LinearLayout) rootView, tvNewAddVip,
          tvOldVipTotalCount, tvTitle, tvVipFugouLv, tvVipJe);
    }
    // getResourceName gives the package-qualified name of the id left by the break, and the
    // exception message uses it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
