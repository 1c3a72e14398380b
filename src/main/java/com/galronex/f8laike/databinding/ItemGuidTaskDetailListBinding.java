/*
 * Holds typed references to the views of the item_guid_task_detail_list layout: a LinearLayout
 * root and eight TextViews. Callers either call inflate, which builds the view tree from the
 * layout and hands it to bind, or call bind directly on a tree they already have. bind looks up
 * each required child by id in a fixed order. It then either returns an instance built through the
 * private constructor or throws on the first id it cannot find. All fields are final and assigned
 * once, so an instance stays tied to the tree it was bound to.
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

public final class ItemGuidTaskDetailListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuidName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVisitPath;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitType;

  /**
   * Private so that bind is the only way to build an instance; it receives only views that bind
   * has already checked for null.
   */
  private ItemGuidTaskDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGuidName, @NonNull TextView tvState, @NonNull TextView tvTaskNumber,
      @NonNull TextView tvTime, @NonNull TextView tvVip, @NonNull TextView tvVisitPath,
      @NonNull TextView tvVisitTime, @NonNull TextView tvVisitType) {
    this.rootView = rootView;
    this.tvGuidName = tvGuidName;
    this.tvState = tvState;
    this.tvTaskNumber = tvTaskNumber;
    this.tvTime = tvTime;
    this.tvVip = tvVip;
    this.tvVisitPath = tvVisitPath;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitType = tvVisitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no LayoutParams from a parent and is returned
   * detached.
   */
  @NonNull
  public static ItemGuidTaskDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidTaskDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams for
    // the parent's type without attaching. Attaching happens below only when asked for. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_guid_task_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidTaskDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_guid_name;
      TextView tvGuidName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_task_number;
      TextView tvTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_visit_path;
      TextView tvVisitPath = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPath == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_type;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, and only after all eight lookups have succeeded.
      return new ItemGuidTaskDetailListBinding((LinearLayout) rootView, tvGuidName, tvState,
          tvTaskNumber, tvTime, tvVip, tvVisitPath, tvVisitTime, tvVisitType);
    }
    // Turns the numeric id into a name such as "com.galronex.f8laike:id/tv_state" so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
