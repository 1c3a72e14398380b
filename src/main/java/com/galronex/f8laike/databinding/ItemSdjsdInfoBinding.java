/*
 * Binds the item_sdjsd_info layout: a LinearLayout root holding an ImageFilterView, an ImageView
 * and eleven TextViews. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the thirteen child ids in declaration order. It then either returns an instance holding
 * them in final public fields or throws, naming the first id that is absent.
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

public final class ItemSdjsdInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageFilterView, which extends ImageView; if the view under img_goods is a plain ImageView,
   * bind throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final ImageFilterView imgGoods;

  /**
   * The only ImageView here besides imgGoods; the remaining eleven children are TextViews.
   */
  @NonNull
  public final ImageView ivSdjsdDelete;

  @NonNull
  public final TextView tvCkj;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvMxDjbh;

  @NonNull
  public final TextView tvMxDjmc;

  @NonNull
  public final TextView tvSjjs;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvWym;

  @NonNull
  public final TextView tvXs;

  @NonNull
  public final TextView tvYjs;

  @NonNull
  public final TextView tvZy;

  private ItemSdjsdInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView imgGoods,
      @NonNull ImageView ivSdjsdDelete, @NonNull TextView tvCkj, @NonNull TextView tvColor,
      @NonNull TextView tvGoodName, @NonNull TextView tvMxDjbh, @NonNull TextView tvMxDjmc,
      @NonNull TextView tvSjjs, @NonNull TextView tvSl, @NonNull TextView tvWym,
      @NonNull TextView tvXs, @NonNull TextView tvYjs, @NonNull TextView tvZy) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.ivSdjsdDelete = ivSdjsdDelete;
    this.tvCkj = tvCkj;
    this.tvColor = tvColor;
    this.tvGoodName = tvGoodName;
    this.tvMxDjbh = tvMxDjbh;
    this.tvMxDjmc = tvMxDjmc;
    this.tvSjjs = tvSjjs;
    this.tvSl = tvSl;
    this.tvWym = tvWym;
    this.tvXs = tvXs;
    this.tvYjs = tvYjs;
    this.tvZy = tvZy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSdjsdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived LayoutParams, so its XML layout_*
    // attributes are not read into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdjsdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because true makes inflate return parent rather than the new
    // root, and bind must get the root it will cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_sdjsd_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdjsdInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, at a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.img_goods;
      // findChildViewById returns a generic type, so each assignment casts; a view that is present
      // under the id but of another class throws ClassCastException here instead of reaching the
      // missing-id message.
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.iv_sdjsd_delete;
      ImageView ivSdjsdDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSdjsdDelete == null) {
        break missingId;
      }

      id = R.id.tv_ckj;
      TextView tvCkj = ViewBindings.findChildViewById(rootView, id);
      if (tvCkj == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_mx_djbh;
      TextView tvMxDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvMxDjbh == null) {
        break missingId;
      }

      id = R.id.tv_mx_djmc;
      TextView tvMxDjmc = ViewBindings.findChildViewById(rootView, id);
      if (tvMxDjmc == null) {
        break missingId;
      }

      id = R.id.tv_sjjs;
      TextView tvSjjs = ViewBindings.findChildViewById(rootView, id);
      if (tvSjjs == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_wym;
      TextView tvWym = ViewBindings.findChildViewById(rootView, id);
      if (tvWym == null) {
        break missingId;
      }

      id = R.id.tv_xs;
      TextView tvXs = ViewBindings.findChildViewById(rootView, id);
      if (tvXs == null) {
        break missingId;
      }

      // Example: with only tv_yjs absent, the first eleven lookups pass, id becomes R.id.tv_yjs,
      // and tv_zy is never searched.
      id = R.id.tv_yjs;
      TextView tvYjs = ViewBindings.findChildViewById(rootView, id);
      if (tvYjs == null) {
        break missingId;
      }

      id = R.id.tv_zy;
      TextView tvZy = ViewBindings.findChildViewById(rootView, id);
      if (tvZy == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root cast throws ClassCastException
      // if bind was given a tree whose root is not a LinearLayout.
      return new ItemSdjsdInfoBinding((LinearLayout) rootView, imgGoods, ivSdjsdDelete, tvCkj,
          tvColor, tvGoodName, tvMxDjbh, tvMxDjmc, tvSjjs, tvSl, tvWym, tvXs, tvYjs, tvZy);
    }
    // Example message: "Missing required view with ID: com.galronex.f8laike:id/tv_zy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
