/*
 * Binds the twenty-six children of layout activity_store_analysis, and its LinearLayout root, to
 * final fields: two LinearLayouts, two RecyclerViews and twenty-two TextViews. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks the children up one by one in
 * a fixed order, leaving id at the current one, and builds the instance only after all are found.
 * A binding that is returned therefore never holds a null field, and a layout missing any child
 * throws instead.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityStoreAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * rcvChongzhimingxi and rcvShouyingmingxi are both RecyclerViews. Their ids must name
   * RecyclerView instances, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rcvChongzhimingxi;

  @NonNull
  public final RecyclerView rcvShouyingmingxi;

  /**
   * Typed LinearLayout despite its tv prefix. Code using this field gets a LinearLayout, not a
   * TextView.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  /**
   * Each field from here to tvYxyjje is a TextView. A view of another class under any of these ids
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView tvFhds;

  @NonNull
  public final TextView tvFhje;

  @NonNull
  public final TextView tvFhjs;

  @NonNull
  public final TextView tvJfhe;

  @NonNull
  public final TextView tvJfhs;

  @NonNull
  public final TextView tvLs;

  @NonNull
  public final TextView tvLt;

  @NonNull
  public final TextView tvMlje;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPh;

  @NonNull
  public final TextView tvPjdj;

  @NonNull
  public final TextView tvPjzk;

  @NonNull
  public final TextView tvPt;

  @NonNull
  public final TextView tvQc;

  @NonNull
  public final TextView tvQm;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvThds;

  @NonNull
  public final TextView tvThje;

  @NonNull
  public final TextView tvThjs;

  @NonNull
  public final TextView tvTr;

  @NonNull
  public final TextView tvTz;

  @NonNull
  public final TextView tvYxyjje;

  /**
   * Many parameters share the type TextView. Arguments passed out of order in bind would still
   * compile and would bind views to the wrong fields, so this order must match the call in bind.
   */
  private ActivityStoreAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RecyclerView rcvChongzhimingxi,
      @NonNull RecyclerView rcvShouyingmingxi, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvFhds, @NonNull TextView tvFhje, @NonNull TextView tvFhjs,
      @NonNull TextView tvJfhe, @NonNull TextView tvJfhs, @NonNull TextView tvLs,
      @NonNull TextView tvLt, @NonNull TextView tvMlje, @NonNull TextView tvName,
      @NonNull TextView tvPh, @NonNull TextView tvPjdj, @NonNull TextView tvPjzk,
      @NonNull TextView tvPt, @NonNull TextView tvQc, @NonNull TextView tvQm, @NonNull TextView tvTc,
      @NonNull TextView tvThds, @NonNull TextView tvThje, @NonNull TextView tvThjs,
      @NonNull TextView tvTr, @NonNull TextView tvTz, @NonNull TextView tvYxyjje) {
    // Each field is set once here and cannot be reassigned.
    this.rootView = rootView;
    this.contentView = contentView;
    this.rcvChongzhimingxi = rcvChongzhimingxi;
    this.rcvShouyingmingxi = rcvShouyingmingxi;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvFhds = tvFhds;
    this.tvFhje = tvFhje;
    this.tvFhjs = tvFhjs;
    this.tvJfhe = tvJfhe;
    this.tvJfhs = tvJfhs;
    this.tvLs = tvLs;
    this.tvLt = tvLt;
    this.tvMlje = tvMlje;
    this.tvName = tvName;
    this.tvPh = tvPh;
    this.tvPjdj = tvPjdj;
    this.tvPjzk = tvPjzk;
    this.tvPt = tvPt;
    this.tvQc = tvQc;
    this.tvQm = tvQm;
    this.tvTc = tvTc;
    this.tvThds = tvThds;
    this.tvThje = tvThje;
    this.tvThjs = tvThjs;
    this.tvTr = tvTr;
    this.tvTz = tvTz;
    this.tvYxyjje = tvYxyjje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_store_analysis, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreAnalysisBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The first of twenty-six lookups. When several views are missing, only the first reached in
      // this order is reported.
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rcv_chongzhimingxi;
      RecyclerView rcvChongzhimingxi = ViewBindings.findChildViewById(rootView, id);
      if (rcvChongzhimingxi == null) {
        break missingId;
      }

      id = R.id.rcv_shouyingmingxi;
      RecyclerView rcvShouyingmingxi = ViewBindings.findChildViewById(rootView, id);
      if (rcvShouyingmingxi == null) {
        break missingId;
      }

      // The view found under tv_daogou_detail must be a LinearLayout, or this assignment throws
      // ClassCastException.
      id = R.id.tv_daogou_detail;
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      id = R.id.tv_fhds;
      TextView tvFhds = ViewBindings.findChildViewById(rootView, id);
      if (tvFhds == null) {
        break missingId;
      }

      id = R.id.tv_fhje;
      TextView tvFhje = ViewBindings.findChildViewById(rootView, id);
      if (tvFhje == null) {
        break missingId;
      }

      id = R.id.tv_fhjs;
      TextView tvFhjs = ViewBindings.findChildViewById(rootView, id);
      if (tvFhjs == null) {
        break missingId;
      }

      id = R.id.tv_jfhe;
      TextView tvJfhe = ViewBindings.findChildViewById(rootView, id);
      if (tvJfhe == null) {
        break missingId;
      }

      id = R.id.tv_jfhs;
      TextView tvJfhs = ViewBindings.findChildViewById(rootView, id);
      if (tvJfhs == null) {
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

      id = R.id.tv_mlje;
      TextView tvMlje = ViewBindings.findChildViewById(rootView, id);
      if (tvMlje == null) {
        break missingId;
      }

      // tv_name is also used in activity_single_goods_detail. The search is confined to this
      // rootView, so the view found is the one in this layout.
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

      id = R.id.tv_pjdj;
      TextView tvPjdj = ViewBindings.findChildViewById(rootView, id);
      if (tvPjdj == null) {
        break missingId;
      }

      id = R.id.tv_pjzk;
      TextView tvPjzk = ViewBindings.findChildViewById(rootView, id);
      if (tvPjzk == null) {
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

      id = R.id.tv_thds;
      TextView tvThds = ViewBindings.findChildViewById(rootView, id);
      if (tvThds == null) {
        break missingId;
      }

      id = R.id.tv_thje;
      TextView tvThje = ViewBindings.findChildViewById(rootView, id);
      if (tvThje == null) {
        break missingId;
      }

      id = R.id.tv_thjs;
      TextView tvThjs = ViewBindings.findChildViewById(rootView, id);
      if (tvThjs == null) {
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

      // The last lookup. Passing it means all twenty-six children were found.
      id = R.id.tv_yxyjje;
      TextView tvYxyjje = ViewBindings.findChildViewById(rootView, id);
      if (tvYxyjje == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class throws ClassCastException
      // here.
      return new ActivityStoreAnalysisBinding((LinearLayout) rootView, contentView,
          rcvChongzhimingxi, rcvShouyingmingxi, tvDaogouDetail, tvFhds, tvFhje, tvFhjs, tvJfhe,
          tvJfhs, tvLs, tvLt, tvMlje, tvName, tvPh, tvPjdj, tvPjzk, tvPt, tvQc, tvQm, tvTc, tvThds,
          tvThje, tvThjs, tvTr, tvTz, tvYxyjje);
    }
    // Reached only by a break, so id is the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_qm, for example, gives a message of "Missing required view with ID: " followed
    // by the name ending in id/tv_qm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
