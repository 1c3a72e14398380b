/*
 * Binds the item_guild_select layout, a RelativeLayout root holding an ImageView and a TextView,
 * to two typed fields. inflate builds the tree and hands it to bind. bind looks up both ids in
 * order and either returns an instance or throws, naming the first id it did not find.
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

public final class ItemGuildSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuildCheck;

  @NonNull
  public final TextView tvGuildName;

  private ItemGuildSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGuildCheck, @NonNull TextView tvGuildName) {
    this.rootView = rootView;
    this.ivGuildCheck = ivGuildCheck;
    this.tvGuildName = tvGuildName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuildSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuildSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag, so the parent only shapes the LayoutParams; a true flag with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_guild_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuildSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_guild_check;
      ImageView ivGuildCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGuildCheck == null) {
        break missingId;
      }

      id = R.id.tv_guild_name;
      TextView tvGuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildName == null) {
        break missingId;
      }

      return new ItemGuildSelectBinding((RelativeLayout) rootView, ivGuildCheck, tvGuildName);
    }
    // If iv_guild_check is absent, id still holds its value at the break and tv_guild_name is
    // never looked up; the resource name of that id becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
