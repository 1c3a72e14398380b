/*
 * Binds the activity_dapei_recommend_detail layout to a holder of eleven required children: an
 * ImageView, a LinearLayout, a RecyclerView and eight TextViews. Both inflate methods create the
 * tree and route its root through bind. bind looks the ids up one by one in a fixed order. A
 * holder is built only when every lookup succeeds, so each public field is non-null; the first
 * failed lookup ends the method with an exception naming that id.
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

public final class ActivityDapeiRecommendDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llDpspMain;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final TextView tvBzsjValue;

  @NonNull
  public final TextView tvDpcsValue;

  @NonNull
  public final TextView tvDpdsValue;

  @NonNull
  public final TextView tvDpksValue;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSsrqValue;

  @NonNull
  public final TextView tvSstsValue;

  /**
   * Private, so bind is the only path to an instance, and bind passes each view only after a null
   * check.
   */
  private ActivityDapeiRecommendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llDpspMain,
      @NonNull RecyclerView rvDetailList, @NonNull TextView tvBzsjValue,
      @NonNull TextView tvDpcsValue, @NonNull TextView tvDpdsValue, @NonNull TextView tvDpksValue,
      @NonNull TextView tvProductCode, @NonNull TextView tvProductName,
      @NonNull TextView tvSsrqValue, @NonNull TextView tvSstsValue) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.llDpspMain = llDpspMain;
    this.rvDetailList = rvDetailList;
    this.tvBzsjValue = tvBzsjValue;
    this.tvDpcsValue = tvDpcsValue;
    this.tvDpdsValue = tvDpdsValue;
    this.tvDpksValue = tvDpksValue;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvSsrqValue = tvSsrqValue;
    this.tvSstsValue = tvSstsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDapeiRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment. Without a parent, the root's own
    // layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDapeiRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, which is the view bind
    // expects. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_dapei_recommend_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDapeiRecommendDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out of this block to the throw after it. Example: if the first three
    // lookups succeed and tv_bzsj_value is absent, id is left at R.id.tv_bzsj_value, the seven
    // later ids are skipped, and the message names tv_bzsj_value.
    missingId: {
      id = R.id.iv_product_image;
      // A view with the right id but the wrong class throws ClassCastException at this assignment
      // instead of counting as missing.
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_dpsp_main;
      LinearLayout llDpspMain = ViewBindings.findChildViewById(rootView, id);
      if (llDpspMain == null) {
        break missingId;
      }

      id = R.id.rv_detail_list;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.tv_bzsj_value;
      TextView tvBzsjValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBzsjValue == null) {
        break missingId;
      }

      id = R.id.tv_dpcs_value;
      TextView tvDpcsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDpcsValue == null) {
        break missingId;
      }

      id = R.id.tv_dpds_value;
      TextView tvDpdsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDpdsValue == null) {
        break missingId;
      }

      id = R.id.tv_dpks_value;
      TextView tvDpksValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDpksValue == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_ssrq_value;
      TextView tvSsrqValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSsrqValue == null) {
        break missingId;
      }

      id = R.id.tv_ssts_value;
      TextView tvSstsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSstsValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root must be a LinearLayout for the
      // cast.
      return new ActivityDapeiRecommendDetailBinding((LinearLayout) rootView, ivProductImage,
          llDpspMain, rvDetailList, tvBzsjValue, tvDpcsValue, tvDpdsValue, tvDpksValue,
          tvProductCode, tvProductName, tvSsrqValue, tvSstsValue);
    }
    // getResourceName expands the numeric id into its full resource name. The local missingId
    // coexists with the same-named label because Java keeps the two in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
