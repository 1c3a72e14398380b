/*
 * Binds the item_goods_analysis_single layout, whose LinearLayout root holds twenty-six required
 * children: four LinearLayouts, two ImageViews, one RecyclerView and nineteen TextViews. inflate
 * turns the layout into a view tree and hands it to bind, and bind is also the entry point for a
 * root inflated elsewhere. Every child is resolved before the private constructor runs, so the
 * binding is created with all fields set or not at all. Its fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemGoodsAnalysisSingleBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot(), which returns it typed as
   * LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgJiangzhang;

  /**
   * llDetail, llJe and llLl are containers found by ID lookup under the root, unlike the root
   * itself, which bind takes directly.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llJe;

  @NonNull
  public final LinearLayout llLl;

  /**
   * The binding only stores this reference; setting up an adapter or layout manager is left to the
   * code that uses it.
   */
  @NonNull
  public final RecyclerView rcvPrice;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCreateFile;

  /**
   * Typed as LinearLayout despite its tv prefix, so it holds child views and has no setText. Every
   * other tv field in this class is a TextView.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvGongyingshang;

  @NonNull
  public final TextView tvKcje;

  @NonNull
  public final TextView tvKcsl;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPjsj;

  @NonNull
  public final TextView tvPm;

  @NonNull
  public final TextView tvShts;

  @NonNull
  public final TextView tvSql;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWholeFahuochengben;

  @NonNull
  public final TextView tvWholeHuanbi2;

  @NonNull
  public final TextView tvWholeLirun;

  @NonNull
  public final TextView tvWholeTongbi2;

  @NonNull
  public final TextView tvXcb;

  @NonNull
  public final TextView tvYewuyuan;

  @NonNull
  public final TextView tvZhu;

  /**
   * Parameters arrive in the same alphabetical order in which bind resolves them. With this many
   * TextView arguments of the same type, swapping two would still compile but would bind the wrong
   * views.
   */
  private ItemGoodsAnalysisSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgJiangzhang, @NonNull LinearLayout llDetail, @NonNull LinearLayout llJe,
      @NonNull LinearLayout llLl, @NonNull RecyclerView rcvPrice, @NonNull TextView tvClass,
      @NonNull TextView tvCreateFile, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvGongyingshang, @NonNull TextView tvKcje, @NonNull TextView tvKcsl,
      @NonNull TextView tvLine, @NonNull TextView tvNote, @NonNull TextView tvPjsj,
      @NonNull TextView tvPm, @NonNull TextView tvShts, @NonNull TextView tvSql,
      @NonNull TextView tvTitle, @NonNull TextView tvWholeFahuochengben,
      @NonNull TextView tvWholeHuanbi2, @NonNull TextView tvWholeLirun,
      @NonNull TextView tvWholeTongbi2, @NonNull TextView tvXcb, @NonNull TextView tvYewuyuan,
      @NonNull TextView tvZhu) {
    this.rootView = rootView;
    this.img = img;
    this.imgJiangzhang = imgJiangzhang;
    this.llDetail = llDetail;
    this.llJe = llJe;
    this.llLl = llLl;
    this.rcvPrice = rcvPrice;
    this.tvClass = tvClass;
    this.tvCreateFile = tvCreateFile;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvGongyingshang = tvGongyingshang;
    this.tvKcje = tvKcje;
    this.tvKcsl = tvKcsl;
    this.tvLine = tvLine;
    this.tvNote = tvNote;
    this.tvPjsj = tvPjsj;
    this.tvPm = tvPm;
    this.tvShts = tvShts;
    this.tvSql = tvSql;
    this.tvTitle = tvTitle;
    this.tvWholeFahuochengben = tvWholeFahuochengben;
    this.tvWholeHuanbi2 = tvWholeHuanbi2;
    this.tvWholeLirun = tvWholeLirun;
    this.tvWholeTongbi2 = tvWholeTongbi2;
    this.tvXcb = tvXcb;
    this.tvYewuyuan = tvYewuyuan;
    this.tvZhu = tvZhu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAnalysisSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAnalysisSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though parent is still used for
    // LayoutParams. Attaching happens only through the addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_goods_analysis_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAnalysisSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a null result breaks out of this
    // block, id identifies exactly the child that was not found. For example, if img and
    // img_jiangzhang are found but ll_detail is missing, the remaining twenty-three checks are
    // skipped and the message names ll_detail.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_je;
      LinearLayout llJe = ViewBindings.findChildViewById(rootView, id);
      if (llJe == null) {
        break missingId;
      }

      id = R.id.ll_ll;
      LinearLayout llLl = ViewBindings.findChildViewById(rootView, id);
      if (llLl == null) {
        break missingId;
      }

      id = R.id.rcv_price;
      RecyclerView rcvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rcvPrice == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_create_file;
      TextView tvCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFile == null) {
        break missingId;
      }

      // findChildViewById's generic result is typed by this assignment. A view of another type
      // under this ID would fail with ClassCastException here, before the null check is reached.
      id = R.id.tv_daogou_detail;
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      id = R.id.tv_gongyingshang;
      TextView tvGongyingshang = ViewBindings.findChildViewById(rootView, id);
      if (tvGongyingshang == null) {
        break missingId;
      }

      id = R.id.tv_kcje;
      TextView tvKcje = ViewBindings.findChildViewById(rootView, id);
      if (tvKcje == null) {
        break missingId;
      }

      id = R.id.tv_kcsl;
      TextView tvKcsl = ViewBindings.findChildViewById(rootView, id);
      if (tvKcsl == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pjsj;
      TextView tvPjsj = ViewBindings.findChildViewById(rootView, id);
      if (tvPjsj == null) {
        break missingId;
      }

      id = R.id.tv_pm;
      TextView tvPm = ViewBindings.findChildViewById(rootView, id);
      if (tvPm == null) {
        break missingId;
      }

      id = R.id.tv_shts;
      TextView tvShts = ViewBindings.findChildViewById(rootView, id);
      if (tvShts == null) {
        break missingId;
      }

      id = R.id.tv_sql;
      TextView tvSql = ViewBindings.findChildViewById(rootView, id);
      if (tvSql == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_whole_fahuochengben;
      TextView tvWholeFahuochengben = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeFahuochengben == null) {
        break missingId;
      }

      id = R.id.tv_whole_huanbi2;
      TextView tvWholeHuanbi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeHuanbi2 == null) {
        break missingId;
      }

      id = R.id.tv_whole_lirun;
      TextView tvWholeLirun = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeLirun == null) {
        break missingId;
      }

      id = R.id.tv_whole_tongbi2;
      TextView tvWholeTongbi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeTongbi2 == null) {
        break missingId;
      }

      id = R.id.tv_xcb;
      TextView tvXcb = ViewBindings.findChildViewById(rootView, id);
      if (tvXcb == null) {
        break missingId;
      }

      id = R.id.tv_yewuyuan;
      TextView tvYewuyuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYewuyuan == null) {
        break missingId;
      }

      id = R.id.tv_zhu;
      TextView tvZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-six children are found, so a root
      // of the wrong type shows up as ClassCastException, not as a missing-view error.
      return new ItemGoodsAnalysisSingleBinding((LinearLayout) rootView, img, imgJiangzhang,
          llDetail, llJe, llLl, rcvPrice, tvClass, tvCreateFile, tvDaogouDetail, tvGongyingshang,
          tvKcje, tvKcsl, tvLine, tvNote, tvPjsj, tvPm, tvShts, tvSql, tvTitle, tvWholeFahuochengben,
          tvWholeHuanbi2, tvWholeLirun, tvWholeTongbi2, tvXcb, tvYewuyuan, tvZhu);
    }
    // This is reached only through a break above. getResourceName resolves the stored ID to its
    // full name using the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
