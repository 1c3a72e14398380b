/*
 * Holds typed references to the eleven TextViews of the item_sy_credit_sales_list layout under a
 * LinearLayout root. The inflate overloads create the layout and pass its root to bind. bind finds
 * each TextView by ID in field order and builds the binding only when all eleven exist. Otherwise
 * it throws a NullPointerException naming the first ID that was not found.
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

public final class ItemSyCreditSalesListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout once every child is
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGkmc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRepayJe;

  @NonNull
  public final TextView tvRepayNo;

  @NonNull
  public final TextView tvRepayYes;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvSaleMoney;

  @NonNull
  public final TextView tvSxsyRepay;

  @NonNull
  public final TextView tvVip;

  /**
   * Private and reached only from bind after all eleven lookups succeed, so none of the public
   * fields can be null.
   */
  private ItemSyCreditSalesListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGkmc,
      @NonNull TextView tvNum, @NonNull TextView tvPhone, @NonNull TextView tvRepayJe,
      @NonNull TextView tvRepayNo, @NonNull TextView tvRepayYes, @NonNull TextView tvSaleCount,
      @NonNull TextView tvSaleDate, @NonNull TextView tvSaleMoney, @NonNull TextView tvSxsyRepay,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.tvGkmc = tvGkmc;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvRepayJe = tvRepayJe;
    this.tvRepayNo = tvRepayNo;
    this.tvRepayYes = tvRepayYes;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleDate = tvSaleDate;
    this.tvSaleMoney = tvSaleMoney;
    this.tvSxsyRepay = tvSxsyRepay;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyCreditSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyCreditSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the item itself. The parent, when present, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.item_sy_credit_sales_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyCreditSalesListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it set to the ID that
    // returned null. Lookups after the first miss do not run.
    missingId: {
      id = R.id.tv_gkmc;
      TextView tvGkmc = ViewBindings.findChildViewById(rootView, id);
      if (tvGkmc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_repay_je;
      TextView tvRepayJe = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayJe == null) {
        break missingId;
      }

      id = R.id.tv_repay_no;
      TextView tvRepayNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayNo == null) {
        break missingId;
      }

      id = R.id.tv_repay_yes;
      TextView tvRepayYes = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayYes == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_sale_date;
      TextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_sale_money;
      TextView tvSaleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMoney == null) {
        break missingId;
      }

      id = R.id.tv_sxsy_repay;
      TextView tvSxsyRepay = ViewBindings.findChildViewById(rootView, id);
      if (tvSxsyRepay == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast occurs only after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-view error.
      return new ItemSyCreditSalesListBinding((LinearLayout) rootView, tvGkmc, tvNum, tvPhone,
          tvRepayJe, tvRepayNo, tvRepayYes, tvSaleCount, tvSaleDate, tvSaleMoney, tvSxsyRepay,
          tvVip);
    }
    // For example, if tv_gkmc through tv_repay_yes are found but tv_sale_count is not, id is
    // R.id.tv_sale_count here. The message then ends with its name in the form
    // package:id/tv_sale_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
