/*
 * Wraps item_print_list, a LinearLayout row with four ImageViews, five TextViews and one EditText,
 * in a single object with typed fields. inflate creates the tree and passes it to bind. bind
 * searches ten child IDs in a fixed order and either returns a complete binding or throws, naming
 * the first ID it could not find. All references are final, so one instance serves one inflated
 * row.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemPrintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Declared as EditText, so the view with ID tv_print_count must be editable or bind throws
   * ClassCastException. Code using it can read user-typed text from it.
   */
  @NonNull
  public final EditText tvPrintCount;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSku;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private ItemPrintListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivJia, @NonNull ImageView ivJian, @NonNull ImageView ivPreview,
      @NonNull TextView tvColor, @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsName,
      @NonNull EditText tvPrintCount, @NonNull TextView tvSize, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.ivPreview = ivPreview;
    this.tvColor = tvColor;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
    this.tvPrintCount = tvPrintCount;
    this.tvSize = tvSize;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_print_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_delete, iv_jia, iv_jian, iv_preview, tv_color, tv_goods_code,
    // tv_goods_name, tv_print_count, tv_size, tv_sku. If, say, tv_size is missing, the first eight
    // succeed, id is left at tv_size, and tv_sku is never searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_jia;
      ImageView ivJia = ViewBindings.findChildViewById(rootView, id);
      if (ivJia == null) {
        break missingId;
      }

      id = R.id.iv_jian;
      ImageView ivJian = ViewBindings.findChildViewById(rootView, id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_goods_code;
      TextView tvGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Assigning the result to an EditText local means a view of another type under this ID fails
      // here with ClassCastException, not with the missing-view message.
      id = R.id.tv_print_count;
      EditText tvPrintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCount == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // Also fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPrintListBinding((LinearLayout) rootView, ivDelete, ivJia, ivJian, ivPreview,
          tvColor, tvGoodsCode, tvGoodsName, tvPrintCount, tvSize, tvSku);
    }
    // Resolves id to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
