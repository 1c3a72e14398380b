/*
 * Wraps the item_goods_center_wholesale_list2 layout, a LinearLayout root with one ImageView, two
 * nested LinearLayouts and ten TextViews, exposed as public final fields. Instances come only from
 * bind, which is reached either directly with an inflated root or through the inflate overloads.
 * bind returns an instance only after all thirteen children are found by id.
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

public final class ItemGoodsCenterWholesaleList2Binding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llRightDetailBtn;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  /**
   * Takes views that bind has already confirmed non-null, in the order they are looked up.
   */
  private ItemGoodsCenterWholesaleList2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJiangzhang, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llRightDetailBtn, @NonNull TextView tvLine, @NonNull TextView tvName,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6,
      @NonNull TextView tvValue7, @NonNull TextView tvValue8) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.llDetail = llDetail;
    this.llRightDetailBtn = llRightDetailBtn;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root is returned detached and without
   * layout params from a container.
   */
  @NonNull
  public static ItemGoodsCenterWholesaleList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCenterWholesaleList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so inflate returns the item root
    // rather than parent, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_goods_center_wholesale_list2, parent, false);
    // Attaching is a separate addView call, so a true attachToParent with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCenterWholesaleList2Binding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The first null lookup breaks out of this block, so later ids are never searched and no
    // partial instance is built.
    missingId: {
      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id, search, break on null. Keeping the
      // assignment first is what makes the error message name the right view.
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_right_detail_btn;
      LinearLayout llRightDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRightDetailBtn == null) {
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

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_value7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tv_value8;
      TextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ItemGoodsCenterWholesaleList2Binding((LinearLayout) rootView, imgJiangzhang,
          llDetail, llRightDetailBtn, tvLine, tvName, tvValue1, tvValue2, tvValue3, tvValue4,
          tvValue5, tvValue6, tvValue7, tvValue8);
    }
    // Example: with img_jiangzhang, ll_detail and ll_right_detail_btn found but tv_line missing,
    // id holds the tv_line id, and the exception message ends with package:id/tv_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
