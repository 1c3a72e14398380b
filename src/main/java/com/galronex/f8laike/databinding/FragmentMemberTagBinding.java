/*
 * Binds the fragment_member_tag layout's two RecyclerViews and three TextViews to typed fields
 * under a NestedScrollView root. inflate inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind searches the root's descendants for the five IDs in order. It
 * either builds the binding or throws a NullPointerException naming the first ID it failed to
 * find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FragmentMemberTagBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvMemberMarkTag;

  @NonNull
  public final RecyclerView rvMemberTag;

  @NonNull
  public final TextView tvMarkTagEdit;

  @NonNull
  public final TextView tvTagEdit;

  @NonNull
  public final TextView tvTitle;

  private FragmentMemberTagBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvMemberMarkTag, @NonNull RecyclerView rvMemberTag,
      @NonNull TextView tvMarkTagEdit, @NonNull TextView tvTagEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMemberMarkTag = rvMemberMarkTag;
    this.rvMemberTag = rvMemberTag;
    this.tvMarkTagEdit = tvMarkTagEdit;
    this.tvTagEdit = tvTagEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the parent only supplies
    // layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_member_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTagBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id set to
    // that lookup's ID. For example, if rv_member_mark_tag, rv_member_tag and tv_mark_tag_edit are
    // found but tv_tag_edit is not, tv_title is never searched and the exception names
    // tv_tag_edit.
    missingId: {
      id = R.id.rv_member_mark_tag;
      RecyclerView rvMemberMarkTag = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberMarkTag == null) {
        break missingId;
      }

      id = R.id.rv_member_tag;
      RecyclerView rvMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberTag == null) {
        break missingId;
      }

      id = R.id.tv_mark_tag_edit;
      TextView tvMarkTagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTagEdit == null) {
        break missingId;
      }

      id = R.id.tv_tag_edit;
      TextView tvTagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTagEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views exist at this point; the root must be a NestedScrollView or the cast throws
      // ClassCastException.
      return new FragmentMemberTagBinding((NestedScrollView) rootView, rvMemberMarkTag,
          rvMemberTag, tvMarkTagEdit, tvTagEdit, tvTitle);
    }
    // The resource name in package:type/entry form makes the message readable without looking up
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
