/*
 * Binds the fragment_user_list_info layout, a LinearLayout root with a SwipeRecyclerView and a
 * SmartRefreshLayout, to typed final fields. inflate builds the views and passes the root to bind.
 * bind finds both children by id and only then constructs the binding; otherwise it throws an
 * exception naming the missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentUserListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rcvContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUserListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rcvContent, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false so the returned view is the
    // layout root, and when attaching, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_user_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still names the child
      // that was not found.
      id = R.id.rcv_content;
      SwipeRecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      // The lookup uses the resource name exactly as declared, refreshLayout, not a snake-case
      // form like rcv_content.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentUserListInfoBinding((LinearLayout) rootView, rcvContent, refreshLayout);
    }
    // getResourceName turns the id left by the break into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
