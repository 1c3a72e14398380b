/*
 * Binds the item_notice_layout layout, whose root is a ConstraintLayout holding the ImageView
 * ivNoticeIcon and the text views tvNoticeNum, tvNoticeRead and tvNoticeTitle. inflate builds the
 * tree and passes its root to bind. bind looks up the icon and then the three text views by id in
 * a fixed order, and throws naming the first absent id before any binding exists. clNoticeMain is
 * not looked up: it is the root itself, so clNoticeMain and getRoot return the same object.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, taken from the root in bind rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout clNoticeMain;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final TextView tvNoticeRead;

  @NonNull
  public final TextView tvNoticeTitle;

  private ItemNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoticeMain, @NonNull ImageView ivNoticeIcon,
      @NonNull TextView tvNoticeNum, @NonNull TextView tvNoticeRead,
      @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.clNoticeMain = clNoticeMain;
    this.ivNoticeIcon = ivNoticeIcon;
    this.tvNoticeNum = tvNoticeNum;
    this.tvNoticeRead = tvNoticeRead;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the ConstraintLayout root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist.
      ConstraintLayout cl_notice_main = (ConstraintLayout) rootView;

      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      TextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.tv_notice_read;
      TextView tvNoticeRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeRead == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      return new ItemNoticeLayoutBinding((ConstraintLayout) rootView, cl_notice_main, ivNoticeIcon,
          tvNoticeNum, tvNoticeRead, tvNoticeTitle);
    }
    // Reached only through a break, with id set to the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
