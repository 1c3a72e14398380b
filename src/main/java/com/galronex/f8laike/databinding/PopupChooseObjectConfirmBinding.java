/*
 * Binds the popup_choose_object_confirm layout: a LinearLayout root containing ImageViews
 * imgCheck1 and imgCheck2, LinearLayouts llContentChannel and llContentCustomer, and TextViews
 * tvChannel, tvCustomer, tvName, tvNo and tvYes. Both inflate overloads produce the view tree and
 * funnel into bind. bind fetches those nine children by id in order and constructs the binding
 * only when every one is found; the first missing id becomes the message of a
 * NullPointerException. The fields are final and are set once by the private constructor.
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

/**
 * 选择对象确认弹窗
 */
public final class PopupChooseObjectConfirmBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck1;

  @NonNull
  public final ImageView imgCheck2;

  /**
   * llContentChannel and llContentCustomer are typed as LinearLayout. If their ids point at
   * another view type, the assignment in bind throws ClassCastException before any null check.
   */
  @NonNull
  public final LinearLayout llContentChannel;

  @NonNull
  public final LinearLayout llContentCustomer;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Called only from bind, once all nine lookups have returned non-null views.
   */
  private PopupChooseObjectConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck1, @NonNull ImageView imgCheck2,
      @NonNull LinearLayout llContentChannel, @NonNull LinearLayout llContentCustomer,
      @NonNull TextView tvChannel, @NonNull TextView tvCustomer, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.imgCheck1 = imgCheck1;
    this.imgCheck2 = imgCheck2;
    this.llContentChannel = llContentChannel;
    this.llContentCustomer = llContentCustomer;
    this.tvChannel = tvChannel;
    this.tvCustomer = tvCustomer;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  /**
   * Returns the exact root passed to bind, already cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no parent layout params and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static PopupChooseObjectConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseObjectConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is always done by addView below, so
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_choose_object_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseObjectConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If img_check_1 through ll_content_customer resolve but tv_channel does not, id is
    // R.id.tv_channel at the break, and the four remaining TextView lookups are skipped.
    missingId: {
      id = R.id.img_check_1;
      ImageView imgCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck1 == null) {
        break missingId;
      }

      id = R.id.img_check_2;
      ImageView imgCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_content_channel;
      LinearLayout llContentChannel = ViewBindings.findChildViewById(rootView, id);
      if (llContentChannel == null) {
        break missingId;
      }

      id = R.id.ll_content_customer;
      LinearLayout llContentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llContentCustomer == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast assumes the layout root is a LinearLayout.
      return new PopupChooseObjectConfirmBinding((LinearLayout) rootView, imgCheck1, imgCheck2,
          llContentChannel, llContentCustomer, tvChannel, tvCustomer, tvName, tvNo, tvYes);
    }
    // Maps the id left at the break to its package:id/name form, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
