/*
 * Binds the item_execut_list layout, a LinearLayout root with two TextViews, tvExecutHint and
 * tvExecutTitle. inflate builds the tree from the layout resource and hands it to bind. bind
 * checks tv_execut_hint first, then tv_execut_title, and constructs the holder only when both
 * exist.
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

public final class ItemExecutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExecutHint;

  @NonNull
  public final TextView tvExecutTitle;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private ItemExecutListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExecutHint,
      @NonNull TextView tvExecutTitle) {
    this.rootView = rootView;
    this.tvExecutHint = tvExecutHint;
    this.tvExecutTitle = tvExecutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExecutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExecutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, the returned root is left unattached for the caller to add.
    View root = inflater.inflate(R.layout.item_execut_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExecutListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_execut_hint;
      TextView tvExecutHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutHint == null) {
        break missingId;
      }

      id = R.id.tv_execut_title;
      TextView tvExecutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutTitle == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout makes this cast throw ClassCastException rather
      // than the missing-view NullPointerException.
      return new ItemExecutListBinding((LinearLayout) rootView, tvExecutHint, tvExecutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
