/*
 * Binds the activity_inventory_detail layout under a LinearLayout root, exposing eighteen final
 * fields: an AppBarLayout, five ImageViews, a LinearLayout, a MagicIndicator, nine TextViews and a
 * CustomViewPager. inflate builds the tree and delegates to bind. bind resolves all eighteen ids
 * in a fixed order before calling the private constructor, so any binding that exists holds only
 * non-null views. The first id that cannot be found stops the search and becomes the text of a
 * NullPointerException. Nothing here links the MagicIndicator to the CustomViewPager or sets any
 * view state; the class only gathers references.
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

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityInventoryDetailBinding implements ViewBinding {
  /**
   * The top-level LinearLayout. It is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From the Material Components library. It is required like every other field, so a layout
   * without app_bar_layout cannot be bound at all.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final ImageView ivSortBase;

  @NonNull
  public final ImageView ivSortDm;

  @NonNull
  public final ImageView ivSortSl;

  @NonNull
  public final LinearLayout llPp;

  /**
   * This indicator and the CustomViewPager below are stored independently. This class does not
   * connect them.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDalei;

  @NonNull
  public final TextView tvJe;

  @NonNull
  public final TextView tvKs;

  @NonNull
  public final TextView tvLlxse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShangshiriqi;

  @NonNull
  public final TextView tvShangshitianshu;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvWholeFahuochengben;

  /**
   * The last id bind checks, so it is reported as missing only when every other view was present.
   */
  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Takes the root plus eighteen views in the same order bind resolves them. Adding a view means
   * extending the fields, this parameter list and bind together, or the constructor call in bind
   * stops compiling.
   */
  private ActivityInventoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgGoods,
      @NonNull ImageView imgQueryconditions, @NonNull ImageView ivSortBase,
      @NonNull ImageView ivSortDm, @NonNull ImageView ivSortSl, @NonNull LinearLayout llPp,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvDalei, @NonNull TextView tvJe,
      @NonNull TextView tvKs, @NonNull TextView tvLlxse, @NonNull TextView tvName,
      @NonNull TextView tvShangshiriqi, @NonNull TextView tvShangshitianshu,
      @NonNull TextView tvSl, @NonNull TextView tvWholeFahuochengben,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgGoods = imgGoods;
    this.imgQueryconditions = imgQueryconditions;
    this.ivSortBase = ivSortBase;
    this.ivSortDm = ivSortDm;
    this.ivSortSl = ivSortSl;
    this.llPp = llPp;
    this.magicIndicator = magicIndicator;
    this.tvDalei = tvDalei;
    this.tvJe = tvJe;
    this.tvKs = tvKs;
    this.tvLlxse = tvLlxse;
    this.tvName = tvName;
    this.tvShangshiriqi = tvShangshiriqi;
    this.tvShangshitianshu = tvShangshitianshu;
    this.tvSl = tvSl;
    this.tvWholeFahuochengben = tvWholeFahuochengben;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, addView does the
    // attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inventory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception below.
    int id;
    // All lookups sit inside this labeled block, so a single break per failure skips the
    // constructor and falls through to the shared error path. findChildViewById returns null for
    // every id when rootView is not a ViewGroup, and then app_bar_layout is the id reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.iv_sort_base;
      ImageView ivSortBase = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBase == null) {
        break missingId;
      }

      id = R.id.iv_sort_dm;
      ImageView ivSortDm = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDm == null) {
        break missingId;
      }

      id = R.id.iv_sort_sl;
      ImageView ivSortSl = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSl == null) {
        break missingId;
      }

      id = R.id.ll_pp;
      LinearLayout llPp = ViewBindings.findChildViewById(rootView, id);
      if (llPp == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // Library widgets are found the same way as platform views. The implicit cast on assignment
      // throws ClassCastException if the view with id magic_indicator has another type.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_dalei;
      TextView tvDalei = ViewBindings.findChildViewById(rootView, id);
      if (tvDalei == null) {
        break missingId;
      }

      id = R.id.tv_je;
      TextView tvJe = ViewBindings.findChildViewById(rootView, id);
      if (tvJe == null) {
        break missingId;
      }

      id = R.id.tv_ks;
      TextView tvKs = ViewBindings.findChildViewById(rootView, id);
      if (tvKs == null) {
        break missingId;
      }

      id = R.id.tv_llxse;
      TextView tvLlxse = ViewBindings.findChildViewById(rootView, id);
      if (tvLlxse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shangshiriqi;
      TextView tvShangshiriqi = ViewBindings.findChildViewById(rootView, id);
      if (tvShangshiriqi == null) {
        break missingId;
      }

      id = R.id.tv_shangshitianshu;
      TextView tvShangshitianshu = ViewBindings.findChildViewById(rootView, id);
      if (tvShangshitianshu == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_whole_fahuochengben;
      TextView tvWholeFahuochengben = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeFahuochengben == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The final lookup. Only after it succeeds can the constructor run.
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. A root that is not a LinearLayout fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityInventoryDetailBinding((LinearLayout) rootView, appBarLayout, imgGoods,
          imgQueryconditions, ivSortBase, ivSortDm, ivSortSl, llPp, magicIndicator, tvDalei, tvJe,
          tvKs, tvLlxse, tvName, tvShangshiriqi, tvShangshitianshu, tvSl, tvWholeFahuochengben,
          viewpager);
    }
    // Example: if tv_je and viewpager are both absent, id was last set to R.id.tv_je before the
    // break, so the message ends with id/tv_je and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
