/*
 * Binds the children of the item_store_rank_list layout to typed fields, so callers reach each
 * view without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds thirty-seven required children by ID beneath that root and stops at the first
 * one that is absent. Otherwise it passes every view to the private constructor. Because only bind
 * calls the constructor, and only after each lookup returned non-null, every public field of a
 * built instance refers to a view inside that tree. The root must be a LinearLayout, and getRoot
 * returns it so it can be placed in a list or parent.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;

public final class ItemStoreRankListBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it by casting the view it was
   * given, so it is the same object the caller passed in, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CircleProgressBar. The element with color_progress_view must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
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
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llCommonCzje;

  @NonNull
  public final LinearLayout llDaogou;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llMlje;

  @NonNull
  public final LinearLayout llStoreRankBfb;

  @NonNull
  public final LinearLayout llVipCzje;

  /**
   * Paired with progressRetailQuannina2 below. Each is found by its own ID, so both elements must
   * exist in the layout even if only one is shown.
   */
  @NonNull
  public final ProgressBar progressRetailQuannina;

  @NonNull
  public final ProgressBar progressRetailQuannina2;

  @NonNull
  public final TextView tvCommonCzje;

  @NonNull
  public final TextView tvCommonJsje;

  /**
   * Typed LinearLayout, not TextView. Code that changes this element in the layout must keep it a
   * LinearLayout, or bind fails when it assigns the lookup result.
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
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPjj;

  @NonNull
  public final TextView tvRetailChengjiao;

  @NonNull
  public final TextView tvRetailHuanbi;

  @NonNull
  public final TextView tvRetailNianDachenglv;

  @NonNull
  public final TextView tvRetailNianDachenglv2;

  @NonNull
  public final TextView tvRetailPingjunzhekou;

  @NonNull
  public final TextView tvRetailQuannianjihua;

  @NonNull
  public final TextView tvRetailQuannianjihua2;

  @NonNull
  public final TextView tvRetailShaoshoushuliang;

  @NonNull
  public final TextView tvRetailTongbi;

  @NonNull
  public final TextView tvRetailYiwancheng;

  @NonNull
  public final TextView tvRetailYiwancheng2;

  @NonNull
  public final TextView tvVipCzje;

  @NonNull
  public final TextView tvVipJsje;

  @NonNull
  public final TextView tvZdj;

  @NonNull
  public final TextView tvZjs;

  /**
   * Private and reached only from bind after every lookup succeeded, so no argument is ever null
   * here. It stores each reference and does no checks of its own.
   */
  private ItemStoreRankListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull ImageView imgJiangzhang,
      @NonNull ImageView imgRetailHuanbi, @NonNull ImageView imgRetailTongbi,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llCommonCzje,
      @NonNull LinearLayout llDaogou, @NonNull LinearLayout llDetail, @NonNull LinearLayout llMlje,
      @NonNull LinearLayout llStoreRankBfb, @NonNull LinearLayout llVipCzje,
      @NonNull ProgressBar progressRetailQuannina, @NonNull ProgressBar progressRetailQuannina2,
      @NonNull TextView tvCommonCzje, @NonNull TextView tvCommonJsje,
      @NonNull LinearLayout tvDaogouDetail, @NonNull TextView tvGuidAreal,
      @NonNull TextView tvGuidTotal, @NonNull TextView tvGuidTotal2, @NonNull TextView tvLine,
      @NonNull TextView tvName, @NonNull TextView tvPjj, @NonNull TextView tvRetailChengjiao,
      @NonNull TextView tvRetailHuanbi, @NonNull TextView tvRetailNianDachenglv,
      @NonNull TextView tvRetailNianDachenglv2, @NonNull TextView tvRetailPingjunzhekou,
      @NonNull TextView tvRetailQuannianjihua, @NonNull TextView tvRetailQuannianjihua2,
      @NonNull TextView tvRetailShaoshoushuliang, @NonNull TextView tvRetailTongbi,
      @NonNull TextView tvRetailYiwancheng, @NonNull TextView tvRetailYiwancheng2,
      @NonNull TextView tvVipCzje, @NonNull TextView tvVipJsje, @NonNull TextView tvZdj,
      @NonNull TextView tvZjs) {
    // Argument order must match the call in bind exactly. Many neighbouring parameters share the
    // type TextView, so a swap would still compile but would wire the wrong view to a field.
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.imgJiangzhang = imgJiangzhang;
    this.imgRetailHuanbi = imgRetailHuanbi;
    this.imgRetailTongbi = imgRetailTongbi;
    this.llChart = llChart;
    this.llCommonCzje = llCommonCzje;
    this.llDaogou = llDaogou;
    this.llDetail = llDetail;
    this.llMlje = llMlje;
    this.llStoreRankBfb = llStoreRankBfb;
    this.llVipCzje = llVipCzje;
    this.progressRetailQuannina = progressRetailQuannina;
    this.progressRetailQuannina2 = progressRetailQuannina2;
    this.tvCommonCzje = tvCommonCzje;
    this.tvCommonJsje = tvCommonJsje;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvGuidAreal = tvGuidAreal;
    this.tvGuidTotal = tvGuidTotal;
    this.tvGuidTotal2 = tvGuidTotal2;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvPjj = tvPjj;
    this.tvRetailChengjiao = tvRetailChengjiao;
    this.tvRetailHuanbi = tvRetailHuanbi;
    this.tvRetailNianDachenglv = tvRetailNianDachenglv;
    this.tvRetailNianDachenglv2 = tvRetailNianDachenglv2;
    this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
    this.tvRetailQuannianjihua = tvRetailQuannianjihua;
    this.tvRetailQuannianjihua2 = tvRetailQuannianjihua2;
    this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
    this.tvRetailTongbi = tvRetailTongbi;
    this.tvRetailYiwancheng = tvRetailYiwancheng;
    this.tvRetailYiwancheng2 = tvRetailYiwancheng2;
    this.tvVipCzje = tvVipCzje;
    this.tvVipJsje = tvVipJsje;
    this.tvZdj = tvZdj;
    this.tvZjs = tvZjs;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. This holds because bind cast the root
   * before building the instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach. With a null parent, LayoutInflater builds no layout
   * parameters for the root, so the layout_ attributes on the root element are not kept.
   */
  @NonNull
  public static ItemStoreRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters for the root from parent's type, and the attach
    // happens separately below.
    View root = inflater.inflate(R.layout.item_store_rank_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a lookup fails, the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one inflated here. rootView must be
   * a LinearLayout, or the cast at the return throws ClassCastException, and only after all
   * lookups have passed.
   */
  @NonNull
  public static ItemStoreRankListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed check jump past the return straight to the error code,
    // with id still holding the ID just tried.
    missingId: {
      // Lookup order decides the message. If color_progress_view and tv_zjs were both absent, only
      // color_progress_view would be named, because the first break ends the search.
      id = R.id.color_progress_view;
      // The lookup result takes the type of the local it is assigned to. A view of another class
      // under this ID throws ClassCastException rather than being reported as missing.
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

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.ll_common_czje;
      LinearLayout llCommonCzje = ViewBindings.findChildViewById(rootView, id);
      if (llCommonCzje == null) {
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

      id = R.id.ll_mlje;
      LinearLayout llMlje = ViewBindings.findChildViewById(rootView, id);
      if (llMlje == null) {
        break missingId;
      }

      id = R.id.ll_store_rank_bfb;
      LinearLayout llStoreRankBfb = ViewBindings.findChildViewById(rootView, id);
      if (llStoreRankBfb == null) {
        break missingId;
      }

      id = R.id.ll_vip_czje;
      LinearLayout llVipCzje = ViewBindings.findChildViewById(rootView, id);
      if (llVipCzje == null) {
        break missingId;
      }

      id = R.id.progress_retail_quannina;
      ProgressBar progressRetailQuannina = ViewBindings.findChildViewById(rootView, id);
      if (progressRetailQuannina == null) {
        break missingId;
      }

      id = R.id.progress_retail_quannina2;
      ProgressBar progressRetailQuannina2 = ViewBindings.findChildViewById(rootView, id);
      if (progressRetailQuannina2 == null) {
        break missingId;
      }

      id = R.id.tv_common_czje;
      TextView tvCommonCzje = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCzje == null) {
        break missingId;
      }

      id = R.id.tv_common_jsje;
      TextView tvCommonJsje = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonJsje == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local, so the element with tv_daogou_detail must be a
      // LinearLayout or a subclass.
      id = R.id.tv_daogou_detail;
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

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pjj;
      TextView tvPjj = ViewBindings.findChildViewById(rootView, id);
      if (tvPjj == null) {
        break missingId;
      }

      id = R.id.tv_retail_chengjiao;
      TextView tvRetailChengjiao = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailChengjiao == null) {
        break missingId;
      }

      id = R.id.tv_retail_huanbi;
      TextView tvRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailHuanbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_nian_dachenglv;
      TextView tvRetailNianDachenglv = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailNianDachenglv == null) {
        break missingId;
      }

      id = R.id.tv_retail_nian_dachenglv2;
      TextView tvRetailNianDachenglv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailNianDachenglv2 == null) {
        break missingId;
      }

      id = R.id.tv_retail_pingjunzhekou;
      TextView tvRetailPingjunzhekou = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPingjunzhekou == null) {
        break missingId;
      }

      id = R.id.tv_retail_quannianjihua;
      TextView tvRetailQuannianjihua = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailQuannianjihua == null) {
        break missingId;
      }

      id = R.id.tv_retail_quannianjihua2;
      TextView tvRetailQuannianjihua2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailQuannianjihua2 == null) {
        break missingId;
      }

      id = R.id.tv_retail_shaoshoushuliang;
      TextView tvRetailShaoshoushuliang = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailShaoshoushuliang == null) {
        break missingId;
      }

      id = R.id.tv_retail_tongbi;
      TextView tvRetailTongbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailTongbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_yiwancheng;
      TextView tvRetailYiwancheng = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYiwancheng == null) {
        break missingId;
      }

      id = R.id.tv_retail_yiwancheng2;
      TextView tvRetailYiwancheng2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYiwancheng2 == null) {
        break missingId;
      }

      id = R.id.tv_vip_czje;
      TextView tvVipCzje = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCzje == null) {
        break missingId;
      }

      id = R.id.tv_vip_jsje;
      TextView tvVipJsje = ViewBindings.findChildViewById(rootView, id);
      if (tvVipJsje == null) {
        break missingId;
      }

      id = R.id.tv_zdj;
      TextView tvZdj = ViewBindings.findChildViewById(rootView, id);
      if (tvZdj == null) {
        break missingId;
      }

      id = R.id.tv_zjs;
      TextView tvZjs = ViewBindings.findChildViewById(rootView, id);
      if (tvZjs == null) {
        break missingId;
      }

      // Reached only when all thirty-seven locals are non-null. The cast here is the one check
      // made on the root itself.
      return new ItemStoreRankListBinding((LinearLayout) rootView, colorProgressView,
          imgJiangzhang, imgRetailHuanbi, imgRetailTongbi, llChart, llCommonCzje, llDaogou,
          llDetail, llMlje, llStoreRankBfb, llVipCzje, progressRetailQuannina,
          progressRetailQuannina2, tvCommonCzje, tvCommonJsje, tvDaogouDetail, tvGuidAreal,
          tvGuidTotal, tvGuidTotal2, tvLine, tvName, tvPjj, tvRetailChengjiao, tvRetailHuanbi,
          tvRetailNianDachenglv, tvRetailNianDachenglv2, tvRetailPingjunzhekou, tvRetailQuannianjihua,
          tvRetailQuannianjihua2, tvRetailShaoshoushuliang, tvRetailTongbi, tvRetailYiwancheng,
          tvRetailYiwancheng2, tvVipCzje, tvVipJsje, tvZdj, tvZjs);
    }
    // id holds the last ID assigned before the break. For example, if tv_line is absent, the
    // lookups through tv_guid_total_2 pass and id becomes R.id.tv_line. getResourceName then
    // returns its full name in package:id/tv_line form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a binding
    // with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
