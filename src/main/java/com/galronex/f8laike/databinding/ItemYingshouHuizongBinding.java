/*
 * Holds typed references to the seventeen child views of the item_yingshou_huizong layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout and pass the result to bind.
 * Callers that already have the view can call bind directly. bind looks up each child id in a
 * fixed order. It either returns an instance with every field set or throws at the first id it
 * cannot find, so no instance ever holds a null view.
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

public final class ItemYingshouHuizongBinding implements ViewBinding {
  /**
   * The layout's outer view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so callers can read it
   * directly as soon as bind returns.
   */
  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvBqjhsl;

  @NonNull
  public final TextView tvJe;

  @NonNull
  public final TextView tvLine;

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
  public final TextView tvVipHuixiaobi;

  @NonNull
  public final TextView tvVipJe;

  @NonNull
  public final TextView tvVipTotalCount;

  @NonNull
  public final TextView tvVipXiao;

  @NonNull
  public final TextView tvVipXiaofei;

  @NonNull
  public final TextView tvYinJe;

  /**
   * Private, so bind is the only way to build an instance; every argument passed here has
   * therefore already been checked against null.
   */
  private ItemYingshouHuizongBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgJiangzhang,
      @NonNull LinearLayout llDetail, @NonNull TextView tvBqjhsl, @NonNull TextView tvJe,
      @NonNull TextView tvLine, @NonNull TextView tvName, @NonNull TextView tvNewAddVip,
      @NonNull TextView tvOldVipTotalCount, @NonNull TextView tvVipAdd, @NonNull TextView tvVipFugou,
      @NonNull TextView tvVipFugouLv, @NonNull TextView tvVipHuixiaobi, @NonNull TextView tvVipJe,
      @NonNull TextView tvVipTotalCount, @NonNull TextView tvVipXiao, @NonNull TextView tvVipXiaofei,
      @NonNull TextView tvYinJe) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.llDetail = llDetail;
    this.tvBqjhsl = tvBqjhsl;
    this.tvJe = tvJe;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvNewAddVip = tvNewAddVip;
    this.tvOldVipTotalCount = tvOldVipTotalCount;
    this.tvVipAdd = tvVipAdd;
    this.tvVipFugou = tvVipFugou;
    this.tvVipFugouLv = tvVipFugouLv;
    this.tvVipHuixiaobi = tvVipHuixiaobi;
    this.tvVipJe = tvVipJe;
    this.tvVipTotalCount = tvVipTotalCount;
    this.tvVipXiao = tvVipXiao;
    this.tvVipXiaofei = tvVipXiaofei;
    this.tvYinJe = tvYinJe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ItemYingshouHuizongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYingshouHuizongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below. The parent is still
    // passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.item_yingshou_huizong, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemYingshouHuizongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // For example, if img_jiangzhang, ll_detail and tv_bqjhsl are found but tv_je is not, the
    // block exits with id equal to R.id.tv_je, and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_bqjhsl;
      TextView tvBqjhsl = ViewBindings.findChildViewById(rootView, id);
      if (tvBqjhsl == null) {
        break missingId;
      }

      id = R.id.tv_je;
      TextView tvJe = ViewBindings.findChildViewById(rootView, id);
      if (tvJe == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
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

      id = R.id.tv_vip_huixiaobi;
      TextView tvVipHuixiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHuixiaobi == null) {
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

      id = R.id.tv_yin_je;
      TextView tvYinJe = ViewBindings.findChildViewById(rootView, id);
      if (tvYinJe == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ItemYingshouHuizongBinding((LinearLayout) rootView, imgJiangzhang, llDetail,
          tvBqjhsl, tvJe, tvLine, tvName, tvNewAddVip, tvOldVipTotalCount, tvVipAdd, tvVipFugou,
          tvVipFugouLv, tvVipHuixiaobi, tvVipJe, tvVipTotalCount, tvVipXiao, tvVipXiaofei,
          tvYinJe);
    }
    // Converts the numeric id into its package-qualified resource name, so the message names the
    // missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
