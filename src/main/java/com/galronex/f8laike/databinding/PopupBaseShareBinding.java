/*
 * Gives typed access to the popup_base_share layout. It holds eleven required children: image
 * views (one of them an ImageFilterView), a RecyclerView, four TextViews and a plain View, all
 * under a root LinearLayout. inflate builds the tree and bind resolves each child by id in a fixed
 * sequence, then passes them to the private constructor. If any child is missing, no instance is
 * made and bind throws.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupBaseShareBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It is the view to add to a window or
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareLogo;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package. The layout must declare this
   * exact class for the typed lookup below to succeed.
   */
  @NonNull
  public final ImageFilterView ivSharePic;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatQy;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final RecyclerView rvShareInfo;

  @NonNull
  public final TextView tvShareLogo;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvShareTitle2;

  /**
   * viewZw is declared only as View, so its lookup accepts any view class that carries the id.
   */
  @NonNull
  public final View viewZw;

  private PopupBaseShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareLogo,
      @NonNull ImageFilterView ivSharePic, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWechatQy, @NonNull ImageView qrCodeImageView,
      @NonNull RecyclerView rvShareInfo, @NonNull TextView tvShareLogo,
      @NonNull TextView tvShareName, @NonNull TextView tvShareTitle, @NonNull TextView tvShareTitle2,
      @NonNull View viewZw) {
    this.rootView = rootView;
    this.ivShareLogo = ivShareLogo;
    this.ivSharePic = ivSharePic;
    this.ivWechat = ivWechat;
    this.ivWechatQy = ivWechatQy;
    this.qrCodeImageView = qrCodeImageView;
    this.rvShareInfo = rvShareInfo;
    this.tvShareLogo = tvShareLogo;
    this.tvShareName = tvShareName;
    this.tvShareTitle = tvShareTitle;
    this.tvShareTitle2 = tvShareTitle2;
    this.viewZw = viewZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.popup_base_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBaseShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_share_logo;
      ImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLogo == null) {
        break missingId;
      }

      id = R.id.iv_share_pic;
      ImageFilterView ivSharePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePic == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_qy;
      ImageView ivWechatQy = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQy == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids here, so the generated field and R
      // constant both use qrCodeImageView unchanged.
      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.rv_share_info;
      // The RecyclerView is only found here. Its adapter and layout manager are not set by this
      // binding.
      RecyclerView rvShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvShareInfo == null) {
        break missingId;
      }

      id = R.id.tv_share_logo;
      TextView tvShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLogo == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_title2;
      TextView tvShareTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle2 == null) {
        break missingId;
      }

      // The final lookup. The cast to View always matches, so only a missing id can stop the
      // process at this step.
      id = R.id.view_zw;
      View viewZw = ViewBindings.findChildViewById(rootView, id);
      if (viewZw == null) {
        break missingId;
      }

      // The eleven views must be passed in constructor order. Several share ImageView or TextView,
      // so swapping two of them still compiles and would bind the wrong view.
      return new PopupBaseShareBinding((LinearLayout) rootView, ivShareLogo, ivSharePic, ivWechat,
          ivWechatQy, qrCodeImageView, rvShareInfo, tvShareLogo, tvShareName, tvShareTitle,
          tvShareTitle2, viewZw);
    }
    // id holds the last value assigned before the break. For example, if rv_share_info is missing,
    // it is R.id.rv_share_info, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
