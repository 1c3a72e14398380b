/*
 * Binds the views of layout activity_single_goods_detail to typed final fields, so callers can
 * reach them without looking each one up. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from calling bind on a root inflated
 * elsewhere; the constructor is private. bind looks up thirteen children in a fixed order and
 * returns only when every one is found, so no public field of a returned binding is null. The
 * first missing view stops the lookups with an exception.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySingleGoodsDetailBinding implements ViewBinding {
  /**
   * Holds the layout root, cast to LinearLayout in bind; getRoot is the only way out for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout llJj;

  @NonNull
  public final LinearLayout llPp;

  @NonNull
  public final LinearLayout llSingleGoodsDetail;

  /**
   * Typed as the indicator library's MagicIndicator. The view under magic_indicator must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDalei;

  @NonNull
  public final TextView tvJinjia;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShangshiriqi;

  @NonNull
  public final TextView tvShangshitianshu;

  @NonNull
  public final TextView tvShoujia;

  @NonNull
  public final TextView tvWholeFahuochengben;

  /**
   * Typed CustomViewPager, so the view under the viewpager id must be that class or a subclass. A
   * plain ViewPager in the layout would throw ClassCastException in bind.
   */
  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Instances come only from bind, which has already checked every argument for null before
   * calling this.
   */
  private ActivitySingleGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGoods, @NonNull LinearLayout llJj, @NonNull LinearLayout llPp,
      @NonNull LinearLayout llSingleGoodsDetail, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvDalei, @NonNull TextView tvJinjia, @NonNull TextView tvName,
      @NonNull TextView tvShangshiriqi, @NonNull TextView tvShangshitianshu,
      @NonNull TextView tvShoujia, @NonNull TextView tvWholeFahuochengben,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.llJj = llJj;
    this.llPp = llPp;
    this.llSingleGoodsDetail = llSingleGoodsDetail;
    this.magicIndicator = magicIndicator;
    this.tvDalei = tvDalei;
    this.tvJinjia = tvJinjia;
    this.tvName = tvName;
    this.tvShangshiriqi = tvShangshiriqi;
    this.tvShangshitianshu = tvShangshitianshu;
    this.tvShoujia = tvShoujia;
    this.tvWholeFahuochengben = tvWholeFahuochengben;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and the
    // view stays detached. The caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params. inflate
    // then returns the layout root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_single_goods_detail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleGoodsDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The order of lookups is fixed. If img_goods and tv_name are both absent, only img_goods is
      // reported, because the block is left at the first miss.
      id = R.id.img_goods;
      // findChildViewById searches below rootView and casts its result to the target type. A view
      // of the wrong class under this id throws ClassCastException here; it does not break out.
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.ll_jj;
      LinearLayout llJj = ViewBindings.findChildViewById(rootView, id);
      if (llJj == null) {
        break missingId;
      }

      id = R.id.ll_pp;
      LinearLayout llPp = ViewBindings.findChildViewById(rootView, id);
      if (llPp == null) {
        break missingId;
      }

      id = R.id.ll_single_goods_detail;
      LinearLayout llSingleGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSingleGoodsDetail == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_dalei;
      TextView tvDalei = ViewBindings.findChildViewById(rootView, id);
      if (tvDalei == null) {
        break missingId;
      }

      id = R.id.tv_jinjia;
      TextView tvJinjia = ViewBindings.findChildViewById(rootView, id);
      if (tvJinjia == null) {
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

      id = R.id.tv_shoujia;
      TextView tvShoujia = ViewBindings.findChildViewById(rootView, id);
      if (tvShoujia == null) {
        break missingId;
      }

      id = R.id.tv_whole_fahuochengben;
      TextView tvWholeFahuochengben = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeFahuochengben == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException.
      return new ActivitySingleGoodsDetailBinding((LinearLayout) rootView, imgGoods, llJj, llPp,
          llSingleGoodsDetail, magicIndicator, tvDalei, tvJinjia, tvName, tvShangshiriqi,
          tvShangshitianshu, tvShoujia, tvWholeFahuochengben, viewpager);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // a name of the form package:id/entry, e.g. ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
