/*
 * Wraps the item_task_main layout and exposes an ImageView, a RelativeLayout, five TextViews and a
 * plain View under a ConstraintLayout root. Every path to an instance runs through bind, which
 * resolves the eight children by id in a fixed order. It gives up at the first missing child with
 * a NullPointerException naming it. getRoot returns the root for a list or container to hold.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemTaskMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final RelativeLayout rlTaskIcon;

  @NonNull
  public final TextView tvTaskBtn;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvTaskNum;

  /**
   * Found by its own id, tv_task_num2, so it is a different view from tvTaskNum.
   */
  @NonNull
  public final TextView tvTaskNum2;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final View viewLine;

  /**
   * Takes the root followed by the eight children in the order bind resolves them; only bind calls
   * it.
   */
  private ItemTaskMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTaskIcon,
      @NonNull RelativeLayout rlTaskIcon, @NonNull TextView tvTaskBtn,
      @NonNull TextView tvTaskDescribe, @NonNull TextView tvTaskNum, @NonNull TextView tvTaskNum2,
      @NonNull TextView tvTaskTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTaskIcon = ivTaskIcon;
    this.rlTaskIcon = rlTaskIcon;
    this.tvTaskBtn = tvTaskBtn;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskNum2 = tvTaskNum2;
    this.tvTaskTitle = tvTaskTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached and without parent-derived layout
    // params, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null. If rl_task_icon is missing, id stays at R.id.rl_task_icon,
    // the remaining six lookups are skipped and the exception names rl_task_icon.
    missingId: {
      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.rl_task_icon;
      RelativeLayout rlTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_btn;
      TextView tvTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_task_num2;
      TextView tvTaskNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum2 == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // view_line is requested as a plain View, so its widget type in the layout does not matter.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemTaskMainBinding((ConstraintLayout) rootView, ivTaskIcon, rlTaskIcon, tvTaskBtn,
          tvTaskDescribe, tvTaskNum, tvTaskNum2, tvTaskTitle, viewLine);
    }
    // Reached only through a break, with id holding the failed lookup; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
