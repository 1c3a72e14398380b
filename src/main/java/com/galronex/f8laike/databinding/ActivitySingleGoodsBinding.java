/*
 * Binds the activity_single_goods layout, whose root is a LinearLayout, to thirteen child views:
 * an ImageView, four LinearLayouts, a SmartTable and seven TextViews. Either inflate method
 * creates the tree and passes its root to bind. bind looks up the thirteen ids in the declared
 * order and calls the private constructor only when none is missing. On the first missing id, bind
 * throws with that id's resource name, so callers never see a binding with null fields.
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

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;

public final class ActivitySingleGoodsBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot; bind casts the view it is given to
   * LinearLayout when building the object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llJj;

  @NonNull
  public final LinearLayout llPp;

  @NonNull
  public final LinearLayout llSingleGoodsDetail;

  /**
   * findChildViewById returns whatever view carries the id, and the assignment in bind casts it to
   * SmartTable, so a different view type under this id throws ClassCastException.
   */
  @NonNull
  public final SmartTable smartTable;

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
   * Private; only bind calls it, after checking that every argument is non-null.
   */
  private ActivitySingleGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGoods,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llJj, @NonNull LinearLayout llPp,
      @NonNull LinearLayout llSingleGoodsDetail, @NonNull SmartTable smartTable,
      @NonNull TextView tvDalei, @NonNull TextView tvJinjia, @NonNull TextView tvName,
      @NonNull TextView tvShangshiriqi, @NonNull TextView tvShangshitianshu,
      @NonNull TextView tvShoujia, @NonNull TextView tvWholeFahuochengben) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.llContent = llContent;
    this.llJj = llJj;
    this.llPp = llPp;
    this.llSingleGoodsDetail = llSingleGoodsDetail;
    this.smartTable = smartTable;
    this.tvDalei = tvDalei;
    this.tvJinjia = tvJinjia;
    this.tvName = tvName;
    this.tvShangshiriqi = tvShangshiriqi;
    this.tvShangshitianshu = tvShangshitianshu;
    this.tvShoujia = tvShoujia;
    this.tvWholeFahuochengben = tvWholeFahuochengben;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the result is this layout's root; attaching is then
    // done separately.
    View root = inflater.inflate(R.layout.activity_single_goods, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a failure in bind leaves an attached root
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySingleGoodsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then holds the view that was not found.
    int id;
    // Any break jumps past the return to the throw; finishing all the lookups returns and skips
    // the throw.
    missingId: {
      // The first lookup sets id and each later one replaces it; for example, if img_goods and
      // ll_content are found but ll_jj is absent, id equals R.id.ll_jj at the break.
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // This id is written in camel case, unlike the other ids here, and the reference must match
      // the layout's id exactly.
      id = R.id.smartTable;
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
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

      // Arguments follow the constructor's parameter order; several share a type, so swapping two
      // same-typed arguments would still compile but bind the wrong views.
      return new ActivitySingleGoodsBinding((LinearLayout) rootView, imgGoods, llContent, llJj,
          llPp, llSingleGoodsDetail, smartTable, tvDalei, tvJinjia, tvName, tvShangshiriqi,
          tvShangshitianshu, tvShoujia, tvWholeFahuochengben);
    }
    // The name comes from the root's Resources, so the message shows the readable id rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with a message instead of returning null makes the failure appear at bind time
    // rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
