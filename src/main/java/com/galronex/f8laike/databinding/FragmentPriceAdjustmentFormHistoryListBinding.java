/*
 * Wraps the fragment_price_adjustment_form_history_list layout, giving typed access to a
 * SwipeRecyclerView list, a SmartRefreshLayout and a RelativeLayout. inflate builds the view tree
 * and passes it to bind, which resolves the three children in order and throws a
 * NullPointerException naming the first id it cannot find. A returned binding therefore always
 * holds all three views.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentPriceAdjustmentFormHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SwipeRecyclerView, so the layout must declare that class under this id, not a plain
   * RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  private FragmentPriceAdjustmentFormHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceAdjustmentFormHistoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceAdjustmentFormHistoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the root; the parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_price_adjustment_form_history_list, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceAdjustmentFormHistoryListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.rcv_history_car_type;
      // A view of another class under this id makes the typed assignment throw ClassCastException
      // instead of breaking out.
      SwipeRecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must also be a LinearLayout for the
      // cast.
      return new FragmentPriceAdjustmentFormHistoryListBinding((LinearLayout) rootView,
          rcvHistoryCarType, refreshLayout, relativeLayout);
    }
    // id still holds the lookup that failed, turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
