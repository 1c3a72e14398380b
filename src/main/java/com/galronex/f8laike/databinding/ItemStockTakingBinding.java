/*
 * Binds the item_stock_taking layout by finding its 25 required children in a single pass: five
 * ImageViews, seven LinearLayout containers and thirteen TextViews, all under a LinearLayout root.
 * Both inflate overloads end in bind, and bind can also wrap a root that was inflated elsewhere. A
 * binding is only built after every lookup has succeeded, so no public field of a returned
 * instance is null. The first child that cannot be found stops the whole process with an exception
 * that names its id.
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

public final class ItemStockTakingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * ll_value7 and ll_value8 are looked up as their own containers, separate from tv_value7 and
   * tv_value8. Hiding a container therefore affects whatever it holds, while the text views can
   * still be set on their own.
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

  /**
   * tvValue1 to tvValue8 are eight separate fields, not an array, so any code that fills them in a
   * loop has to name each field explicitly.
   */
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
   * Private, so only bind creates instances, and only after all 25 lookups have returned a view.
   */
  private ItemStockTakingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivIsBuhuo, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWholesaleSwitch, @NonNull LinearLayout llCm,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llContent, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llNumEdit, @NonNull LinearLayout llValue7,
      @NonNull LinearLayout llValue8, @NonNull TextView tvCount, @NonNull TextView tvFormName,
      @NonNull TextView tvJia, @NonNull TextView tvJian, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6, @NonNull TextView tvValue7,
      @NonNull TextView tvValue8, @NonNull TextView tvWwds) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, already typed as LinearLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemStockTakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and has only the layout params
    // it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent is applied below through
    // addView, so a null parent combined with true throws.
    View root = inflater.inflate(R.layout.item_stock_taking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any of the 25 ids, the failure surfaces here as an exception
    // from bind.
    return bind(root);
  }

  @NonNull
  public static ItemStockTakingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below. Because id
    // is set again before every search, it still holds the id that failed.
    missingId: {
      // Lookups run in a fixed order, so when several children are missing, the error names the
      // earliest one in this sequence. For example, if both iv_edit and tv_wwds are absent, the
      // message names iv_edit.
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

      // findChildViewById is generic, so the type declared here decides the cast. A view with the
      // id ll_cm that is not a LinearLayout fails with ClassCastException, not with the
      // missing-view message.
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

      // Several parameters share a type, so the arguments must stay in the same order as the
      // constructor's parameters. Swapping two TextViews would still compile but would bind the
      // wrong views. The cast also requires that the root be a LinearLayout.
      return new ItemStockTakingBinding((LinearLayout) rootView, imgDelete, ivEdit, ivIsBuhuo,
          ivLogo, ivWholesaleSwitch, llCm, llColor, llContent, llNum, llNumEdit, llValue7, llValue8,
          tvCount, tvFormName, tvJia, tvJian, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5,
          tvValue6, tvValue7, tvValue8, tvWwds);
    }
    // Turns the numeric id that stopped the lookup into its full resource name, in the form
    // package:id/entry, so the message points to the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, never by returning null, which is what keeps every
    // returned field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
