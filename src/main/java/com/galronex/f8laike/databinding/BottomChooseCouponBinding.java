/*
 * Inflates or wraps the bottom_choose_coupon layout and exposes its LinearLayout root together
 * with a RecyclerView, a SmartRefreshLayout and four TextViews as final fields. The inflate
 * overloads build the view tree and pass it to bind. bind resolves the six ids one by one, and the
 * binding exists only when every lookup succeeds, so callers can use each field without null
 * checks.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BottomChooseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvResult;

  /**
   * Found by its own id, independently of rcvResult; bind does not check how the two views are
   * nested.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCouponTitle1;

  @NonNull
  public final TextView tvCouponTitle2;

  @NonNull
  public final TextView tvCouponTitle3;

  @NonNull
  public final TextView tvSure;

  private BottomChooseCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCouponTitle1, @NonNull TextView tvCouponTitle2,
      @NonNull TextView tvCouponTitle3, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.tvCouponTitle1 = tvCouponTitle1;
    this.tvCouponTitle2 = tvCouponTitle2;
    this.tvCouponTitle3 = tvCouponTitle3;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that attaching happens in exactly one place, below, where a
    // null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.bottom_choose_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChooseCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these six lookups decides which id is reported when several are missing. With
      // both tv_coupon_title_2 and tv_sure absent, the break happens at tv_coupon_title_2 and
      // tv_sure is never searched.
      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The three title views come from separate ids into separate fields, so adding another title
      // needs a new field, a constructor parameter and a lookup step here.
      id = R.id.tv_coupon_title_1;
      TextView tvCouponTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title_2;
      TextView tvCouponTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title_3;
      TextView tvCouponTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root only; a root of another type throws
      // ClassCastException even though every child was found.
      return new BottomChooseCouponBinding((LinearLayout) rootView, rcvResult, refreshLayout,
          tvCouponTitle1, tvCouponTitle2, tvCouponTitle3, tvSure);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
