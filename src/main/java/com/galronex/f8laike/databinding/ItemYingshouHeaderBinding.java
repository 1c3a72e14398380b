/*
 * Binds the item_yingshou_header layout: a LinearLayout root with eight TextViews exposed as
 * public final fields. inflate builds the layout, attaches it to parent only when asked and then
 * calls bind; bind can also be called on a root inflated elsewhere. bind looks up the eight ids in
 * declaration order and returns a binding only when all are present, otherwise it throws naming
 * the first absent id. The binding keeps no state besides the root and these references.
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

import java.lang.String;

public final class ItemYingshouHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight fields are TextViews assigned once in the constructor. A view with one of these ids
   * but another class fails the cast in bind rather than landing here.
   */
  @NonNull
  public final TextView tvFukuan;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvRetailChengjiao;

  @NonNull
  public final TextView tvRetailHuixiaobi;

  @NonNull
  public final TextView tvRetailJunkedanjia;

  @NonNull
  public final TextView tvRetailPingjunzhekou;

  @NonNull
  public final TextView tvRetailShaoshoushuliang;

  @NonNull
  public final TextView tvRetailYingyemengdian;

  /**
   * Private: only bind constructs it, after every lookup returned non-null.
   */
  private ItemYingshouHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFukuan, @NonNull TextView tvJf, @NonNull TextView tvRetailChengjiao, @NonNull TextView tvRetailHuixiaobi, @NonNull TextView tvRetailJunkedanjia, @NonNull TextView tvRetailPingjunzhekou, @NonNull TextView tvRetailShaoshoushuliang, @NonNull TextView tvRetailYingyemengdian) {
    this.rootView = rootView;
    this.tvFukuan = tvFukuan;
    this.tvJf = tvJf;
    this.tvRetailChengjiao = tvRetailChengjiao;
    this.tvRetailHuixiaobi = tvRetailHuixiaobi;
    this.tvRetailJunkedanjia = tvRetailJunkedanjia;
    this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
    this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
    this.tvRetailYingyemengdian = tvRetailYingyemengdian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYingshouHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYingshouHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so the inflater returns the layout root, not parent. The optional
    // attach is done below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yingshou_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYingshouHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      // If both tv_fukuan and tv_jf were missing, the break happens here with id at tv_fukuan, and
      // tv_jf is never looked up.
      id = R.id.tv_fukuan;
      TextView tvFukuan = ViewBindings.findChildViewById(rootView, id);
      if (tvFukuan == null) {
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

      id = R.id.tv_retail_huixiaobi;
      TextView tvRetailHuixiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailHuixiaobi == null) {
        break missingId;
      }

      id = R.id.tv_retail_junkedanjia;
      TextView tvRetailJunkedanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailJunkedanjia == null) {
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

      id = R.id.tv_retail_yingyemengdian;
      TextView tvRetailYingyemengdian = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYingyemengdian == null) {
        break missingId;
      }

      // The rootView cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ItemYingshouHeaderBinding((LinearLayout) rootView, tvFukuan, tvJf, tvRetailChengjiao, tvRetailHuixiaobi, tvRetailJunkedanjia, tvRetailPingjunzhekou, tvRetailShaoshoushuliang, tvRetailYingyemengdian);
    }
    // The resource name comes back in package:type/entry form, so the message ends with, for
    // example, id/tv_jf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
