/*
 * Maps the activity_member_return_visit layout, a LinearLayout root, to five typed child views: an
 * EditText, two LabelsView instances and two RecyclerViews. bind looks them up in declaration
 * order and builds the binding only if all five exist. Otherwise it throws a NullPointerException
 * naming the first missing ID. Both inflate overloads create the view tree and then call bind, so
 * they fail in the same way.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.galronex.f8laike.R;

public final class ActivityMemberReturnVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHfBz;

  /**
   * labelsHfMethod and labelsHfType share a type, so only their IDs tell them apart; if the layout
   * swapped those IDs, bind would still succeed, with the fields pointing at the swapped views.
   */
  @NonNull
  public final LabelsView labelsHfMethod;

  @NonNull
  public final LabelsView labelsHfType;

  /**
   * rvHfIcon and rvHfResult are likewise both RecyclerViews and are distinguished only by ID.
   */
  @NonNull
  public final RecyclerView rvHfIcon;

  @NonNull
  public final RecyclerView rvHfResult;

  /**
   * Private; bind supplies every argument after its own null checks, so the constructor does none.
   */
  private ActivityMemberReturnVisitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHfBz, @NonNull LabelsView labelsHfMethod,
      @NonNull LabelsView labelsHfType, @NonNull RecyclerView rvHfIcon,
      @NonNull RecyclerView rvHfResult) {
    this.rootView = rootView;
    this.etHfBz = etHfBz;
    this.labelsHfMethod = labelsHfMethod;
    this.labelsHfType = labelsHfType;
    this.rvHfIcon = rvHfIcon;
    this.rvHfResult = rvHfResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberReturnVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberReturnVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout parameters. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_member_return_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberReturnVisitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first check, so a layout missing several of these views reports et_hf_bz if it is
      // among them.
      id = R.id.et_hf_bz;
      EditText etHfBz = ViewBindings.findChildViewById(rootView, id);
      if (etHfBz == null) {
        break missingId;
      }

      id = R.id.labels_hf_method;
      LabelsView labelsHfMethod = ViewBindings.findChildViewById(rootView, id);
      if (labelsHfMethod == null) {
        break missingId;
      }

      // Checked after labels_hf_method; if both label views are absent, the message names
      // labels_hf_method.
      id = R.id.labels_hf_type;
      LabelsView labelsHfType = ViewBindings.findChildViewById(rootView, id);
      if (labelsHfType == null) {
        break missingId;
      }

      id = R.id.rv_hf_icon;
      RecyclerView rvHfIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvHfIcon == null) {
        break missingId;
      }

      // The last check. A break here means the first four views were found and id is
      // R.id.rv_hf_result.
      id = R.id.rv_hf_result;
      RecyclerView rvHfResult = ViewBindings.findChildViewById(rootView, id);
      if (rvHfResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now; a root of another class throws
      // ClassCastException after all five lookups have passed.
      return new ActivityMemberReturnVisitBinding((LinearLayout) rootView, etHfBz, labelsHfMethod,
          labelsHfType, rvHfIcon, rvHfResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
