/*
 * Binds the views of the item_task_member_act layout to typed fields, so callers reach them
 * without repeated lookups. The inflate methods create the layout and hand its root to bind, and
 * bind also accepts a root inflated elsewhere. bind looks up six children by ID in a fixed order
 * and reuses the root as llTaskListMain. It builds the instance only when every lookup succeeds,
 * so no public field is ever null. The first missing child ends binding with a
 * NullPointerException naming its ID.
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

/**
 * A view binding class for the layout resource {@code item_task_member_act.xml}.
 *
 * <p>To get an instance of this class, call the static {@link #inflate(LayoutInflater)} method or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class ItemTaskMemberActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llName;

  /**
   * Same object as the root. bind assigns the cast root here instead of searching for a child, so
   * this view can never be reported missing.
   */
  @NonNull
  public final LinearLayout llTaskListMain;

  @NonNull
  public final TextView tvMemberDhfs;

  @NonNull
  public final TextView tvMemberHfsj;

  @NonNull
  public final TextView tvMemberYhfs;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatu;

  private ItemTaskMemberActBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llName,
      @NonNull LinearLayout llTaskListMain, @NonNull TextView tvMemberDhfs,
      @NonNull TextView tvMemberHfsj, @NonNull TextView tvMemberYhfs, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStatu) {
    this.rootView = rootView;
    this.llName = llName;
    this.llTaskListMain = llTaskListMain;
    this.tvMemberDhfs = tvMemberDhfs;
    this.tvMemberHfsj = tvMemberHfsj;
    this.tvMemberYhfs = tvMemberYhfs;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatu = tvTaskStatu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMemberActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMemberActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, while false stops
    // inflation from attaching it, which the next step does instead. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_task_member_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMemberActBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID just searched for, and
    // the code after the block turns that ID into the error. Reaching the return means all six
    // lookups succeeded.
    missingId: {
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, after llName
      // has already been found.
      LinearLayout llTaskListMain = (LinearLayout) rootView;

      id = R.id.tv_member_dhfs;
      TextView tvMemberDhfs = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDhfs == null) {
        break missingId;
      }

      id = R.id.tv_member_hfsj;
      TextView tvMemberHfsj = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberHfsj == null) {
        break missingId;
      }

      id = R.id.tv_member_yhfs;
      TextView tvMemberYhfs = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberYhfs == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_statu;
      TextView tvTaskStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatu == null) {
        break missingId;
      }

      return new ItemTaskMemberActBinding((LinearLayout) rootView, llName, llTaskListMain,
          tvMemberDhfs, tvMemberHfsj, tvMemberYhfs, tvTaskName, tvTaskStatu);
    }
    // getResourceName returns the full name, such as package:id/tv_member_hfsj, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
