/*
 * Holds typed references to the 25 child views of the item_add_match layout, using the same set of
 * IDs and field types as the goods form entry binding. Both inflate methods inflate item_add_match
 * and then delegate to bind. bind is also the entry point for a root that was inflated elsewhere.
 * bind checks each required child for null before the private constructor runs, so every public
 * field of a returned instance refers to a real view.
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
 * Immutable once built: the constructor assigns each final field exactly once, and only bind
 * reaches that constructor.
 */
public final class ItemAddMatchBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot; every public field refers to one of its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five ImageView children, the first resolved from img_delete.
   */
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIsBuhuo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWholesaleSwitch;

  /**
   * Seven LinearLayout containers, resolved from ll_cm through ll_value8.
   */
  @NonNull
  public final LinearLayout llCm;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llNumEdit;

  @NonNull
  public final LinearLayout llValue7;

  @NonNull
  public final LinearLayout llValue8;

  /**
   * Thirteen TextView children, resolved from tv_count through tv_wwds.
   */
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

  @NonNull
  public final TextView tvWwds;

  /**
   * Reachable only from bind, which has null-checked every argument. The parameter order matches
   * the lookup order in bind.
   */
  private ItemAddMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivIsBuhuo, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWholesaleSwitch, @NonNull LinearLayout llCm,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llContent, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llNumEdit, @NonNull LinearLayout llValue7, @NonNull LinearLayout llValue8,
      @NonNull TextView tvCount, @NonNull TextView tvFormName, @NonNull TextView tvJia,
      @NonNull TextView tvJian, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4, @NonNull TextView tvValue5,
      @NonNull TextView tvValue6, @NonNull TextView tvValue7, @NonNull TextView tvValue8,
      @NonNull TextView tvWwds) {
    // Plain assignments are enough here, because the null checks all happened before construction.
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.ivEdit = ivEdit;
    this.ivIsBuhuo = ivIsBuhuo;
    this.ivLogo = ivLogo;
    this.ivWholesaleSwitch = ivWholesaleSwitch;
    this.llCm = llCm;
    this.llColor = llColor;
    this.llContent = llContent;
    this.llNum = llNum;
    this.llNumEdit = llNumEdit;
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
    this.tvWwds = tvWwds;
  }

  /**
   * Implements ViewBinding with a LinearLayout return type, so callers can use the root directly
   * as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. The root's own layout attributes then get no container
   * to build parameters from, and the caller must add the view itself.
   */
  @NonNull
  public static ItemAddMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but passing parent still lets the inflater create
    // matching layout parameters for the root.
    View root = inflater.inflate(R.layout.item_add_match, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so a malformed layout is caught immediately after inflation.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with all 25 IDs present among its descendants; additional views
   * in the tree do not matter.
   */
  @NonNull
  public static ItemAddMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and carries the failing ID in id,
    // leaving a single exit for every missing view.
    missingId: {
      // Only the first absent ID is reported. If ll_color and tv_value5 were both missing, the
      // message would name ll_color, because it is looked up earlier.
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

      id = R.id.iv_is_buhuo;
      ImageView ivIsBuhuo = ViewBindings.findChildViewById(rootView, id);
      if (ivIsBuhuo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wholesale_switch;
      ImageView ivWholesaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivWholesaleSwitch == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_num_edit;
      LinearLayout llNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (llNumEdit == null) {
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

      id = R.id.tv_wwds;
      TextView tvWwds = ViewBindings.findChildViewById(rootView, id);
      if (tvWwds == null) {
        break missingId;
      }

      // Runs only after all 25 children were found. A root of any type other than LinearLayout
      // still fails here with ClassCastException.
      return new ItemAddMatchBinding((LinearLayout) rootView, imgDelete, ivEdit, ivIsBuhuo,
          ivLogo, ivWholesaleSwitch, llCm, llColor, llContent, llNum, llNumEdit, llValue7,
          llValue8, tvCount, tvFormName, tvJia, tvJian, tvValue1, tvValue2, tvValue3, tvValue4,
          tvValue5, tvValue6, tvValue7, tvValue8, tvWwds);
    }
    // Turns the integer ID into its package:type/entry name, so the error names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked; its message names the first required view that the bound tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
