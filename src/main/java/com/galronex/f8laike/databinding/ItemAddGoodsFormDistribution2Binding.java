/*
 * Binds the item_add_goods_form_distribution2 layout, holding twenty child views plus the
 * LinearLayout root. inflate creates the tree, optionally attaches it, and always routes through
 * bind. bind resolves the children one id at a time, in the order they are declared, and
 * constructs the holder only after all twenty resolve. The fields are public and final, so callers
 * read views straight from the instance. Because the only constructor is private, no instance
 * exists with a null field. A root that is not a LinearLayout makes bind fail with a
 * ClassCastException at the construction step, after every lookup has already run.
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

public final class ItemAddGoodsFormDistribution2Binding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it through getRoot, which returns this
   * exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCm;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llNum;

  /**
   * llValue7 and llValue8 are bound on their own, apart from tvValue7 and tvValue8. bind requires
   * all four ids to resolve, whatever their nesting in the layout.
   */
  @NonNull
  public final LinearLayout llValue7;

  @NonNull
  public final LinearLayout llValue8;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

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
   * Parameters follow the field order exactly. Many share a type (twelve TextViews, five
   * LinearLayouts), so a swapped argument would still compile but bind the wrong view. This list
   * and the call in bind must change together.
   */
  private ItemAddGoodsFormDistribution2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llCm, @NonNull LinearLayout llColor, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llValue7, @NonNull LinearLayout llValue8, @NonNull TextView tvCount,
      @NonNull TextView tvFormName, @NonNull TextView tvJia, @NonNull TextView tvJian,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6,
      @NonNull TextView tvValue7, @NonNull TextView tvValue8) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.ivEdit = ivEdit;
    this.ivLogo = ivLogo;
    this.llCm = llCm;
    this.llColor = llColor;
    this.llNum = llNum;
    this.llValue7 = llValue7;
    this.llValue8 = llValue8;
    this.tvCount = tvCount;
    this.tvFormName = tvFormName;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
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

  @NonNull
  public static ItemAddGoodsFormDistribution2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attach, so the root
    // is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddGoodsFormDistribution2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent, which bind
    // needs. Parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_add_goods_form_distribution2, parent, false);
    // Attaching by hand requires a non-null parent; a null parent with true here throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddGoodsFormDistribution2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup leaves this block with id still set to the failing value. For example,
    // if tv_count and tv_value3 are both absent, the tv_count check runs first and breaks, so only
    // tv_count is reported and tv_value3 is never looked up.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_cm;
      LinearLayout llCm = ViewBindings.findChildViewById(rootView, id);
      if (llCm == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_value7;
      LinearLayout llValue7 = ViewBindings.findChildViewById(rootView, id);
      if (llValue7 == null) {
        break missingId;
      }

      id = R.id.ll_value8;
      LinearLayout llValue8 = ViewBindings.findChildViewById(rootView, id);
      if (llValue8 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_jia;
      TextView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      TextView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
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

      // The cast to LinearLayout happens only here, so a wrongly typed root passes all twenty
      // lookups before failing.
      return new ItemAddGoodsFormDistribution2Binding((LinearLayout) rootView, imgDelete, ivEdit,
          ivLogo, llCm, llColor, llNum, llValue7, llValue8, tvCount, tvFormName, tvJia, tvJian,
          tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7, tvValue8);
    }
    // Converts the failed id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
