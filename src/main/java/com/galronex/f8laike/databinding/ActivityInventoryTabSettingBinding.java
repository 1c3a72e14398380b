/*
 * Binds the RecyclerView and the two TextViews of the activity_inventory_tab_setting layout to
 * final fields on a LinearLayout root. inflate creates the tree, and bind resolves the three ids.
 * bind builds the binding only when all three are found and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class ActivityInventoryTabSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvTabCancel;

  @NonNull
  public final TextView tvTabConfirm;

  /**
   * Private, so bind is the only way to get an instance, and only after its three lookups have all
   * succeeded.
   */
  private ActivityInventoryTabSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTab, @NonNull TextView tvTabCancel, @NonNull TextView tvTabConfirm) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.tvTabCancel = tvTabCancel;
    this.tvTabConfirm = tvTabConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sets layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inventory_tab_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryTabSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the current lookup, so the first missing view in this order is reported, e.g.
    // "com.galronex.f8laike:id/rv_tab".
    missingId: {
      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_cancel;
      TextView tvTabCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCancel == null) {
        break missingId;
      }

      id = R.id.tv_tab_confirm;
      TextView tvTabConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTabConfirm == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only here, after all three views were found.
      return new ActivityInventoryTabSettingBinding((LinearLayout) rootView, rvTab, tvTabCancel,
          tvTabConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
