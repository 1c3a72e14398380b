/*
 * Binds the views of the item_sy_sales_error_list layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up seven TextViews by id in a fixed
 * order and passes them, with the root, to the private constructor. Since bind is the only caller
 * of that constructor, a binding exists only when every listed view was found, so the public
 * fields need no null checks. A missing view makes bind throw instead of returning a partial
 * binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemSySalesErrorListBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts it to LinearLayout only
   * after all lookups succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSalesDate;

  @NonNull
  public final TextView tvSalesDelete;

  @NonNull
  public final TextView tvSalesDjbh;

  @NonNull
  public final TextView tvSalesJe;

  @NonNull
  public final TextView tvSalesNum;

  @NonNull
  public final TextView tvSalesRead;

  @NonNull
  public final TextView tvSalesType;

  /**
   * Private so that bind, which has already rejected null for each view, is the only way to build
   * a binding.
   */
  private ItemSySalesErrorListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSalesDate,
      @NonNull TextView tvSalesDelete, @NonNull TextView tvSalesDjbh, @NonNull TextView tvSalesJe,
      @NonNull TextView tvSalesNum, @NonNull TextView tvSalesRead, @NonNull TextView tvSalesType) {
    this.rootView = rootView;
    this.tvSalesDate = tvSalesDate;
    this.tvSalesDelete = tvSalesDelete;
    this.tvSalesDjbh = tvSalesDjbh;
    this.tvSalesJe = tvSalesJe;
    this.tvSalesNum = tvSalesNum;
    this.tvSalesRead = tvSalesRead;
    this.tvSalesType = tvSalesType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSySalesErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSySalesErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. attachToRoot stays
    // false because with true LayoutInflater would return the parent rather than the new root, and
    // bind needs the new root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_sy_sales_error_list, parent, false);
    // A true flag needs a non-null parent; with the one-argument inflate or a null parent this
    // would call addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSySalesErrorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if tv_sales_date is found but
      // tv_sales_delete is not, the block exits with id equal to R.id.tv_sales_delete.
      id = R.id.tv_sales_date;
      TextView tvSalesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesDate == null) {
        break missingId;
      }

      id = R.id.tv_sales_delete;
      TextView tvSalesDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesDelete == null) {
        break missingId;
      }

      id = R.id.tv_sales_djbh;
      TextView tvSalesDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesDjbh == null) {
        break missingId;
      }

      id = R.id.tv_sales_je;
      TextView tvSalesJe = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesJe == null) {
        break missingId;
      }

      id = R.id.tv_sales_num;
      TextView tvSalesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesNum == null) {
        break missingId;
      }

      id = R.id.tv_sales_read;
      TextView tvSalesRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesRead == null) {
        break missingId;
      }

      id = R.id.tv_sales_type;
      TextView tvSalesType = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesType == null) {
        break missingId;
      }

      return new ItemSySalesErrorListBinding((LinearLayout) rootView, tvSalesDate, tvSalesDelete,
          tvSalesDjbh, tvSalesJe, tvSalesNum, tvSalesRead, tvSalesType);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends in :id/tv_sales_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
