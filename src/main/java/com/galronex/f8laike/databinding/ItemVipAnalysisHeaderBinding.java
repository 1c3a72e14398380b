/*
 * Builds a typed holder for the views of the item_vip_analysis_header layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both routes end in bind, which looks up twenty child views by
 * ID in a fixed order and fails on the first one that is absent. Once built, the holder exposes
 * each child as a public final field and the root through getRoot, so callers need no further
 * lookups.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;

/**
 * Instances come only from bind, after every lookup has succeeded, so none of the twenty view
 * fields or the root is ever null in a constructed object.
 */
public final class ItemVipAnalysisHeaderBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar colorProgressView;

  @NonNull
  public final LinearLayout llDaogou;

  @NonNull
  public final ProgressBar proZb1;

  @NonNull
  public final ProgressBar proZb2;

  @NonNull
  public final ProgressBar proZb3;

  @NonNull
  public final TextView tvGuidAreal;

  @NonNull
  public final TextView tvGuidTotal;

  @NonNull
  public final TextView tvGuidUndone;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRetailChengjiao;

  @NonNull
  public final TextView tvRetailPingjunzhekou;

  @NonNull
  public final TextView tvRetailShaoshoushuliang;

  @NonNull
  public final TextView tvZb1;

  @NonNull
  public final TextView tvZb2;

  @NonNull
  public final TextView tvZb3;

  @NonNull
  public final TextView tvZbJe1;

  @NonNull
  public final TextView tvZbJe2;

  @NonNull
  public final TextView tvZbJe3;

  /**
   * Private, so bind is the only way in; it just stores each argument, in the same order bind
   * looks them up.
   */
  private ItemVipAnalysisHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull LinearLayout llDaogou,
      @NonNull ProgressBar proZb1, @NonNull ProgressBar proZb2, @NonNull ProgressBar proZb3,
      @NonNull TextView tvGuidAreal, @NonNull TextView tvGuidTotal, @NonNull TextView tvGuidUndone,
      @NonNull TextView tvJf, @NonNull TextView tvLine, @NonNull TextView tvName,
      @NonNull TextView tvRetailChengjiao, @NonNull TextView tvRetailPingjunzhekou,
      @NonNull TextView tvRetailShaoshoushuliang, @NonNull TextView tvZb1, @NonNull TextView tvZb2,
      @NonNull TextView tvZb3, @NonNull TextView tvZbJe1, @NonNull TextView tvZbJe2,
      @NonNull TextView tvZbJe3) {
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.llDaogou = llDaogou;
    this.proZb1 = proZb1;
    this.proZb2 = proZb2;
    this.proZb3 = proZb3;
    this.tvGuidAreal = tvGuidAreal;
    this.tvGuidTotal = tvGuidTotal;
    this.tvGuidUndone = tvGuidUndone;
    this.tvJf = tvJf;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvRetailChengjiao = tvRetailChengjiao;
    this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
    this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
    this.tvZb1 = tvZb1;
    this.tvZb2 = tvZb2;
    this.tvZb3 = tvZb3;
    this.tvZbJe1 = tvZbJe1;
    this.tvZbJe2 = tvZbJe2;
    this.tvZbJe3 = tvZbJe3;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the inflated root gets no layout params
   * generated from a parent and the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemVipAnalysisHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced to
   * add the view.
   */
  @NonNull
  public static ItemVipAnalysisHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // Attachment is always false here and handled below, so the returned view is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_vip_analysis_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the twenty IDs cannot be found under rootView, and
   * ClassCastException if rootView is not a LinearLayout once all lookups succeed.
   */
  @NonNull
  public static ItemVipAnalysisHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the ID before looking it up beneath rootView, which is what lets the code
      // after the block report the failing ID. For example, if tv_jf is absent, the eight earlier
      // lookups succeed, id holds R.id.tv_jf at the break, the message names that ID, and later
      // IDs are never checked.
      id = R.id.color_progress_view;
      CircleProgressBar colorProgressView = ViewBindings.findChildViewById(rootView, id);
      if (colorProgressView == null) {
        break missingId;
      }

      id = R.id.ll_daogou;
      LinearLayout llDaogou = ViewBindings.findChildViewById(rootView, id);
      if (llDaogou == null) {
        break missingId;
      }

      id = R.id.pro_zb1;
      ProgressBar proZb1 = ViewBindings.findChildViewById(rootView, id);
      if (proZb1 == null) {
        break missingId;
      }

      id = R.id.pro_zb2;
      ProgressBar proZb2 = ViewBindings.findChildViewById(rootView, id);
      if (proZb2 == null) {
        break missingId;
      }

      id = R.id.pro_zb3;
      ProgressBar proZb3 = ViewBindings.findChildViewById(rootView, id);
      if (proZb3 == null) {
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

      id = R.id.tv_guid_undone;
      TextView tvGuidUndone = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidUndone == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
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

      id = R.id.tv_zb1;
      TextView tvZb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZb1 == null) {
        break missingId;
      }

      id = R.id.tv_zb2;
      TextView tvZb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZb2 == null) {
        break missingId;
      }

      id = R.id.tv_zb3;
      TextView tvZb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZb3 == null) {
        break missingId;
      }

      id = R.id.tv_zb_je1;
      TextView tvZbJe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZbJe1 == null) {
        break missingId;
      }

      id = R.id.tv_zb_je2;
      TextView tvZbJe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZbJe2 == null) {
        break missingId;
      }

      id = R.id.tv_zb_je3;
      TextView tvZbJe3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZbJe3 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the root cast happens here,
      // after the lookups.
      return new ItemVipAnalysisHeaderBinding((LinearLayout) rootView, colorProgressView, llDaogou,
          proZb1, proZb2, proZb3, tvGuidAreal, tvGuidTotal, tvGuidUndone, tvJf, tvLine, tvName,
          tvRetailChengjiao, tvRetailPingjunzhekou, tvRetailShaoshoushuliang, tvZb1, tvZb2, tvZb3,
          tvZbJe1, tvZbJe2, tvZbJe3);
    }
    // Turns the numeric ID into its full resource name so the message is readable; this runs only
    // after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
