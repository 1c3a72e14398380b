/*
 * Binds the header_auth_data layout, whose root is a LinearLayout, to typed fields for its nine
 * required children: three LinearLayout containers, three RecyclerViews and three TextViews.
 * inflate builds the tree and calls bind. bind finds each child by ID in a fixed order and passes
 * them to the private constructor. The first child not found stops the process with a
 * NullPointerException naming that resource, so every field of a returned binding is non-null, and
 * the binding keeps no other state.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * A view binding class for the layout of header_auth_data.xml.
 */
public final class HeaderAuthDataBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the given view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAreaHeader;

  @NonNull
  public final LinearLayout llShopHeader;

  @NonNull
  public final LinearLayout llWarehouseHeader;

  /**
   * Only the view is captured here; a RecyclerView shows no items until the caller gives it an
   * adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rcvItemLabel1;

  @NonNull
  public final RecyclerView rcvItemLabel2;

  @NonNull
  public final RecyclerView rcvItemLabelWarehouse;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHintWarehouse;

  /**
   * Reachable only from bind, after every child has been checked for null.
   */
  private HeaderAuthDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAreaHeader,
      @NonNull LinearLayout llShopHeader, @NonNull LinearLayout llWarehouseHeader,
      @NonNull RecyclerView rcvItemLabel1, @NonNull RecyclerView rcvItemLabel2,
      @NonNull RecyclerView rcvItemLabelWarehouse, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvHintWarehouse) {
    this.rootView = rootView;
    this.llAreaHeader = llAreaHeader;
    this.llShopHeader = llShopHeader;
    this.llWarehouseHeader = llWarehouseHeader;
    this.rcvItemLabel1 = rcvItemLabel1;
    this.rcvItemLabel2 = rcvItemLabel2;
    this.rcvItemLabelWarehouse = rcvItemLabelWarehouse;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHintWarehouse = tvHintWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAuthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAuthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root manually, so bind receives the layout root
    // itself; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_auth_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAuthDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the missing
    // view. For example, if rcv_item_label2 is absent, id stays R.id.rcv_item_label2 and the
    // remaining three children are never looked up.
    missingId: {
      id = R.id.ll_area_header;
      LinearLayout llAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (llAreaHeader == null) {
        break missingId;
      }

      id = R.id.ll_shop_header;
      LinearLayout llShopHeader = ViewBindings.findChildViewById(rootView, id);
      if (llShopHeader == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_header;
      LinearLayout llWarehouseHeader = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseHeader == null) {
        break missingId;
      }

      id = R.id.rcv_item_label1;
      RecyclerView rcvItemLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemLabel1 == null) {
        break missingId;
      }

      id = R.id.rcv_item_label2;
      RecyclerView rcvItemLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemLabel2 == null) {
        break missingId;
      }

      id = R.id.rcv_item_label_warehouse;
      RecyclerView rcvItemLabelWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemLabelWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_warehouse;
      TextView tvHintWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHintWarehouse == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here,
      // after all nine children were found.
      return new HeaderAuthDataBinding((LinearLayout) rootView, llAreaHeader, llShopHeader,
          llWarehouseHeader, rcvItemLabel1, rcvItemLabel2, rcvItemLabelWarehouse, tvHint1, tvHint2,
          tvHintWarehouse);
    }
    // Reached only by a break, and turns the missing numeric ID into its package:type/entry
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
