/*
 * Binds the views of the item_member_jc layout, whose root is a ConstraintLayout holding an
 * ImageView, three LinearLayouts and four TextViews. inflate creates the tree from the layout
 * resource and hands its root to bind. bind resolves each child by id in a fixed order and either
 * returns a holder with all eight references or throws naming the first id it could not find.
 * Callers then reach the views through the public final fields and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberJcBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipGoods;

  @NonNull
  public final LinearLayout llGoodsSize;

  @NonNull
  public final LinearLayout llMemberJc;

  @NonNull
  public final LinearLayout llMemberYt;

  @NonNull
  public final TextView tvMemberJc;

  @NonNull
  public final TextView tvMemberYt;

  @NonNull
  public final TextView tvVipGoodsTitle;

  @NonNull
  public final TextView tvVipYsCm;

  private ItemMemberJcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipGoods,
      @NonNull LinearLayout llGoodsSize, @NonNull LinearLayout llMemberJc,
      @NonNull LinearLayout llMemberYt, @NonNull TextView tvMemberJc,
      @NonNull TextView tvMemberYt, @NonNull TextView tvVipGoodsTitle,
      @NonNull TextView tvVipYsCm) {
    this.rootView = rootView;
    this.ivVipGoods = ivVipGoods;
    this.llGoodsSize = llGoodsSize;
    this.llMemberJc = llMemberJc;
    this.llMemberYt = llMemberYt;
    this.tvMemberJc = tvMemberJc;
    this.tvMemberYt = tvMemberYt;
    this.tvVipGoodsTitle = tvVipGoodsTitle;
    this.tvVipYsCm = tvVipYsCm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberJcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberJcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root from the
    // parent's layout params. The explicit addView then attaches it only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_jc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberJcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared. With ll_member_yt missing, the first three
    // succeed, the break leaves id at R.id.ll_member_yt, and the four TextViews are never
    // searched.
    missingId: {
      id = R.id.iv_vip_goods;
      ImageView ivVipGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGoods == null) {
        break missingId;
      }

      id = R.id.ll_goods_size;
      LinearLayout llGoodsSize = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSize == null) {
        break missingId;
      }

      id = R.id.ll_member_jc;
      LinearLayout llMemberJc = ViewBindings.findChildViewById(rootView, id);
      if (llMemberJc == null) {
        break missingId;
      }

      id = R.id.ll_member_yt;
      LinearLayout llMemberYt = ViewBindings.findChildViewById(rootView, id);
      if (llMemberYt == null) {
        break missingId;
      }

      id = R.id.tv_member_jc;
      TextView tvMemberJc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberJc == null) {
        break missingId;
      }

      id = R.id.tv_member_yt;
      TextView tvMemberYt = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberYt == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_title;
      TextView tvVipGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_ys_cm;
      TextView tvVipYsCm = ViewBindings.findChildViewById(rootView, id);
      if (tvVipYsCm == null) {
        break missingId;
      }

      return new ItemMemberJcBinding((ConstraintLayout) rootView, ivVipGoods, llGoodsSize,
          llMemberJc, llMemberYt, tvMemberJc, tvMemberYt, tvVipGoodsTitle, tvVipYsCm);
    }
    // Turns the numeric id into its full resource name for the exception message, so the message
    // says which view the layout lacks instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
