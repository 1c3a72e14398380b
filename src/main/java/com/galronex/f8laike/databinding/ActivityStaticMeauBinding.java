/*
 * Binds the eight LinearLayout children of layout activity_static_meau, plus its LinearLayout
 * root, to final fields. inflate builds the view tree and hands its root to bind. bind finds each
 * child in turn and builds the instance only after all eight are present; otherwise it throws,
 * naming the first one missing.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityStaticMeauBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field here is a LinearLayout. The view under each id must be a LinearLayout or a
   * subclass, or bind fails with ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout llBaobiao;

  @NonNull
  public final LinearLayout llCaidan;

  @NonNull
  public final LinearLayout llCbjgxd;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llJiage;

  @NonNull
  public final LinearLayout llJiageDj;

  @NonNull
  public final LinearLayout llMb;

  @NonNull
  public final LinearLayout llShuju;

  /**
   * Private, so the null checks in bind are the only route to an instance.
   */
  private ActivityStaticMeauBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaobiao,
      @NonNull LinearLayout llCaidan, @NonNull LinearLayout llCbjgxd, @NonNull LinearLayout llDoc,
      @NonNull LinearLayout llJiage, @NonNull LinearLayout llJiageDj, @NonNull LinearLayout llMb,
      @NonNull LinearLayout llShuju) {
    this.rootView = rootView;
    this.llBaobiao = llBaobiao;
    this.llCaidan = llCaidan;
    this.llCbjgxd = llCbjgxd;
    this.llDoc = llDoc;
    this.llJiage = llJiage;
    this.llJiageDj = llJiageDj;
    this.llMb = llMb;
    this.llShuju = llShuju;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticMeauBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticMeauBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_static_meau, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticMeauBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups follow a fixed order from ll_baobiao to ll_shuju. The first one that returns null
      // ends the block with id left at its value.
      id = R.id.ll_baobiao;
      LinearLayout llBaobiao = ViewBindings.findChildViewById(rootView, id);
      if (llBaobiao == null) {
        break missingId;
      }

      id = R.id.ll_caidan;
      LinearLayout llCaidan = ViewBindings.findChildViewById(rootView, id);
      if (llCaidan == null) {
        break missingId;
      }

      id = R.id.ll_cbjgxd;
      LinearLayout llCbjgxd = ViewBindings.findChildViewById(rootView, id);
      if (llCbjgxd == null) {
        break missingId;
      }

      id = R.id.ll_doc;
      LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.ll_jiage;
      LinearLayout llJiage = ViewBindings.findChildViewById(rootView, id);
      if (llJiage == null) {
        break missingId;
      }

      id = R.id.ll_jiage_dj;
      LinearLayout llJiageDj = ViewBindings.findChildViewById(rootView, id);
      if (llJiageDj == null) {
        break missingId;
      }

      id = R.id.ll_mb;
      LinearLayout llMb = ViewBindings.findChildViewById(rootView, id);
      if (llMb == null) {
        break missingId;
      }

      id = R.id.ll_shuju;
      LinearLayout llShuju = ViewBindings.findChildViewById(rootView, id);
      if (llShuju == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStaticMeauBinding((LinearLayout) rootView, llBaobiao, llCaidan, llCbjgxd,
          llDoc, llJiage, llJiageDj, llMb, llShuju);
    }
    // For example, a layout lacking ll_doc but holding the earlier three reaches here with id
    // equal to R.id.ll_doc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
