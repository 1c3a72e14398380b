/*
 * Binds the children of the item_men_dian_detail_rank_list layout to typed final fields, so
 * callers can reach them without repeated lookups. Callers either use inflate, which inflates the
 * layout and passes its root to bind, or call bind on a root they have already inflated. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * If all are present, it passes them with the root to the private constructor. The object keeps no
 * state beyond these view references, all fixed at bind time.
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
import com.galronex.f8laike.customview.CircleProgressBar;

public final class ItemMenDianDetailRankListBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child field is assigned once in the constructor and is non-null, because bind
   * builds no binding while any lookup returns null.
   */
  @NonNull
  public final CircleProgressBar colorProgressView;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final ImageView imgRetailHuanbi;

  @NonNull
  public final ImageView imgRetailTongbi;

  @NonNull
  public final LinearLayout llDaogou;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llMle;

  @NonNull
  public final LinearLayout llMlv;

  /**
   * Although its prefix differs, this field is typed LinearLayout, so the element with this id
   * must be a LinearLayout or the generic lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvGuidAreal;

  @NonNull
  public final TextView tvGuidTotal;

  @NonNull
  public final TextView tvGuidTotal2;

  @NonNull
  public final TextView tvHys;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMbe;

  @NonNull
  public final TextView tvMj;

  @NonNull
  public final TextView tvMll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewAddVip;

  @NonNull
  public final TextView tvOldVipTotalCount;

  @NonNull
  public final TextView tvPhe;

  @NonNull
  public final TextView tvPx;

  @NonNull
  public final TextView tvRetailHuanbi;

  @NonNull
  public final TextView tvRetailTongbi;

  @NonNull
  public final TextView tvVipFugou;

  @NonNull
  public final TextView tvVipFugouLv;

  @NonNull
  public final TextView tvVipHuixiaobi;

  @NonNull
  public final TextView tvVipJe;

  @NonNull
  public final TextView tvVipTotalCount;

  @NonNull
  public final TextView tvVipXiao;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate, and
   * every argument has already passed its null check.
   */
  private ItemMenDianDetailRankListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull ImageView imgJiangzhang,
      @NonNull ImageView imgRetailHuanbi, @NonNull ImageView imgRetailTongbi,
      @NonNull LinearLayout llDaogou, @NonNull LinearLayout llDetail, @NonNull LinearLayout llMle,
      @NonNull LinearLayout llMlv, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvGuidAreal, @NonNull TextView tvGuidTotal, @NonNull TextView tvGuidTotal2,
      @NonNull TextView tvHys, @NonNull TextView tvLine, @NonNull TextView tvMbe,
      @NonNull TextView tvMj, @NonNull TextView tvMll, @NonNull TextView tvName,
      @NonNull TextView tvNewAddVip, @NonNull TextView tvOldVipTotalCount, @NonNull TextView tvPhe,
      @NonNull TextView tvPx, @NonNull TextView tvRetailHuanbi, @NonNull TextView tvRetailTongbi,
      @NonNull TextView tvVipFugou, @NonNull TextView tvVipFugouLv,
      @NonNull TextView tvVipHuixiaobi, @NonNull TextView tvVipJe, @NonNull TextView tvVipTotalCount,
      @NonNull TextView tvVipXiao) {
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.imgJiangzhang = imgJiangzhang;
    this.imgRetailHuanbi = imgRetailHuanbi;
    this.imgRetailTongbi = imgRetailTongbi;
    this.llDaogou = llDaogou;
    this.llDetail = llDetail;
    this.llMle = llMle;
    this.llMlv = llMlv;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvGuidAreal = tvGuidAreal;
    this.tvGuidTotal = tvGuidTotal;
    this.tvGuidTotal2 = tvGuidTotal2;
    this.tvHys = tvHys;
    this.tvLine = tvLine;
    this.tvMbe = tvMbe;
    this.tvMj = tvMj;
    this.tvMll = tvMll;
    this.tvName = tvName;
    this.tvNewAddVip = tvNewAddVip;
    this.tvOldVipTotalCount = tvOldVipTotalCount;
    this.tvPhe = tvPhe;
    this.tvPx = tvPx;
    this.tvRetailHuanbi = tvRetailHuanbi;
    this.tvRetailTongbi = tvRetailTongbi;
    this.tvVipFugou = tvVipFugou;
    this.tvVipFugouLv = tvVipFugouLv;
    this.tvVipHuixiaobi = tvVipHuixiaobi;
    this.tvVipJe = tvVipJe;
    this.tvVipTotalCount = tvVipTotalCount;
    this.tvVipXiao = tvVipXiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root, so the caller must give the
   * root its layout parameters when adding it to a container.
   */
  @NonNull
  public static ItemMenDianDetailRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenDianDetailRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater still builds the root's
    // LayoutParams from that parent but returns the item root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.item_men_dian_detail_rank_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; adding
    // happens after inflation so the root stays the return value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in declaration order, from color_progress_view to tv_vip_xiao. For example, if
   * color_progress_view is found but img_jiangzhang is not, id still holds R.id.img_jiangzhang
   * when the block is left, and that id is the one reported.
   */
  @NonNull
  public static ItemMenDianDetailRankListBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.color_progress_view;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no descendant has the id. CircleProgressBar is the app's custom view class from
      // its customview package.
      CircleProgressBar colorProgressView = ViewBindings.findChildViewById(rootView, id);
      if (colorProgressView == null) {
        break missingId;
      }

      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.img_retail_huanbi;
      ImageView imgRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailHuanbi == null) {
        break missingId;
      }

      id = R.id.img_retail_tongbi;
      ImageView imgRetailTongbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailTongbi == null) {
        break missingId;
      }

      id = R.id.ll_daogou;
      LinearLayout llDaogou = ViewBindings.findChildViewById(rootView, id);
      if (llDaogou == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_mle;
      LinearLayout llMle = ViewBindings.findChildViewById(rootView, id);
      if (llMle == null) {
        break missingId;
      }

      id = R.id.ll_mlv;
      LinearLayout llMlv = ViewBindings.findChildViewById(rootView, id);
      if (llMlv == null) {
        break missingId;
      }

      id = R.id.tv_daogou_detail;
      // The result is assigned to a LinearLayout variable, so a view of another type under this id
      // throws a ClassCastException here instead of taking the null path.
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      id = R.id.tv_guid_areal;
      TextView tvGuidAreal = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidAreal == null) {
        break missingId;
      }

      id = R.id.tv_guid_total;
      TextView tvGuidTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidTotal == null) {
        break missingId;
      }

      id = R.id.tv_guid_total_2;
      TextView tvGuidTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidTotal2 == null) {
        break missingId;
      }

      id = R.id.tv_hys;
      TextView tvHys = ViewBindings.findChildViewById(rootView, id);
      if (tvHys == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_mbe;
      TextView tvMbe = ViewBindings.findChildViewById(rootView, id);
      if (tvMbe == null) {
        break missingId;
      }

      id = R.id.tv_mj;
      TextView tvMj = ViewBindings.findChildViewById(rootView, id);
      if (tvMj == null) {
        break missingId;
      }

      id = R.id.tv_mll;
      TextView tvMll = ViewBindings.findChildViewById(rootView, id);
      if (tvMll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_add_vip;
      TextView tvNewAddVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddVip == null) {
        break missingId;
      }

      id = R.id.tv_old_vip_total_count;
      TextView tvOldVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_phe;
      TextView tvPhe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhe == null) {
        break missingId;
      }

      id = R.id.tv_px;
      TextView tvPx = ViewBindings.findChildViewById(rootView, id);
      if (tvPx == null) {
        break missingId;
      }

      id = R.id.tv_retail_huanbi;
      TextView tvRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailHuanbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_tongbi;
      TextView tvRetailTongbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailTongbi == null) {
        break missingId;
      }

      id = R.id.tv_vip_fugou;
      TextView tvVipFugou = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFugou == null) {
        break missingId;
      }

      id = R.id.tv_vip_fugou_lv;
      TextView tvVipFugouLv = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFugouLv == null) {
        break missingId;
      }

      id = R.id.tv_vip_huixiaobi;
      TextView tvVipHuixiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHuixiaobi == null) {
        break missingId;
      }

      id = R.id.tv_vip_je;
      TextView tvVipJe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipJe == null) {
        break missingId;
      }

      id = R.id.tv_vip_total_count;
      TextView tvVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_xiao;
      TextView tvVipXiao = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXiao == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a layout whose root is not a
      // LinearLayout fails with a ClassCastException here rather than with the missing-view
      // message.
      return new ItemMenDianDetailRankListBinding((LinearLayout) rootView, colorProgressView,
          imgJiangzhang, imgRetailHuanbi, imgRetailTongbi, llDaogou, llDetail, llMle, llMlv,
          tvDaogouDetail, tvGuidAreal, tvGuidTotal, tvGuidTotal2, tvHys, tvLine, tvMbe, tvMj, tvMll,
          tvName, tvNewAddVip, tvOldVipTotalCount, tvPhe, tvPx, tvRetailHuanbi, tvRetailTongbi,
          tvVipFugou, tvVipFugouLv, tvVipHuixiaobi, tvVipJe, tvVipTotalCount, tvVipXiao);
    }
    // Only missing children reach this point. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the absent view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
