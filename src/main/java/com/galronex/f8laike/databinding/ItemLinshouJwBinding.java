/*
 * Wraps one inflated copy of the item_linshou_jw layout and exposes its child views as typed final
 * fields. Callers either inflate the layout through one of the inflate methods or hand an already
 * inflated root to bind, and both routes end in bind. bind looks up each child id in a fixed order
 * and calls the private constructor only after every lookup has found a view. Nothing is cached
 * between calls, so each inflate or bind produces a fresh holder whose fields all point into that
 * one view tree.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Immutable holder: every reference is assigned once in the constructor and never changes
 * afterwards, so the binding stays valid for as long as the view tree it was built from.
 */
public final class ItemLinshouJwBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed root to FrameLayout, so a root of any other
   * type fails with ClassCastException before this field is ever set; it is handed out only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Image views come first in both the field list and the lookup order of bind. Each field is
   * non-null because bind throws rather than build a binding with a missing view.
   */
  @NonNull
  public final ImageView imgRetailHuanbi;

  @NonNull
  public final ImageView imgRetailLirunhuanbi;

  @NonNull
  public final ImageView imgRetailLiruntongbi;

  @NonNull
  public final ImageView imgRetailTongbi;

  /**
   * Container views looked up by id like every other child. These fields are plain references, so
   * changing their visibility or contents changes the same tree that getRoot returns.
   */
  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llJiduProgress;

  @NonNull
  public final LinearLayout llJidujihua;

  @NonNull
  public final LinearLayout llLrhb;

  @NonNull
  public final LinearLayout llLrtb;

  @NonNull
  public final LinearLayout llMlje;

  @NonNull
  public final LinearLayout llMlv;

  /**
   * Progress bars resolved from the same tree. Their range and current value come from the layout
   * and from caller code, not from this class.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ProgressBar progressJidu;

  @NonNull
  public final ProgressBar progressMonth;

  @NonNull
  public final ProgressBar progressRetailQuannina;

  /**
   * Looked up after the progress bars and before the text views. If both this view and a text view
   * are absent, the error names this one.
   */
  @NonNull
  public final RelativeLayout rlLoadingLinshou;

  /**
   * Text views make up most of the fields. They are checked in the same order they are declared,
   * so the earliest missing one in this list is the one reported.
   */
  @NonNull
  public final TextView tvGrossProfit;

  @NonNull
  public final TextView tvRetailBenyuanjihua;

  @NonNull
  public final TextView tvRetailBenyuanwancheng;

  @NonNull
  public final TextView tvRetailChengjiao;

  @NonNull
  public final TextView tvRetailHuanbi;

  @NonNull
  public final TextView tvRetailHuixiaobi;

  @NonNull
  public final TextView tvRetailJidu;

  @NonNull
  public final TextView tvRetailJidujihua;

  @NonNull
  public final TextView tvRetailJiduwancheng;

  @NonNull
  public final TextView tvRetailJunkedanjia;

  @NonNull
  public final TextView tvRetailLiandailu;

  @NonNull
  public final TextView tvRetailLirunhuanbi;

  @NonNull
  public final TextView tvRetailLiruntongbi;

  @NonNull
  public final TextView tvRetailMaolilv;

  @NonNull
  public final TextView tvRetailMendianzongshu;

  @NonNull
  public final TextView tvRetailMonthDachenglv;

  @NonNull
  public final TextView tvRetailNianDachenglv;

  @NonNull
  public final TextView tvRetailPingjunzhekou;

  @NonNull
  public final TextView tvRetailQuannianjihua;

  @NonNull
  public final TextView tvRetailShaoshoushuliang;

  @NonNull
  public final TextView tvRetailTongbi;

  @NonNull
  public final TextView tvRetailYeji;

  @NonNull
  public final TextView tvRetailYingyemengdian;

  @NonNull
  public final TextView tvRetailYiwancheng;

  @NonNull
  public final TextView tvRetailYouxiaoyeji;

  /**
   * Typed as plain View, so any widget under these ids passes the lookup, and callers get only the
   * base View API on them. These two are the last ids bind checks.
   */
  @NonNull
  public final View vEnd;

  @NonNull
  public final View vMlje;

  /**
   * Private, so a binding can come only from bind, which has already proved every argument
   * non-null.
   */
  private ItemLinshouJwBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgRetailHuanbi,
      @NonNull ImageView imgRetailLirunhuanbi, @NonNull ImageView imgRetailLiruntongbi,
      @NonNull ImageView imgRetailTongbi, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llJiduProgress, @NonNull LinearLayout llJidujihua,
      @NonNull LinearLayout llLrhb, @NonNull LinearLayout llLrtb, @NonNull LinearLayout llMlje,
      @NonNull LinearLayout llMlv, @NonNull ProgressBar progressCircular,
      @NonNull ProgressBar progressJidu, @NonNull ProgressBar progressMonth,
      @NonNull ProgressBar progressRetailQuannina, @NonNull RelativeLayout rlLoadingLinshou,
      @NonNull TextView tvGrossProfit, @NonNull TextView tvRetailBenyuanjihua,
      @NonNull TextView tvRetailBenyuanwancheng, @NonNull TextView tvRetailChengjiao,
      @NonNull TextView tvRetailHuanbi, @NonNull TextView tvRetailHuixiaobi,
      @NonNull TextView tvRetailJidu, @NonNull TextView tvRetailJidujihua,
      @NonNull TextView tvRetailJiduwancheng, @NonNull TextView tvRetailJunkedanjia,
      @NonNull TextView tvRetailLiandailu, @NonNull TextView tvRetailLirunhuanbi,
      @NonNull TextView tvRetailLiruntongbi, @NonNull TextView tvRetailMaolilv,
      @NonNull TextView tvRetailMendianzongshu, @NonNull TextView tvRetailMonthDachenglv,
      @NonNull TextView tvRetailNianDachenglv, @NonNull TextView tvRetailPingjunzhekou,
      @NonNull TextView tvRetailQuannianjihua, @NonNull TextView tvRetailShaoshoushuliang,
      @NonNull TextView tvRetailTongbi, @NonNull TextView tvRetailYeji,
      @NonNull TextView tvRetailYingyemengdian, @NonNull TextView tvRetailYiwancheng,
      @NonNull TextView tvRetailYouxiaoyeji, @NonNull View vEnd, @NonNull View vMlje) {
    // Straight field-by-field copy with no checks of its own; it relies entirely on bind for
    // validation.
    this.rootView = rootView;
    this.imgRetailHuanbi = imgRetailHuanbi;
    this.imgRetailLirunhuanbi = imgRetailLirunhuanbi;
    this.imgRetailLiruntongbi = imgRetailLiruntongbi;
    this.imgRetailTongbi = imgRetailTongbi;
    this.llEnd = llEnd;
    this.llJiduProgress = llJiduProgress;
    this.llJidujihua = llJidujihua;
    this.llLrhb = llLrhb;
    this.llLrtb = llLrtb;
    this.llMlje = llMlje;
    this.llMlv = llMlv;
    this.progressCircular = progressCircular;
    this.progressJidu = progressJidu;
    this.progressMonth = progressMonth;
    this.progressRetailQuannina = progressRetailQuannina;
    this.rlLoadingLinshou = rlLoadingLinshou;
    this.tvGrossProfit = tvGrossProfit;
    this.tvRetailBenyuanjihua = tvRetailBenyuanjihua;
    this.tvRetailBenyuanwancheng = tvRetailBenyuanwancheng;
    this.tvRetailChengjiao = tvRetailChengjiao;
    this.tvRetailHuanbi = tvRetailHuanbi;
    this.tvRetailHuixiaobi = tvRetailHuixiaobi;
    this.tvRetailJidu = tvRetailJidu;
    this.tvRetailJidujihua = tvRetailJidujihua;
    this.tvRetailJiduwancheng = tvRetailJiduwancheng;
    this.tvRetailJunkedanjia = tvRetailJunkedanjia;
    this.tvRetailLiandailu = tvRetailLiandailu;
    this.tvRetailLirunhuanbi = tvRetailLirunhuanbi;
    this.tvRetailLiruntongbi = tvRetailLiruntongbi;
    this.tvRetailMaolilv = tvRetailMaolilv;
    this.tvRetailMendianzongshu = tvRetailMendianzongshu;
    this.tvRetailMonthDachenglv = tvRetailMonthDachenglv;
    this.tvRetailNianDachenglv = tvRetailNianDachenglv;
    this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
    this.tvRetailQuannianjihua = tvRetailQuannianjihua;
    this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
    this.tvRetailTongbi = tvRetailTongbi;
    this.tvRetailYeji = tvRetailYeji;
    this.tvRetailYingyemengdian = tvRetailYingyemengdian;
    this.tvRetailYiwancheng = tvRetailYiwancheng;
    this.tvRetailYouxiaoyeji = tvRetailYouxiaoyeji;
    this.vEnd = vEnd;
    this.vMlje = vMlje;
  }

  /**
   * Returns the same object passed to bind, typed as FrameLayout rather than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not resolved against any
   * parent. The returned root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemLinshouJwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_linshou_jw and binds it in one step. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the new root.
   */
  @NonNull
  public static ItemLinshouJwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // the parent for the root. The root still stays unattached, so the explicit add below decides
    // attachment.
    View root = inflater.inflate(R.layout.item_linshou_jw, parent, false);
    if (attachToParent) {
      // bind runs only after this add, so if a child id is missing, the exception is thrown while
      // the root is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an existing view tree rather than inflating one, so it works on any root whose
   * children carry the expected ids.
   */
  @NonNull
  public static ItemLinshouJwBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: each null lookup breaks out with id still holding the id that failed, and
    // only a complete pass reaches the return inside it. For example, if ll_end is absent, the
    // four image-view lookups succeed, id becomes R.id.ll_end, and the check fails. Control then
    // lands after the block with that id.
    missingId: {
      id = R.id.img_retail_huanbi;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. The result is assigned to the declared widget type, so a view
      // of a different class under this id raises ClassCastException here instead of returning
      // null.
      ImageView imgRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailHuanbi == null) {
        break missingId;
      }

      id = R.id.img_retail_lirunhuanbi;
      ImageView imgRetailLirunhuanbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailLirunhuanbi == null) {
        break missingId;
      }

      id = R.id.img_retail_liruntongbi;
      ImageView imgRetailLiruntongbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailLiruntongbi == null) {
        break missingId;
      }

      id = R.id.img_retail_tongbi;
      ImageView imgRetailTongbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailTongbi == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_jidu_progress;
      LinearLayout llJiduProgress = ViewBindings.findChildViewById(rootView, id);
      if (llJiduProgress == null) {
        break missingId;
      }

      id = R.id.ll_jidujihua;
      LinearLayout llJidujihua = ViewBindings.findChildViewById(rootView, id);
      if (llJidujihua == null) {
        break missingId;
      }

      id = R.id.ll_lrhb;
      LinearLayout llLrhb = ViewBindings.findChildViewById(rootView, id);
      if (llLrhb == null) {
        break missingId;
      }

      id = R.id.ll_lrtb;
      LinearLayout llLrtb = ViewBindings.findChildViewById(rootView, id);
      if (llLrtb == null) {
        break missingId;
      }

      id = R.id.ll_mlje;
      LinearLayout llMlje = ViewBindings.findChildViewById(rootView, id);
      if (llMlje == null) {
        break missingId;
      }

      id = R.id.ll_mlv;
      LinearLayout llMlv = ViewBindings.findChildViewById(rootView, id);
      if (llMlv == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.progress_jidu;
      ProgressBar progressJidu = ViewBindings.findChildViewById(rootView, id);
      if (progressJidu == null) {
        break missingId;
      }

      id = R.id.progress_month;
      ProgressBar progressMonth = ViewBindings.findChildViewById(rootView, id);
      if (progressMonth == null) {
        break missingId;
      }

      id = R.id.progress_retail_quannina;
      ProgressBar progressRetailQuannina = ViewBindings.findChildViewById(rootView, id);
      if (progressRetailQuannina == null) {
        break missingId;
      }

      // Lookup order matters only for error reporting. A successful bind needs every id present
      // whatever the order.
      id = R.id.rl_loading_linshou;
      RelativeLayout rlLoadingLinshou = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingLinshou == null) {
        break missingId;
      }

      id = R.id.tv_gross_profit;
      TextView tvGrossProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossProfit == null) {
        break missingId;
      }

      id = R.id.tv_retail_benyuanjihua;
      TextView tvRetailBenyuanjihua = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailBenyuanjihua == null) {
        break missingId;
      }

      id = R.id.tv_retail_benyuanwancheng;
      TextView tvRetailBenyuanwancheng = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailBenyuanwancheng == null) {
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

      id = R.id.tv_retail_jidu;
      TextView tvRetailJidu = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailJidu == null) {
        break missingId;
      }

      id = R.id.tv_retail_jidujihua;
      TextView tvRetailJidujihua = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailJidujihua == null) {
        break missingId;
      }

      id = R.id.tv_retail_jiduwancheng;
      TextView tvRetailJiduwancheng = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailJiduwancheng == null) {
        break missingId;
      }

      id = R.id.tv_retail_junkedanjia;
      TextView tvRetailJunkedanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailJunkedanjia == null) {
        break missingId;
      }

      id = R.id.tv_retail_liandailu;
      TextView tvRetailLiandailu = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailLiandailu == null) {
        break missingId;
      }

      id = R.id.tv_retail_lirunhuanbi;
      TextView tvRetailLirunhuanbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailLirunhuanbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_liruntongbi;
      TextView tvRetailLiruntongbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailLiruntongbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_maolilv;
      TextView tvRetailMaolilv = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailMaolilv == null) {
        break missingId;
      }

      id = R.id.tv_retail_mendianzongshu;
      TextView tvRetailMendianzongshu = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailMendianzongshu == null) {
        break missingId;
      }

      id = R.id.tv_retail_month_dachenglv;
      TextView tvRetailMonthDachenglv = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailMonthDachenglv == null) {
        break missingId;
      }

      id = R.id.tv_retail_nian_dachenglv;
      TextView tvRetailNianDachenglv = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailNianDachenglv == null) {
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

      id = R.id.tv_retail_yiwancheng;
      TextView tvRetailYiwancheng = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYiwancheng == null) {
        break missingId;
      }

      id = R.id.tv_retail_youxiaoyeji;
      TextView tvRetailYouxiaoyeji = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYouxiaoyeji == null) {
        break missingId;
      }

      // The generic View type means this check fails only when the id is absent, never because of
      // the widget's class.
      id = R.id.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_mlje;
      View vMlje = ViewBindings.findChildViewById(rootView, id);
      if (vMlje == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast ties the binding to a FrameLayout root.
      return new ItemLinshouJwBinding((FrameLayout) rootView, imgRetailHuanbi,
          imgRetailLirunhuanbi, imgRetailLiruntongbi, imgRetailTongbi, llEnd, llJiduProgress,
          llJidujihua, llLrhb, llLrtb, llMlje, llMlv, progressCircular, progressJidu, progressMonth,
          progressRetailQuannina, rlLoadingLinshou, tvGrossProfit, tvRetailBenyuanjihua,
          tvRetailBenyuanwancheng, tvRetailChengjiao, tvRetailHuanbi, tvRetailHuixiaobi,
          tvRetailJidu, tvRetailJidujihua, tvRetailJiduwancheng, tvRetailJunkedanjia,
          tvRetailLiandailu, tvRetailLirunhuanbi, tvRetailLiruntongbi, tvRetailMaolilv,
          tvRetailMendianzongshu, tvRetailMonthDachenglv, tvRetailNianDachenglv,
          tvRetailPingjunzhekou, tvRetailQuannianjihua, tvRetailShaoshoushuliang, tvRetailTongbi,
          tvRetailYeji, tvRetailYingyemengdian, tvRetailYiwancheng, tvRetailYouxiaoyeji, vEnd,
          vMlje);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a bare number. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any failed lookup, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
