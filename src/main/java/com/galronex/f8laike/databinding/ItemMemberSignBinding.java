/*
 * Binds the item_member_sign layout: a LinearLayout root and ten TextViews found beneath it, with
 * no image or container fields. inflate builds the tree and delegates to bind, while bind alone
 * can wrap a tree inflated elsewhere. bind checks ids one at a time from tv_dkjf_value through
 * tv_zr_name and throws NullPointerException naming the first missing one. Otherwise it passes all
 * ten views to the private constructor.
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

public final class ItemMemberSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDkjfValue;

  @NonNull
  public final TextView tvDqjfValue;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvFormStatus;

  @NonNull
  public final TextView tvFormTime;

  @NonNull
  public final TextView tvMemberCard;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvSignBz;

  @NonNull
  public final TextView tvStorehouse;

  @NonNull
  public final TextView tvZrName;

  /**
   * Parameter order mirrors the lookup order in bind; swapping two TextView arguments would
   * compile but bind each field to the wrong view.
   */
  private ItemMemberSignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDkjfValue,
      @NonNull TextView tvDqjfValue, @NonNull TextView tvFormName, @NonNull TextView tvFormStatus,
      @NonNull TextView tvFormTime, @NonNull TextView tvMemberCard, @NonNull TextView tvMemberName,
      @NonNull TextView tvSignBz, @NonNull TextView tvStorehouse, @NonNull TextView tvZrName) {
    this.rootView = rootView;
    this.tvDkjfValue = tvDkjfValue;
    this.tvDqjfValue = tvDqjfValue;
    this.tvFormName = tvFormName;
    this.tvFormStatus = tvFormStatus;
    this.tvFormTime = tvFormTime;
    this.tvMemberCard = tvMemberCard;
    this.tvMemberName = tvMemberName;
    this.tvSignBz = tvSignBz;
    this.tvStorehouse = tvStorehouse;
    this.tvZrName = tvZrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs.
    // Attaching is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so a broken layout reports only one id per attempt. If both
    // tv_form_time and tv_sign_bz are absent, the error names tv_form_time, the fifth id tried,
    // and tv_sign_bz shows up only after that is fixed.
    missingId: {
      id = R.id.tv_dkjf_value;
      TextView tvDkjfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDkjfValue == null) {
        break missingId;
      }

      id = R.id.tv_dqjf_value;
      TextView tvDqjfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDqjfValue == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_form_status;
      TextView tvFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFormStatus == null) {
        break missingId;
      }

      id = R.id.tv_form_time;
      TextView tvFormTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTime == null) {
        break missingId;
      }

      id = R.id.tv_member_card;
      TextView tvMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCard == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_sign_bz;
      TextView tvSignBz = ViewBindings.findChildViewById(rootView, id);
      if (tvSignBz == null) {
        break missingId;
      }

      id = R.id.tv_storehouse;
      TextView tvStorehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStorehouse == null) {
        break missingId;
      }

      id = R.id.tv_zr_name;
      TextView tvZrName = ViewBindings.findChildViewById(rootView, id);
      if (tvZrName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here after all lookups succeed.
      return new ItemMemberSignBinding((LinearLayout) rootView, tvDkjfValue, tvDqjfValue, tvFormName,
          tvFormStatus, tvFormTime, tvMemberCard, tvMemberName, tvSignBz, tvStorehouse, tvZrName);
    }
    // Converts the int id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
