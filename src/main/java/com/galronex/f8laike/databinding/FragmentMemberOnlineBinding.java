/*
 * Binds the fragment_member_online layout's refresh container and list to typed fields. It uses
 * the same two IDs as the offline member binding but a different layout. inflate builds the view
 * tree and hands its root to bind. bind looks both views up among the root's descendants and
 * either wraps them with the root or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMemberOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVipOnline;

  private FragmentMemberOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVipOnline) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvVipOnline = rvVipOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; adding to it happens afterwards and
    // only on request.
    View root = inflater.inflate(R.layout.fragment_member_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberOnlineBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block past the return, with id still holding the ID just
    // searched for.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_vip_online;
      RecyclerView rvVipOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvVipOnline == null) {
        break missingId;
      }

      return new FragmentMemberOnlineBinding((LinearLayout) rootView, refreshLayout, rvVipOnline);
    }
    // The message carries the resource name, in package:type/entry form, rather than the integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
