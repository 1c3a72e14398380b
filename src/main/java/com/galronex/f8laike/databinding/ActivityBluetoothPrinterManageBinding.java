/*
 * Builds a typed holder for a LinearLayout-rooted layout with seven required children: one image
 * view, three RecyclerViews and three text views. The lists and text views are arranged in pairs
 * by name: current, history and scanned. inflate creates the tree and passes it to bind. bind
 * resolves every child by id in field order and throws a NullPointerException naming the first
 * missing id.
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

/**
 * Only bind creates instances, so each of the seven child fields is non-null after construction.
 */
public final class ActivityBluetoothPrinterManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a plain ImageView, so bind succeeds for any ImageView subclass
   * carrying this id.
   */
  @NonNull
  public final ImageView fabRefresh;

  /**
   * The three RecyclerViews are resolved in the order current, history, scanned.
   */
  @NonNull
  public final RecyclerView rvCurrentConnection;

  @NonNull
  public final RecyclerView rvHistoryConnection;

  @NonNull
  public final RecyclerView rvScannedDevices;

  /**
   * Each of the three text views shares its name stem with one of the RecyclerViews above.
   */
  @NonNull
  public final TextView tvCurrentEmpty;

  @NonNull
  public final TextView tvHistoryEmpty;

  @NonNull
  public final TextView tvScannedEmpty;

  /**
   * Assigns the seven views as given; bind rejects nulls before calling this.
   */
  private ActivityBluetoothPrinterManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fabRefresh, @NonNull RecyclerView rvCurrentConnection,
      @NonNull RecyclerView rvHistoryConnection, @NonNull RecyclerView rvScannedDevices,
      @NonNull TextView tvCurrentEmpty, @NonNull TextView tvHistoryEmpty,
      @NonNull TextView tvScannedEmpty) {
    this.rootView = rootView;
    this.fabRefresh = fabRefresh;
    this.rvCurrentConnection = rvCurrentConnection;
    this.rvHistoryConnection = rvHistoryConnection;
    this.rvScannedDevices = rvScannedDevices;
    this.tvCurrentEmpty = tvCurrentEmpty;
    this.tvHistoryEmpty = tvHistoryEmpty;
    this.tvScannedEmpty = tvScannedEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout rather than any of the lists.
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothPrinterManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothPrinterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_bluetooth_printer_manage, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothPrinterManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so a missing fab_refresh is reported even if later ids are
      // missing too.
      id = R.id.fab_refresh;
      ImageView fabRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = R.id.rv_current_connection;
      RecyclerView rvCurrentConnection = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentConnection == null) {
        break missingId;
      }

      id = R.id.rv_history_connection;
      RecyclerView rvHistoryConnection = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryConnection == null) {
        break missingId;
      }

      id = R.id.rv_scanned_devices;
      RecyclerView rvScannedDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvScannedDevices == null) {
        break missingId;
      }

      id = R.id.tv_current_empty;
      TextView tvCurrentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEmpty == null) {
        break missingId;
      }

      id = R.id.tv_history_empty;
      TextView tvHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.tv_scanned_empty;
      TextView tvScannedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedEmpty == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityBluetoothPrinterManageBinding((LinearLayout) rootView, fabRefresh,
          rvCurrentConnection, rvHistoryConnection, rvScannedDevices, tvCurrentEmpty,
          tvHistoryEmpty, tvScannedEmpty);
    }
    // id holds the failed lookup's id, which getResourceName renders as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
