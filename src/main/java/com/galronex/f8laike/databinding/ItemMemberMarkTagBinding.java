/*
 * Binds the views of the item_member_mark_tag layout, a RelativeLayout holding one ImageView and
 * two TextViews. inflate builds the tree and passes its root to bind, which finds the three
 * children by id and returns them with the root, or throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberMarkTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkTagDlt;

  @NonNull
  public final TextView tvMarkTag;

  @NonNull
  public final TextView tvMarkTagContent;

  private ItemMemberMarkTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkTagDlt, @NonNull TextView tvMarkTag,
      @NonNull TextView tvMarkTagContent) {
    this.rootView = rootView;
    this.ivMarkTagDlt = ivMarkTagDlt;
    this.tvMarkTag = tvMarkTag;
    this.tvMarkTagContent = tvMarkTagContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberMarkTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberMarkTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_mark_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberMarkTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Three lookups in field order. If only tv_mark_tag_content is missing, the first two succeed
    // and the message names tv_mark_tag_content; if iv_mark_tag_dlt is missing, neither TextView
    // is searched.
    missingId: {
      id = R.id.iv_mark_tag_dlt;
      ImageView ivMarkTagDlt = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkTagDlt == null) {
        break missingId;
      }

      id = R.id.tv_mark_tag;
      TextView tvMarkTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTag == null) {
        break missingId;
      }

      id = R.id.tv_mark_tag_content;
      TextView tvMarkTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTagContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ItemMemberMarkTagBinding((RelativeLayout) rootView, ivMarkTagDlt, tvMarkTag,
          tvMarkTagContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
