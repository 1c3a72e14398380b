/*
 * Binds the item_inventory_summary layout. inflate builds the view tree, and bind finds and checks
 * its six child views, which include the RecyclerView rcvDetail and two LinearLayout containers.
 * The private constructor then stores those views together with the root. The object only holds
 * references: it sets no text, listener or adapter on any view.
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

public final class ItemInventorySummaryBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; fields below are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llReadDetail;

  @NonNull
  public final RecyclerView rcvDetail;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments map to fields by position. llDetail and llReadDetail share a type, so swapping them
   * in the call in bind would go unnoticed by the compiler.
   */
  private ItemInventorySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJiangzhang, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llReadDetail, @NonNull RecyclerView rcvDetail, @NonNull TextView tvLine,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.llDetail = llDetail;
    this.llReadDetail = llReadDetail;
    this.rcvDetail = rcvDetail;
    this.tvLine = tvLine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no container-derived LayoutParams
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; parent is used
    // only to build LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.item_inventory_summary, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventorySummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. For example,
    // if rcv_detail is absent, the first three lookups succeed, id is left at R.id.rcv_detail, and
    // the exception names that view.
    missingId: {
      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_read_detail;
      LinearLayout llReadDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReadDetail == null) {
        break missingId;
      }

      id = R.id.rcv_detail;
      RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetail == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six views were found, so every field of the new binding is non-null.
      return new ItemInventorySummaryBinding((LinearLayout) rootView, imgJiangzhang, llDetail,
          llReadDetail, rcvDetail, tvLine, tvName);
    }
    // getResourceName gives the readable package:id/entry form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
