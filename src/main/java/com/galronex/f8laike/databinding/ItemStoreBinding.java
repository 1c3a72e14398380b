/*
 * Binds the item_store layout by holding a RecyclerView item_rcv and a TextView tv_title under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up the two children in order
 * and builds the binding only when both are present; otherwise it throws with the name of the
 * missing id.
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

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here. No adapter or layout manager is set, so callers must supply
   * them before the list can show any rows.
   */
  @NonNull
  public final RecyclerView itemRcv;

  @NonNull
  public final TextView tvTitle;

  private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemRcv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemRcv = itemRcv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, parent must be
    // non-null, because the line below calls addView on it.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set again before each lookup, so if item_rcv is found but tv_title is not, id is still
    // R.id.tv_title when the error message is built.
    missingId: {
      id = R.id.item_rcv;
      RecyclerView itemRcv = ViewBindings.findChildViewById(rootView, id);
      if (itemRcv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStoreBinding((LinearLayout) rootView, itemRcv, tvTitle);
    }
    // Gives the readable resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
