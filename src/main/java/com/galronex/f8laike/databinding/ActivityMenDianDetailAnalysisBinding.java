/*
 * Binds the activity_men_dian_detail_analysis layout, a LinearLayout root with forty-six required
 * children: twelve ImageViews, twenty-nine TextViews, three RecyclerViews and two LinearLayouts.
 * inflate creates the tree and hands it to bind, which looks up each child by id beneath the root
 * and stops at the first one missing. Otherwise it passes all of them, in a fixed order, to the
 * private constructor, which stores them in final public fields. Callers read those fields
 * directly; nothing here sets text, images or adapters.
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

/**
 * Instances come only from bind, so every field below is non-null once an object exists.
 */
public final class ActivityMenDianDetailAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The img fields come in Hb and Tb pairs for the Jr, LastMonth, LastWeek, Month, Week and Zr
   * prefixes, each matching a tv field with the same prefix and suffix.
   */
  @NonNull
  public final ImageView imgJrHb;

  @NonNull
  public final ImageView imgJrTb;

  @NonNull
  public final ImageView imgLastMonthHb;

  @NonNull
  public final ImageView imgLastMonthTb;

  @NonNull
  public final ImageView imgLastWeekHb;

  @NonNull
  public final ImageView imgLastWeekTb;

  @NonNull
  public final ImageView imgMonthHb;

  @NonNull
  public final ImageView imgMonthTb;

  @NonNull
  public final ImageView imgWeekHb;

  @NonNull
  public final ImageView imgWeekTb;

  @NonNull
  public final ImageView imgZrHb;

  @NonNull
  public final ImageView imgZrTb;

  /**
   * A plain LinearLayout child of the root; bind only checks that it exists, not what it contains.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * The three RecyclerViews are found but given no adapter or layout manager here; the caller must
   * set both before any rows appear.
   */
  @NonNull
  public final RecyclerView rcvChongzhimingxi;

  @NonNull
  public final RecyclerView rcvDaoGouYeji;

  @NonNull
  public final RecyclerView rcvShouyingmingxi;

  /**
   * Typed LinearLayout despite its tv prefix, so TextView methods such as setText are not
   * available on this field.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  /**
   * Each prefix has three TextViews, Hb, Je and Tb; only Hb and Tb have an ImageView partner, Je
   * has none.
   */
  @NonNull
  public final TextView tvJrHb;

  @NonNull
  public final TextView tvJrJe;

  @NonNull
  public final TextView tvJrTb;

  @NonNull
  public final TextView tvLastMonthHb;

  @NonNull
  public final TextView tvLastMonthJe;

  @NonNull
  public final TextView tvLastMonthTb;

  @NonNull
  public final TextView tvLastWeekHb;

  @NonNull
  public final TextView tvLastWeekJe;

  @NonNull
  public final TextView tvLastWeekTb;

  /**
   * tvLs, tvLt and the single TextViews after tvName carry no shared prefix and have no image
   * partner.
   */
  @NonNull
  public final TextView tvLs;

  @NonNull
  public final TextView tvLt;

  @NonNull
  public final TextView tvMonthHb;

  @NonNull
  public final TextView tvMonthJe;

  @NonNull
  public final TextView tvMonthTb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPh;

  @NonNull
  public final TextView tvPt;

  @NonNull
  public final TextView tvQc;

  @NonNull
  public final TextView tvQm;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTr;

  @NonNull
  public final TextView tvTz;

  @NonNull
  public final TextView tvWeekHb;

  @NonNull
  public final TextView tvWeekJe;

  @NonNull
  public final TextView tvWeekTb;

  @NonNull
  public final TextView tvXpb;

  @NonNull
  public final TextView tvZrHb;

  @NonNull
  public final TextView tvZrJe;

  @NonNull
  public final TextView tvZrTb;

  /**
   * Parameters are positional and many share a type, so swapping two TextView arguments still
   * compiles and silently stores the wrong view in a field; keep this order in step with the call
   * at the end of bind.
   */
  private ActivityMenDianDetailAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJrHb, @NonNull ImageView imgJrTb, @NonNull ImageView imgLastMonthHb,
      @NonNull ImageView imgLastMonthTb, @NonNull ImageView imgLastWeekHb,
      @NonNull ImageView imgLastWeekTb, @NonNull ImageView imgMonthHb,
      @NonNull ImageView imgMonthTb, @NonNull ImageView imgWeekHb, @NonNull ImageView imgWeekTb,
      @NonNull ImageView imgZrHb, @NonNull ImageView imgZrTb, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rcvChongzhimingxi, @NonNull RecyclerView rcvDaoGouYeji,
      @NonNull RecyclerView rcvShouyingmingxi, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvJrHb, @NonNull TextView tvJrJe, @NonNull TextView tvJrTb,
      @NonNull TextView tvLastMonthHb, @NonNull TextView tvLastMonthJe,
      @NonNull TextView tvLastMonthTb, @NonNull TextView tvLastWeekHb,
      @NonNull TextView tvLastWeekJe, @NonNull TextView tvLastWeekTb, @NonNull TextView tvLs,
      @NonNull TextView tvLt, @NonNull TextView tvMonthHb, @NonNull TextView tvMonthJe,
      @NonNull TextView tvMonthTb, @NonNull TextView tvName, @NonNull TextView tvPh,
      @NonNull TextView tvPt, @NonNull TextView tvQc, @NonNull TextView tvQm,
      @NonNull TextView tvTc, @NonNull TextView tvTr, @NonNull TextView tvTz,
      @NonNull TextView tvWeekHb, @NonNull TextView tvWeekJe, @NonNull TextView tvWeekTb,
      @NonNull TextView tvXpb, @NonNull TextView tvZrHb, @NonNull TextView tvZrJe,
      @NonNull TextView tvZrTb) {
    this.rootView = rootView;
    this.imgJrHb = imgJrHb;
    this.imgJrTb = imgJrTb;
    this.imgLastMonthHb = imgLastMonthHb;
    this.imgLastMonthTb = imgLastMonthTb;
    this.imgLastWeekHb = imgLastWeekHb;
    this.imgLastWeekTb = imgLastWeekTb;
    this.imgMonthHb = imgMonthHb;
    this.imgMonthTb = imgMonthTb;
    this.imgWeekHb = imgWeekHb;
    this.imgWeekTb = imgWeekTb;
    this.imgZrHb = imgZrHb;
    this.imgZrTb = imgZrTb;
    this.llContent = llContent;
    this.rcvChongzhimingxi = rcvChongzhimingxi;
    this.rcvDaoGouYeji = rcvDaoGouYeji;
    this.rcvShouyingmingxi = rcvShouyingmingxi;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvJrHb = tvJrHb;
    this.tvJrJe = tvJrJe;
    this.tvJrTb = tvJrTb;
    this.tvLastMonthHb = tvLastMonthHb;
    this.tvLastMonthJe = tvLastMonthJe;
    this.tvLastMonthTb = tvLastMonthTb;
    this.tvLastWeekHb = tvLastWeekHb;
    this.tvLastWeekJe = tvLastWeekJe;
    this.tvLastWeekTb = tvLastWeekTb;
    this.tvLs = tvLs;
    this.tvLt = tvLt;
    this.tvMonthHb = tvMonthHb;
    this.tvMonthJe = tvMonthJe;
    this.tvMonthTb = tvMonthTb;
    this.tvName = tvName;
    this.tvPh = tvPh;
    this.tvPt = tvPt;
    this.tvQc = tvQc;
    this.tvQm = tvQm;
    this.tvTc = tvTc;
    this.tvTr = tvTr;
    this.tvTz = tvTz;
    this.tvWeekHb = tvWeekHb;
    this.tvWeekJe = tvWeekJe;
    this.tvWeekTb = tvWeekTb;
    this.tvXpb = tvXpb;
    this.tvZrHb = tvZrHb;
    this.tvZrJe = tvZrJe;
    this.tvZrTb = tvZrTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which an activity can pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMenDianDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenDianDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; passing parent only lets the inflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_men_dian_detail_analysis, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child is missing the exception is thrown with the
      // root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenDianDetailAnalysisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The label lets every failed lookup jump past the constructor call to the error code; the
    // return inside the block is the only way out on success.
    missingId: {
      // findChildViewById is generic and the cast happens at this assignment, so a view with the
      // right id but the wrong widget class throws ClassCastException rather than the missing-view
      // error.
      id = R.id.img_jr_hb;
      ImageView imgJrHb = ViewBindings.findChildViewById(rootView, id);
      if (imgJrHb == null) {
        break missingId;
      }

      id = R.id.img_jr_tb;
      ImageView imgJrTb = ViewBindings.findChildViewById(rootView, id);
      if (imgJrTb == null) {
        break missingId;
      }

      id = R.id.img_last_month_hb;
      ImageView imgLastMonthHb = ViewBindings.findChildViewById(rootView, id);
      if (imgLastMonthHb == null) {
        break missingId;
      }

      id = R.id.img_last_month_tb;
      ImageView imgLastMonthTb = ViewBindings.findChildViewById(rootView, id);
      if (imgLastMonthTb == null) {
        break missingId;
      }

      id = R.id.img_last_week_hb;
      ImageView imgLastWeekHb = ViewBindings.findChildViewById(rootView, id);
      if (imgLastWeekHb == null) {
        break missingId;
      }

      id = R.id.img_last_week_tb;
      ImageView imgLastWeekTb = ViewBindings.findChildViewById(rootView, id);
      if (imgLastWeekTb == null) {
        break missingId;
      }

      id = R.id.img_month_hb;
      ImageView imgMonthHb = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthHb == null) {
        break missingId;
      }

      id = R.id.img_month_tb;
      ImageView imgMonthTb = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthTb == null) {
        break missingId;
      }

      id = R.id.img_week_hb;
      ImageView imgWeekHb = ViewBindings.findChildViewById(rootView, id);
      if (imgWeekHb == null) {
        break missingId;
      }

      id = R.id.img_week_tb;
      ImageView imgWeekTb = ViewBindings.findChildViewById(rootView, id);
      if (imgWeekTb == null) {
        break missingId;
      }

      id = R.id.img_zr_hb;
      ImageView imgZrHb = ViewBindings.findChildViewById(rootView, id);
      if (imgZrHb == null) {
        break missingId;
      }

      id = R.id.img_zr_tb;
      ImageView imgZrTb = ViewBindings.findChildViewById(rootView, id);
      if (imgZrTb == null) {
        break missingId;
      }

      // If all twelve image lookups above succeed and this one fails, the block exits with id
      // equal to R.id.ll_content and the message names ll_content.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcv_chongzhimingxi;
      RecyclerView rcvChongzhimingxi = ViewBindings.findChildViewById(rootView, id);
      if (rcvChongzhimingxi == null) {
        break missingId;
      }

      id = R.id.rcv_dao_gou_yeji;
      RecyclerView rcvDaoGouYeji = ViewBindings.findChildViewById(rootView, id);
      if (rcvDaoGouYeji == null) {
        break missingId;
      }

      id = R.id.rcv_shouyingmingxi;
      RecyclerView rcvShouyingmingxi = ViewBindings.findChildViewById(rootView, id);
      if (rcvShouyingmingxi == null) {
        break missingId;
      }

      // This lookup must yield a LinearLayout; changing the layout's element to a TextView to
      // match the name would make this assignment throw.
      id = R.id.tv_daogou_detail;
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      // From here on only TextViews are looked up, in the same order as the fields and constructor
      // parameters.
      id = R.id.tv_jr_hb;
      TextView tvJrHb = ViewBindings.findChildViewById(rootView, id);
      if (tvJrHb == null) {
        break missingId;
      }

      id = R.id.tv_jr_je;
      TextView tvJrJe = ViewBindings.findChildViewById(rootView, id);
      if (tvJrJe == null) {
        break missingId;
      }

      id = R.id.tv_jr_tb;
      TextView tvJrTb = ViewBindings.findChildViewById(rootView, id);
      if (tvJrTb == null) {
        break missingId;
      }

      id = R.id.tv_last_month_hb;
      TextView tvLastMonthHb = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthHb == null) {
        break missingId;
      }

      id = R.id.tv_last_month_je;
      TextView tvLastMonthJe = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthJe == null) {
        break missingId;
      }

      id = R.id.tv_last_month_tb;
      TextView tvLastMonthTb = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthTb == null) {
        break missingId;
      }

      id = R.id.tv_last_week_hb;
      TextView tvLastWeekHb = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekHb == null) {
        break missingId;
      }

      id = R.id.tv_last_week_je;
      TextView tvLastWeekJe = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekJe == null) {
        break missingId;
      }

      id = R.id.tv_last_week_tb;
      TextView tvLastWeekTb = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekTb == null) {
        break missingId;
      }

      id = R.id.tv_ls;
      TextView tvLs = ViewBindings.findChildViewById(rootView, id);
      if (tvLs == null) {
        break missingId;
      }

      id = R.id.tv_lt;
      TextView tvLt = ViewBindings.findChildViewById(rootView, id);
      if (tvLt == null) {
        break missingId;
      }

      id = R.id.tv_month_hb;
      TextView tvMonthHb = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthHb == null) {
        break missingId;
      }

      id = R.id.tv_month_je;
      TextView tvMonthJe = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthJe == null) {
        break missingId;
      }

      id = R.id.tv_month_tb;
      TextView tvMonthTb = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTb == null) {
        break missingId;
      }

      // tv_name is as required as the rest; no child here is optional, so a layout variant lacking
      // any one of them cannot be bound.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ph;
      TextView tvPh = ViewBindings.findChildViewById(rootView, id);
      if (tvPh == null) {
        break missingId;
      }

      id = R.id.tv_pt;
      TextView tvPt = ViewBindings.findChildViewById(rootView, id);
      if (tvPt == null) {
        break missingId;
      }

      id = R.id.tv_qc;
      TextView tvQc = ViewBindings.findChildViewById(rootView, id);
      if (tvQc == null) {
        break missingId;
      }

      id = R.id.tv_qm;
      TextView tvQm = ViewBindings.findChildViewById(rootView, id);
      if (tvQm == null) {
        break missingId;
      }

      id = R.id.tv_tc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tv_tr;
      TextView tvTr = ViewBindings.findChildViewById(rootView, id);
      if (tvTr == null) {
        break missingId;
      }

      id = R.id.tv_tz;
      TextView tvTz = ViewBindings.findChildViewById(rootView, id);
      if (tvTz == null) {
        break missingId;
      }

      id = R.id.tv_week_hb;
      TextView tvWeekHb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekHb == null) {
        break missingId;
      }

      id = R.id.tv_week_je;
      TextView tvWeekJe = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekJe == null) {
        break missingId;
      }

      id = R.id.tv_week_tb;
      TextView tvWeekTb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTb == null) {
        break missingId;
      }

      id = R.id.tv_xpb;
      TextView tvXpb = ViewBindings.findChildViewById(rootView, id);
      if (tvXpb == null) {
        break missingId;
      }

      id = R.id.tv_zr_hb;
      TextView tvZrHb = ViewBindings.findChildViewById(rootView, id);
      if (tvZrHb == null) {
        break missingId;
      }

      id = R.id.tv_zr_je;
      TextView tvZrJe = ViewBindings.findChildViewById(rootView, id);
      if (tvZrJe == null) {
        break missingId;
      }

      // Last check; passing it means all forty-six lookups succeeded.
      id = R.id.tv_zr_tb;
      TextView tvZrTb = ViewBindings.findChildViewById(rootView, id);
      if (tvZrTb == null) {
        break missingId;
      }

      // The lookups never check the root itself, so this cast throws ClassCastException if the
      // layout's root element is not a LinearLayout; argument order must match the constructor's.
      return new ActivityMenDianDetailAnalysisBinding((LinearLayout) rootView, imgJrHb, imgJrTb,
          imgLastMonthHb, imgLastMonthTb, imgLastWeekHb, imgLastWeekTb, imgMonthHb, imgMonthTb,
          imgWeekHb, imgWeekTb, imgZrHb, imgZrTb, llContent, rcvChongzhimingxi, rcvDaoGouYeji,
          rcvShouyingmingxi, tvDaogouDetail, tvJrHb, tvJrJe, tvJrTb, tvLastMonthHb, tvLastMonthJe,
          tvLastMonthTb, tvLastWeekHb, tvLastWeekJe, tvLastWeekTb, tvLs, tvLt, tvMonthHb, tvMonthJe,
          tvMonthTb, tvName, tvPh, tvPt, tvQc, tvQm, tvTc, tvTr, tvTz, tvWeekHb, tvWeekJe,
          tvWeekTb, tvXpb, tvZrHb, tvZrJe, tvZrTb);
    }
    // Reached only after a break; for example, when only the last lookup fails, the name ends in
    // id/tv_zr_tb.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
