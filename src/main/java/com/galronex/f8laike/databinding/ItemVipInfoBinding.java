/*
 * Wraps the item_vip_info layout, whose LinearLayout root holds two LinearLayouts and ten
 * TextViews, and keeps each of those twelve children in a final field so callers reach them
 * without repeated lookups. Both inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind resolves every child id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. No text, listeners or visibility are
 * set here.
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

public final class ItemVipInfoBinding implements ViewBinding {
  /**
   * Root of the item. It is the same object bind received, cast to LinearLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectVip;

  /**
   * Typed LinearLayout rather than TextView because bind finds it under tv_daogou_detail with a
   * LinearLayout variable.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewAddVip;

  @NonNull
  public final TextView tvOldVipTotalCount;

  @NonNull
  public final TextView tvVipAdd;

  @NonNull
  public final TextView tvVipFugou;

  @NonNull
  public final TextView tvVipFugouLv;

  @NonNull
  public final TextView tvVipJe;

  @NonNull
  public final TextView tvVipTotalCount;

  @NonNull
  public final TextView tvVipXiao;

  @NonNull
  public final TextView tvVipXiaofei;

  /**
   * Private, so instances come only from bind, and by then every argument has been checked for
   * null.
   */
  private ItemVipInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSelectVip,
      @NonNull LinearLayout tvDaogouDetail, @NonNull TextView tvName,
      @NonNull TextView tvNewAddVip, @NonNull TextView tvOldVipTotalCount,
      @NonNull TextView tvVipAdd, @NonNull TextView tvVipFugou, @NonNull TextView tvVipFugouLv,
      @NonNull TextView tvVipJe, @NonNull TextView tvVipTotalCount, @NonNull TextView tvVipXiao,
      @NonNull TextView tvVipXiaofei) {
    this.rootView = rootView;
    this.llSelectVip = llSelectVip;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvName = tvName;
    this.tvNewAddVip = tvNewAddVip;
    this.tvOldVipTotalCount = tvOldVipTotalCount;
    this.tvVipAdd = tvVipAdd;
    this.tvVipFugou = tvVipFugou;
    this.tvVipFugouLv = tvVipFugouLv;
    this.tvVipJe = tvVipJe;
    this.tvVipTotalCount = tvVipTotalCount;
    this.tvVipXiao = tvVipXiao;
    this.tvVipXiaofei = tvVipXiaofei;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout params, and any
    // attaching is done by the explicit addView below. Callers passing attachToParent true must
    // therefore give a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so with attachToParent true the returned holder points at
    // views already inside parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree, not only one from inflate. rootView must be a LinearLayout, or the
   * cast at the end throws ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static ItemVipInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the failing id. For
    // example, if ll_select_vip is found but tv_daogou_detail is not, id equals
    // R.id.tv_daogou_detail when control leaves the block.
    missingId: {
      id = R.id.ll_select_vip;
      LinearLayout llSelectVip = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVip == null) {
        break missingId;
      }

      id = R.id.tv_daogou_detail;
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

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

      id = R.id.tv_vip_add;
      TextView tvVipAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdd == null) {
        break missingId;
      }

      id = R.id.tv_vip_fugou;
      TextView tvVipFugou = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFugou == null) {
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

      id = R.id.tv_vip_total_count;
      TextView tvVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_xiao;
      TextView tvVipXiao = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXiao == null) {
        break missingId;
      }

      id = R.id.tv_vip_xiaofei;
      TextView tvVipXiaofei = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXiaofei == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemVipInfoBinding((LinearLayout) rootView, llSelectVip, tvDaogouDetail, tvName,
          tvNewAddVip, tvOldVipTotalCount, tvVipAdd, tvVipFugou, tvVipFugouLv, tvVipJe,
          tvVipTotalCount, tvVipXiao, tvVipXiaofei);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the id as written in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means a layout out of step with this class breaks at
    // bind time, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
