/*
 * Binds the item_history_deposit_detail layout, whose only bound view is its ConstraintLayout
 * root; inflate creates that root and bind wraps it without looking up any children.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

public final class ItemHistoryDepositDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHistoryDepositDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_deposit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDepositDetailBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this check is the only validation: a null argument fails here
    // with the message "rootView" instead of later when the view is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root view is not a ConstraintLayout.
    return new ItemHistoryDepositDetailBinding((ConstraintLayout) rootView);
  }
}
