/*
 * Binds the thirteen required children of the popup_share layout to typed final fields: ten plain
 * ImageViews or TextViews, plus one ImageFilterView from the constraintlayout utilities. Both
 * inflate overloads funnel into bind. bind resolves every id in a fixed order inside a labeled
 * block and builds the binding only once all of them are found. The first id with no matching
 * descendant ends the block, and its resource name goes into a thrown NullPointerException. No
 * field can be null in a binding that was returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupShareBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout; getRoot returns the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareLogo;

  /**
   * Typed as ImageFilterView, so the view at iv_share_pic must be that class or a subclass.
   */
  @NonNull
  public final ImageFilterView ivSharePic;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView tvShareDjbh;

  @NonNull
  public final TextView tvShareJe;

  @NonNull
  public final TextView tvShareJs;

  @NonNull
  public final TextView tvShareKh;

  @NonNull
  public final TextView tvShareLogo;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareRq;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvShareYwy;

  /**
   * Called only by bind, after all thirteen lookups have produced views.
   */
  private PopupShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareLogo,
      @NonNull ImageFilterView ivSharePic, @NonNull ImageView ivWechat,
      @NonNull ImageView qrCodeImageView, @NonNull TextView tvShareDjbh,
      @NonNull TextView tvShareJe, @NonNull TextView tvShareJs, @NonNull TextView tvShareKh,
      @NonNull TextView tvShareLogo, @NonNull TextView tvShareName, @NonNull TextView tvShareRq,
      @NonNull TextView tvShareTitle, @NonNull TextView tvShareYwy) {
    this.rootView = rootView;
    this.ivShareLogo = ivShareLogo;
    this.ivSharePic = ivSharePic;
    this.ivWechat = ivWechat;
    this.qrCodeImageView = qrCodeImageView;
    this.tvShareDjbh = tvShareDjbh;
    this.tvShareJe = tvShareJe;
    this.tvShareJs = tvShareJs;
    this.tvShareKh = tvShareKh;
    this.tvShareLogo = tvShareLogo;
    this.tvShareName = tvShareName;
    this.tvShareRq = tvShareRq;
    this.tvShareTitle = tvShareTitle;
    this.tvShareYwy = tvShareYwy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root, which bind needs,
    // while a given parent still provides layout params. attachToParent set to true requires a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the id that failed is still known after a break.
    int id;
    missingId: {
      // Ids are checked in this fixed order, which decides which one is reported. If tv_share_je
      // and tv_share_rq are both absent, the error names tv_share_je, because the break happens
      // there first.
      id = R.id.iv_share_logo;
      ImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLogo == null) {
        break missingId;
      }

      id = R.id.iv_share_pic;
      // findChildViewById is generic, so the cast happens at this assignment. A view of an
      // unrelated class at this id throws ClassCastException rather than producing null.
      ImageFilterView ivSharePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePic == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // This resource id is already camelCase, so the field name matches it directly.
      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.tv_share_djbh;
      TextView tvShareDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDjbh == null) {
        break missingId;
      }

      id = R.id.tv_share_je;
      TextView tvShareJe = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJe == null) {
        break missingId;
      }

      id = R.id.tv_share_js;
      TextView tvShareJs = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJs == null) {
        break missingId;
      }

      id = R.id.tv_share_kh;
      TextView tvShareKh = ViewBindings.findChildViewById(rootView, id);
      if (tvShareKh == null) {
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

      id = R.id.tv_share_rq;
      TextView tvShareRq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRq == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_ywy;
      TextView tvShareYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvShareYwy == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new PopupShareBinding((LinearLayout) rootView, ivShareLogo, ivSharePic, ivWechat,
          qrCodeImageView, tvShareDjbh, tvShareJe, tvShareJs, tvShareKh, tvShareLogo, tvShareName,
          tvShareRq, tvShareTitle, tvShareYwy);
    }
    // getResourceName turns the failing id into its full resource name, ending in id/ plus the
    // entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
