/*
 * Wraps item_inventory_list, binding five text views under a LinearLayout root. inflate builds the
 * row and delegates to bind. bind finds the views in a fixed order and either returns a populated
 * binding or throws naming the first absent id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemInventoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormCode;

  /**
   * tvPddCkmc and tvPddCkmcTitle are separate views with separate ids; each is checked on its own
   * below.
   */
  @NonNull
  public final TextView tvPddCkmc;

  @NonNull
  public final TextView tvPddCkmcTitle;

  @NonNull
  public final TextView tvTaking;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the sole constructor path and every field refers to a found view.
   */
  private ItemInventoryListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFormCode,
      @NonNull TextView tvPddCkmc, @NonNull TextView tvPddCkmcTitle, @NonNull TextView tvTaking,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFormCode = tvFormCode;
    this.tvPddCkmc = tvPddCkmc;
    this.tvPddCkmcTitle = tvPddCkmcTitle;
    this.tvTaking = tvTaking;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters because attachToRoot is false. A true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is tv_form_code, tv_pdd_ckmc, tv_pdd_ckmc_title, tv_taking, tv_time. For
    // example, if the last two are missing, the loop breaks at tv_taking and tv_time is never
    // looked up.
    missingId: {
      id = R.id.tv_form_code;
      TextView tvFormCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFormCode == null) {
        break missingId;
      }

      id = R.id.tv_pdd_ckmc;
      TextView tvPddCkmc = ViewBindings.findChildViewById(rootView, id);
      if (tvPddCkmc == null) {
        break missingId;
      }

      id = R.id.tv_pdd_ckmc_title;
      TextView tvPddCkmcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPddCkmcTitle == null) {
        break missingId;
      }

      id = R.id.tv_taking;
      TextView tvTaking = ViewBindings.findChildViewById(rootView, id);
      if (tvTaking == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeeded.
      return new ItemInventoryListBinding((LinearLayout) rootView, tvFormCode, tvPddCkmc,
          tvPddCkmcTitle, tvTaking, tvTime);
    }
    // Converts the stored int back to a package:id/name string so the exception shows the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
