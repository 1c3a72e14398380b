/*
 * Binds the fragment_yingshou layout to a holder of twelve required children, among them an
 * ArcMenu, a SmartTable, a SmartRefreshLayout, a RecyclerView and five TextViews. Callers get it
 * either through an inflate overload, which hands the inflated root to bind, or by calling bind
 * directly on a view already inflated from that layout. bind walks the twelve IDs in declaration
 * order and stops at the first one not found, so a successful result always has every field set.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentYingshouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * findChildViewById is generic, and its result is cast when it is assigned to the RelativeLayout
   * local in bind. If a view of another class sits under ll_menu, binding fails with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final ArcMenu menuCondition;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is a ConstraintLayout here, while the vip_stream and yingshou_detail holders bind the
   * same relativeLayout ID as a RelativeLayout. Each holder's type follows its own layout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final SmartTable smartTable;

  @NonNull
  public final TextView tvMenuBase;

  @NonNull
  public final TextView tvMenuBqjhje;

  @NonNull
  public final TextView tvMenuBqjhsl;

  @NonNull
  public final TextView tvMenuBqskje;

  @NonNull
  public final TextView tvMenuQmqk;

  private FragmentYingshouBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout llMenu, @NonNull ArcMenu menuCondition,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout relativeLayout, @NonNull SmartTable smartTable,
      @NonNull TextView tvMenuBase, @NonNull TextView tvMenuBqjhje, @NonNull TextView tvMenuBqjhsl,
      @NonNull TextView tvMenuBqskje, @NonNull TextView tvMenuQmqk) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llMenu = llMenu;
    this.menuCondition = menuCondition;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.smartTable = smartTable;
    this.tvMenuBase = tvMenuBase;
    this.tvMenuBqjhje = tvMenuBqjhje;
    this.tvMenuBqjhsl = tvMenuBqjhsl;
    this.tvMenuBqskje = tvMenuBqskje;
    this.tvMenuQmqk = tvMenuQmqk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYingshouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYingshouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attach stays false so the returned view is the
    // layout's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_yingshou, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYingshouBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Example: in a layout lacking tv_menu_bqjhsl, the first nine lookups succeed and id is left
      // at R.id.tv_menu_bqjhsl when the block breaks, so the message names that ID. tv_menu_bqskje
      // and tv_menu_qmqk are never searched.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      RelativeLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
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
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.smartTable;
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.tv_menu_base;
      TextView tvMenuBase = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBase == null) {
        break missingId;
      }

      id = R.id.tv_menu_bqjhje;
      TextView tvMenuBqjhje = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBqjhje == null) {
        break missingId;
      }

      id = R.id.tv_menu_bqjhsl;
      TextView tvMenuBqjhsl = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBqjhsl == null) {
        break missingId;
      }

      id = R.id.tv_menu_bqskje;
      TextView tvMenuBqskje = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBqskje == null) {
        break missingId;
      }

      id = R.id.tv_menu_qmqk;
      TextView tvMenuQmqk = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuQmqk == null) {
        break missingId;
      }

      return new FragmentYingshouBinding((LinearLayout) rootView, llEmpty, llMenu, menuCondition,
          rcvHistoryCarType, refreshLayout, relativeLayout, smartTable, tvMenuBase, tvMenuBqjhje,
          tvMenuBqjhsl, tvMenuBqskje, tvMenuQmqk);
    }
    // getResourceName turns the int ID into the package:type/entry form, so the message carries an
    // ID name rather than a number. It throws Resources.NotFoundException if these resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
