/*
 * Wraps the item_home_region_sale layout so callers reach its child views through typed final
 * fields instead of repeated findViewById calls. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by id and hands the results to the private
 * constructor. bind can also be called alone on a view inflated elsewhere. The root must be a
 * ConstraintLayout, and clRankAttr refers to that same root object rather than to a child.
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

public final class ItemHomeRegionSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRankAttr;

  @NonNull
  public final ImageView imgStatue;

  @NonNull
  public final LinearLayout llXiaoshoue;

  @NonNull
  public final TextView tvQuyu;

  @NonNull
  public final TextView tvXiaoshouKeDanJia;

  @NonNull
  public final TextView tvXiaoshouMendianshu;

  @NonNull
  public final TextView tvXiaoshouShuliang;

  @NonNull
  public final TextView tvXiaoshouZanbi;

  @NonNull
  public final TextView tvXiaoshoue;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field is ever
   * null.
   */
  private ItemHomeRegionSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRankAttr, @NonNull ImageView imgStatue,
      @NonNull LinearLayout llXiaoshoue, @NonNull TextView tvQuyu,
      @NonNull TextView tvXiaoshouKeDanJia, @NonNull TextView tvXiaoshouMendianshu,
      @NonNull TextView tvXiaoshouShuliang, @NonNull TextView tvXiaoshouZanbi,
      @NonNull TextView tvXiaoshoue) {
    this.rootView = rootView;
    this.clRankAttr = clRankAttr;
    this.imgStatue = imgStatue;
    this.llXiaoshoue = llXiaoshoue;
    this.tvQuyu = tvQuyu;
    this.tvXiaoshouKeDanJia = tvXiaoshouKeDanJia;
    this.tvXiaoshouMendianshu = tvXiaoshouMendianshu;
    this.tvXiaoshouShuliang = tvXiaoshouShuliang;
    this.tvXiaoshouZanbi = tvXiaoshouZanbi;
    this.tvXiaoshoue = tvXiaoshoue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRegionSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRegionSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply. attachToRoot stays false and attaching
    // is done below, so the inflated row itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.item_home_region_sale, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRegionSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clRankAttr = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before the lookup and breaks out on null. Control then skips the
    // return and reaches the throw with id naming the first missing view in this order. For
    // example, if both tv_quyu and tv_xiaoshoue are absent, only tv_quyu is reported.
    missingId: {
      id = R.id.img_statue;
      ImageView imgStatue = ViewBindings.findChildViewById(rootView, id);
      if (imgStatue == null) {
        break missingId;
      }

      id = R.id.ll_xiaoshoue;
      LinearLayout llXiaoshoue = ViewBindings.findChildViewById(rootView, id);
      if (llXiaoshoue == null) {
        break missingId;
      }

      id = R.id.tv_quyu;
      TextView tvQuyu = ViewBindings.findChildViewById(rootView, id);
      if (tvQuyu == null) {
        break missingId;
      }

      id = R.id.tv_xiaoshou_ke_dan_jia;
      TextView tvXiaoshouKeDanJia = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoshouKeDanJia == null) {
        break missingId;
      }

      id = R.id.tv_xiaoshou_mendianshu;
      TextView tvXiaoshouMendianshu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoshouMendianshu == null) {
        break missingId;
      }

      id = R.id.tv_xiaoshou_shuliang;
      TextView tvXiaoshouShuliang = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoshouShuliang == null) {
        break missingId;
      }

      id = R.id.tv_xiaoshou_zanbi;
      TextView tvXiaoshouZanbi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoshouZanbi == null) {
        break missingId;
      }

      id = R.id.tv_xiaoshoue;
      TextView tvXiaoshoue = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoshoue == null) {
        break missingId;
      }

      return new ItemHomeRegionSaleBinding((ConstraintLayout) rootView, clRankAttr, imgStatue,
          llXiaoshoue, tvQuyu, tvXiaoshouKeDanJia, tvXiaoshouMendianshu, tvXiaoshouShuliang,
          tvXiaoshouZanbi, tvXiaoshoue);
    }
    // getResourceName turns the int into a readable name such as com.galronex.f8laike:id/tv_quyu,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
