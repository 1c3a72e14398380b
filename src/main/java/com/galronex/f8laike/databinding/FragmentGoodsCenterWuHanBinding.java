/*
 * Binds the fragment_goods_center_wu_han layout to typed view fields. Either inflate overload
 * builds the tree from that layout and passes its root to bind, which can also be called on a tree
 * the caller already holds. bind finds seven required children by ID, in alphabetical order of
 * their ID names. Only when all seven are present does it hand them, with the ConstraintLayout
 * root, to the private constructor. Every field is final and set once, so an instance always holds
 * non-null views from one tree.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGoodsCenterWuHanBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
   * other class fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSortBase;

  @NonNull
  public final ImageView ivSortJe;

  @NonNull
  public final ImageView ivSortSl;

  @NonNull
  public final ArcMenu menuCondition;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so an instance only comes from bind once every lookup has returned non-null.
   */
  private FragmentGoodsCenterWuHanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSortBase, @NonNull ImageView ivSortJe, @NonNull ImageView ivSortSl,
      @NonNull ArcMenu menuCondition, @NonNull RecyclerView rcvHistoryCarType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.ivSortBase = ivSortBase;
    this.ivSortJe = ivSortJe;
    this.ivSortSl = ivSortSl;
    this.menuCondition = menuCondition;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsCenterWuHanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsCenterWuHanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // happens in the step below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_goods_center_wu_han, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsCenterWuHanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    // The only normal exit is the return at the end of the block; falling out of it means a lookup
    // returned null, and id still holds that lookup's ID.
    missingId: {
      id = R.id.iv_sort_base;
      ImageView ivSortBase = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBase == null) {
        break missingId;
      }

      id = R.id.iv_sort_je;
      ImageView ivSortJe = ViewBindings.findChildViewById(rootView, id);
      if (ivSortJe == null) {
        break missingId;
      }

      id = R.id.iv_sort_sl;
      ImageView ivSortSl = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSl == null) {
        break missingId;
      }

      id = R.id.menu_condition;
      ArcMenu menuCondition = ViewBindings.findChildViewById(rootView, id);
      if (menuCondition == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentGoodsCenterWuHanBinding((ConstraintLayout) rootView, ivSortBase, ivSortJe,
          ivSortSl, menuCondition, rcvHistoryCarType, refreshLayout, relativeLayout);
    }
    // Gives the full "package:id/name" form, for example "com.galronex.f8laike:id/iv_sort_base".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
