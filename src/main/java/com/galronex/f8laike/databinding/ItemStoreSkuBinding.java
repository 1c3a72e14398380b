/*
 * Holds typed references to the nineteen required children of the item_store_sku layout, found
 * once so callers need no further lookups. The inflate overloads build the layout and pass its
 * root to bind. bind looks up each child by ID beneath that root and builds an instance through
 * the private constructor only when none is absent. The root must be a LinearLayout, which getRoot
 * returns.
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

public final class ItemStoreSkuBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final ImageView ivStoreIcon;

  /**
   * Declared as LinearLayout, so the element with tv_daogou_detail in this layout must be a
   * LinearLayout as well.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSkuCkj;

  @NonNull
  public final TextView tvSkuCkje;

  @NonNull
  public final TextView tvSkuColor;

  @NonNull
  public final TextView tvSkuDgdm;

  @NonNull
  public final TextView tvSkuDgmc;

  @NonNull
  public final TextView tvSkuDj;

  @NonNull
  public final TextView tvSkuJe;

  @NonNull
  public final TextView tvSkuNum;

  @NonNull
  public final TextView tvSkuPm;

  @NonNull
  public final TextView tvSkuTime;

  @NonNull
  public final TextView tvSkuVipType;

  @NonNull
  public final TextView tvSkuVipkh;

  @NonNull
  public final TextView tvSkuZjf;

  @NonNull
  public final TextView tvSkuZk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup returned non-null, so each field ends up non-null.
   */
  private ItemStoreSkuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgJiangzhang,
      @NonNull ImageView ivStoreIcon, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvLine, @NonNull TextView tvSkuCkj, @NonNull TextView tvSkuCkje,
      @NonNull TextView tvSkuColor, @NonNull TextView tvSkuDgdm, @NonNull TextView tvSkuDgmc,
      @NonNull TextView tvSkuDj, @NonNull TextView tvSkuJe, @NonNull TextView tvSkuNum,
      @NonNull TextView tvSkuPm, @NonNull TextView tvSkuTime, @NonNull TextView tvSkuVipType,
      @NonNull TextView tvSkuVipkh, @NonNull TextView tvSkuZjf, @NonNull TextView tvSkuZk,
      @NonNull TextView tvTitle) {
    // Most parameters are TextViews, so the order of the call in bind must match this list; a swap
    // would compile and bind the wrong view.
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.ivStoreIcon = ivStoreIcon;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvLine = tvLine;
    this.tvSkuCkj = tvSkuCkj;
    this.tvSkuCkje = tvSkuCkje;
    this.tvSkuColor = tvSkuColor;
    this.tvSkuDgdm = tvSkuDgdm;
    this.tvSkuDgmc = tvSkuDgmc;
    this.tvSkuDj = tvSkuDj;
    this.tvSkuJe = tvSkuJe;
    this.tvSkuNum = tvSkuNum;
    this.tvSkuPm = tvSkuPm;
    this.tvSkuTime = tvSkuTime;
    this.tvSkuVipType = tvSkuVipType;
    this.tvSkuVipkh = tvSkuVipkh;
    this.tvSkuZjf = tvSkuZjf;
    this.tvSkuZk = tvSkuZk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The root's layout_ attributes therefore get no layout parameters
    // built for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; parent only supplies the type of layout parameters. Attaching, if
    // asked, is done by addView below.
    View root = inflater.inflate(R.layout.item_store_sku, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view with a matching tree. A root that is not a LinearLayout fails at the cast,
   * but only after all nineteen lookups pass.
   */
  @NonNull
  public static ItemStoreSkuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block, skipping the return, with id left at the ID just
    // tried.
    missingId: {
      // The first failure stops the search. If img_jiangzhang and iv_store_icon were both absent,
      // only img_jiangzhang would be named.
      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.iv_store_icon;
      ImageView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_daogou_detail;
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_sku_ckj;
      TextView tvSkuCkj = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCkj == null) {
        break missingId;
      }

      id = R.id.tv_sku_ckje;
      TextView tvSkuCkje = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCkje == null) {
        break missingId;
      }

      id = R.id.tv_sku_color;
      TextView tvSkuColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuColor == null) {
        break missingId;
      }

      id = R.id.tv_sku_dgdm;
      TextView tvSkuDgdm = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDgdm == null) {
        break missingId;
      }

      id = R.id.tv_sku_dgmc;
      TextView tvSkuDgmc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDgmc == null) {
        break missingId;
      }

      id = R.id.tv_sku_dj;
      TextView tvSkuDj = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDj == null) {
        break missingId;
      }

      id = R.id.tv_sku_je;
      TextView tvSkuJe = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuJe == null) {
        break missingId;
      }

      id = R.id.tv_sku_num;
      TextView tvSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNum == null) {
        break missingId;
      }

      id = R.id.tv_sku_pm;
      TextView tvSkuPm = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPm == null) {
        break missingId;
      }

      id = R.id.tv_sku_time;
      TextView tvSkuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTime == null) {
        break missingId;
      }

      id = R.id.tv_sku_vip_type;
      TextView tvSkuVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVipType == null) {
        break missingId;
      }

      id = R.id.tv_sku_vipkh;
      TextView tvSkuVipkh = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVipkh == null) {
        break missingId;
      }

      id = R.id.tv_sku_zjf;
      TextView tvSkuZjf = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuZjf == null) {
        break missingId;
      }

      id = R.id.tv_sku_zk;
      TextView tvSkuZk = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuZk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen locals are non-null.
      return new ItemStoreSkuBinding((LinearLayout) rootView, imgJiangzhang, ivStoreIcon,
          tvDaogouDetail, tvLine, tvSkuCkj, tvSkuCkje, tvSkuColor, tvSkuDgdm, tvSkuDgmc, tvSkuDj,
          tvSkuJe, tvSkuNum, tvSkuPm, tvSkuTime, tvSkuVipType, tvSkuVipkh, tvSkuZjf, tvSkuZk,
          tvTitle);
    }
    // For example, if only tv_title is absent, the eighteen earlier lookups pass and id becomes
    // R.id.tv_title. getResourceName then turns it into its full package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
