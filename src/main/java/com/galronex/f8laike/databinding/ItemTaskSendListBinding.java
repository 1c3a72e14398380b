/*
 * Binds the single text view of the item_task_send_list layout and exposes the RelativeLayout
 * root. inflate creates the layout, then bind looks up tv_task_send_msg and builds the instance
 * only if that child exists. Otherwise bind throws a NullPointerException naming the ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * A view binding class for the layout resource {@code item_task_send_list.xml}.
 *
 * <p>To get an instance of this class, call the static {@link #inflate(LayoutInflater)} method or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class ItemTaskSendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTaskSendMsg;

  private ItemTaskSendListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTaskSendMsg) {
    this.rootView = rootView;
    this.tvTaskSendMsg = tvTaskSendMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params but is not attached to during inflation. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_task_send_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSendListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block either returns the binding or breaks out with id set to
    // tv_task_send_msg for the error message.
    missingId: {
      id = R.id.tv_task_send_msg;
      TextView tvTaskSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSendMsg == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when the given root is some other view
      // type.
      return new ItemTaskSendListBinding((RelativeLayout) rootView, tvTaskSendMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
