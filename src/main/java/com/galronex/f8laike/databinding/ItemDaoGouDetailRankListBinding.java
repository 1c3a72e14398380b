/*
 * Gives typed access to the views of the item_dao_gou_detail_rank_list layout. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up 24
 * required children by resource id in a fixed order and calls the private constructor only after
 * all of them are found, so every public field of a returned instance refers to a real view. If
 * any lookup fails, bind throws a NullPointerException naming that view's resource and no binding
 * is created.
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

/**
 * This class holds a reference to the views in item_dao_gou_detail_rank_list.xml
 * Use the inflate methods to create new instances of this ViewBinding class.
 * There is also a bind method to use with an existing view hierarchy
 */
public final class ItemDaoGouDetailRankListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's CircleProgressBar, so the element with id color_progress_view must be
   * that class or a subclass. findChildViewById is generic and its result is cast on assignment,
   * so a different type fails with ClassCastException inside bind.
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
  public final TextView tvCompanyNum;

  /**
   * The field type is LinearLayout, not TextView, despite the tv prefix, so TextView methods such
   * as setText cannot be called on it without a different cast.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRetailChengjiao;

  @NonNull
  public final TextView tvRetailHuanbi;

  @NonNull
  public final TextView tvRetailHuixiaobi;

  @NonNull
  public final TextView tvRetailJunkedanjia;

  @NonNull
  public final TextView tvRetailLirunhuanbi;

  @NonNull
  public final TextView tvRetailMaolilv;

  @NonNull
  public final TextView tvRetailMaolilvxx;

  @NonNull
  public final TextView tvRetailPingjunzhekou;

  @NonNull
  public final TextView tvRetailShaoshoushuliang;

  @NonNull
  public final TextView tvRetailTongbi;

  @NonNull
  public final TextView tvRetailYeji;

  @NonNull
  public final TextView tvRetailYingyemengdian;

  @NonNull
  public final TextView tvRetailYouxiaoyeji;

  @NonNull
  public final TextView tvStoreNum;

  /**
   * Private, so the only way to get an instance is through bind after all lookups have passed; it
   * just stores the references and checks nothing itself.
   */
  private ItemDaoGouDetailRankListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull ImageView imgJiangzhang,
      @NonNull ImageView imgRetailHuanbi, @NonNull ImageView imgRetailTongbi,
      @NonNull LinearLayout llDaogou, @NonNull LinearLayout llDetail, @NonNull TextView tvCompanyNum,
      @NonNull LinearLayout tvDaogouDetail, @NonNull TextView tvLine, @NonNull TextView tvName,
      @NonNull TextView tvRetailChengjiao, @NonNull TextView tvRetailHuanbi,
      @NonNull TextView tvRetailHuixiaobi, @NonNull TextView tvRetailJunkedanjia,
      @NonNull TextView tvRetailLirunhuanbi, @NonNull TextView tvRetailMaolilv,
      @NonNull TextView tvRetailMaolilvxx, @NonNull TextView tvRetailPingjunzhekou,
      @NonNull TextView tvRetailShaoshoushuliang, @NonNull TextView tvRetailTongbi,
      @NonNull TextView tvRetailYeji, @NonNull TextView tvRetailYingyemengdian,
      @NonNull TextView tvRetailYouxiaoyeji, @NonNull TextView tvStoreNum) {
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.imgJiangzhang = imgJiangzhang;
    this.imgRetailHuanbi = imgRetailHuanbi;
    this.imgRetailTongbi = imgRetailTongbi;
    this.llDaogou = llDaogou;
    this.llDetail = llDetail;
    this.tvCompanyNum = tvCompanyNum;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvRetailChengjiao = tvRetailChengjiao;
    this.tvRetailHuanbi = tvRetailHuanbi;
    this.tvRetailHuixiaobi = tvRetailHuixiaobi;
    this.tvRetailJunkedanjia = tvRetailJunkedanjia;
    this.tvRetailLirunhuanbi = tvRetailLirunhuanbi;
    this.tvRetailMaolilv = tvRetailMaolilv;
    this.tvRetailMaolilvxx = tvRetailMaolilvxx;
    this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
    this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
    this.tvRetailTongbi = tvRetailTongbi;
    this.tvRetailYeji = tvRetailYeji;
    this.tvRetailYingyemengdian = tvRetailYingyemengdian;
    this.tvRetailYouxiaoyeji = tvRetailYouxiaoyeji;
    this.tvStoreNum = tvStoreNum;
  }

  /**
   * Returns the root as a LinearLayout rather than a plain View, so callers can use LinearLayout
   * methods on it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root receives no layout params from a container and is
   * left detached for the caller to add.
   */
  @NonNull
  public static ItemDaoGouDetailRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaoGouDetailRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not the parent; when
    // parent is non-null it still supplies layout params for that root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_dao_gou_detail_rank_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated here or elsewhere. findChildViewById searches only the views below
   * rootView, so an id on the root itself is never matched, and rootView must be a LinearLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static ItemDaoGouDetailRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a null result breaks out with exactly that id for
      // the message. Example: if the first nine views exist and tv_name is missing, id equals
      // R.id.tv_name at the break and the 14 lookups after it never run, so only the first missing
      // view is reported even when several are absent.
      id = R.id.color_progress_view;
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

      id = R.id.tv_company_num;
      TextView tvCompanyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNum == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_retail_huixiaobi;
      TextView tvRetailHuixiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailHuixiaobi == null) {
        break missingId;
      }

      id = R.id.tv_retail_junkedanjia;
      TextView tvRetailJunkedanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailJunkedanjia == null) {
        break missingId;
      }

      id = R.id.tv_retail_lirunhuanbi;
      TextView tvRetailLirunhuanbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailLirunhuanbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_maolilv;
      TextView tvRetailMaolilv = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailMaolilv == null) {
        break missingId;
      }

      id = R.id.tv_retail_maolilvxx;
      TextView tvRetailMaolilvxx = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailMaolilvxx == null) {
        break missingId;
      }

      id = R.id.tv_retail_pingjunzhekou;
      TextView tvRetailPingjunzhekou = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPingjunzhekou == null) {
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

      id = R.id.tv_retail_yeji;
      TextView tvRetailYeji = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYeji == null) {
        break missingId;
      }

      id = R.id.tv_retail_yingyemengdian;
      TextView tvRetailYingyemengdian = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYingyemengdian == null) {
        break missingId;
      }

      id = R.id.tv_retail_youxiaoyeji;
      TextView tvRetailYouxiaoyeji = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYouxiaoyeji == null) {
        break missingId;
      }

      // The 24th and last lookup; once it passes, every argument for the constructor is non-null.
      id = R.id.tv_store_num;
      TextView tvStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNum == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the LinearLayout cast throws ClassCastException if
      // the root is some other view type.
      return new ItemDaoGouDetailRankListBinding((LinearLayout) rootView, colorProgressView,
          imgJiangzhang, imgRetailHuanbi, imgRetailTongbi, llDaogou, llDetail, tvCompanyNum,
          tvDaogouDetail, tvLine, tvName, tvRetailChengjiao, tvRetailHuanbi, tvRetailHuixiaobi,
          tvRetailJunkedanjia, tvRetailLirunhuanbi, tvRetailMaolilv, tvRetailMaolilvxx,
          tvRetailPingjunzhekou, tvRetailShaoshoushuliang, tvRetailTongbi, tvRetailYeji,
          tvRetailYingyemengdian, tvRetailYouxiaoyeji, tvStoreNum);
    }
    // id still holds the value set just before the failed lookup. It is turned into a resource
    // name, e.g. com.galronex.f8laike:id/tv_name, so the message names the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
