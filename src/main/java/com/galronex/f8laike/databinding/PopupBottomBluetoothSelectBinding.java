/*
 * Gives typed access to the popup_bottom_bluetooth_select layout: a close image, a RecyclerView
 * list, an empty-state text and a refresh text inside a root LinearLayout. The inflate overloads
 * feed the inflated tree to bind. bind looks up the four children in order and only constructs the
 * binding once all of them are present.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupBottomBluetoothSelectBinding implements ViewBinding {
  /**
   * The root LinearLayout. getRoot returns this view, not any of the children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvBluetoothList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Called only from bind, after all four views have been checked as non-null.
   */
  private PopupBottomBluetoothSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvBluetoothList,
      @NonNull TextView tvEmpty, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvBluetoothList = rvBluetoothList;
    this.tvEmpty = tvEmpty;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomBluetoothSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree. Any layout_* attributes on its root are ignored because there
    // is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomBluetoothSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means root is always this layout's top view. A non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.popup_bottom_bluetooth_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomBluetoothSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so iv_close is the one reported when several are
      // missing.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_bluetooth_list;
      RecyclerView rvBluetoothList = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // This line is reached only when the close, list, empty and refresh views all exist. The
      // root cast requires a LinearLayout.
      return new PopupBottomBluetoothSelectBinding((LinearLayout) rootView, ivClose, rvBluetoothList,
          tvEmpty, tvRefresh);
    }
    // Reports the first failed lookup by name. id was assigned just before that lookup and no
    // later assignment ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
