/*
 * Wraps a layout whose root is a LinearLayout and resolves its six required child views into typed
 * public fields, so callers reach them without repeated lookups. Both inflate overloads pass the
 * inflated root to bind. bind looks the views up in a fixed order and either builds the object
 * through the private constructor or throws, naming the first id it could not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTransferLayouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final CheckBox cbSelectPageAll;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGuideKehu;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvSelectGuider;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each public
   * field is non-null for the life of the object.
   */
  private ActivityTransferLayouBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull CheckBox cbSelectPageAll,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvGuideKehu,
      @NonNull TextView tvMemberNum, @NonNull TextView tvSelectGuider) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.cbSelectPageAll = cbSelectPageAll;
    this.refresh = refresh;
    this.rvGuideKehu = rvGuideKehu;
    this.tvMemberNum = tvMemberNum;
    this.tvSelectGuider = tvSelectGuider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferLayouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_transfer_layou, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since the parent is used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferLayouBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_select_all;
      // findChildViewById searches only below rootView and returns null on a miss. Because the
      // result's type is inferred, a view of another class under this id fails with
      // ClassCastException instead.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cb_select_page_all;
      CheckBox cbSelectPageAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectPageAll == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_guide_kehu;
      RecyclerView rvGuideKehu = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideKehu == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_select_guider;
      TextView tvSelectGuider = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGuider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though all lookups passed.
      return new ActivityTransferLayouBinding((LinearLayout) rootView, cbSelectAll,
          cbSelectPageAll, refresh, rvGuideKehu, tvMemberNum, tvSelectGuider);
    }
    // Reached only through a break, so id still holds the first id that failed in the order above.
    // For example, if both checkboxes were found but refresh was not, the message names refresh
    // and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
