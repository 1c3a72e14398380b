/*
 * Gives typed access to the views of the fragment_home_two_inner_store layout, a
 * LinearLayout-rooted tree. The fields, their order and the ids looked up match the inner-page
 * binding, but this class inflates its own layout resource and is a separate type, so the two
 * cannot be used in place of each other. inflate produces the tree and hands it to bind. bind
 * checks all thirteen ids one after another and either returns a fully populated instance or
 * throws naming the first id it could not resolve.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only the static factories create instances; nothing here changes a field after construction.
 */
public final class FragmentHomeTwoInnerStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartTable smartTable;

  @NonNull
  public final TextView tvBqczds;

  @NonNull
  public final TextView tvBqxfds;

  @NonNull
  public final TextView tvCzl;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvRetailChengjiao;

  @NonNull
  public final TextView tvRetailPingjunzhekou;

  @NonNull
  public final TextView tvRetailShaoshoushuliang;

  private FragmentHomeTwoInnerStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNodata,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull SmartTable smartTable,
      @NonNull TextView tvBqczds, @NonNull TextView tvBqxfds, @NonNull TextView tvCzl,
      @NonNull TextView tvJf, @NonNull TextView tvRetailChengjiao,
      @NonNull TextView tvRetailPingjunzhekou, @NonNull TextView tvRetailShaoshoushuliang) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llNodata = llNodata;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.smartTable = smartTable;
    this.tvBqczds = tvBqczds;
    this.tvBqxfds = tvBqxfds;
    this.tvCzl = tvCzl;
    this.tvJf = tvJf;
    this.tvRetailChengjiao = tvRetailChengjiao;
    this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
    this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoInnerStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, root layout parameters from XML are not applied, and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoInnerStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent; bind below needs that root as its starting point.
    View root = inflater.inflate(R.layout.fragment_home_two_inner_store, parent, false);
    // If this is true while parent is null, the addView call throws a NullPointerException before
    // any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoInnerStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. A break therefore reports precisely that
    // view: if the first nine resolve and tv_jf is absent, the message names tv_jf and the last
    // three are never searched.
    missingId: {
      id = R.id.ll_empty;
      // A non-null result means a view with this id exists below the root. The declared type is
      // assumed by the assignment, so a view with the right id but a different class would fail on
      // the cast.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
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

      id = R.id.smartTable;
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.tv_bqczds;
      TextView tvBqczds = ViewBindings.findChildViewById(rootView, id);
      if (tvBqczds == null) {
        break missingId;
      }

      id = R.id.tv_bqxfds;
      TextView tvBqxfds = ViewBindings.findChildViewById(rootView, id);
      if (tvBqxfds == null) {
        break missingId;
      }

      id = R.id.tv_czl;
      TextView tvCzl = ViewBindings.findChildViewById(rootView, id);
      if (tvCzl == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_retail_chengjiao;
      TextView tvRetailChengjiao = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailChengjiao == null) {
        break missingId;
      }

      id = R.id.tv_retail_pingjunzhekou;
      TextView tvRetailPingjunzhekou = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPingjunzhekou == null) {
        break missingId;
      }

      id = R.id.tv_retail_shaoshoushuliang;
      TextView tvRetailShaoshoushuliang = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailShaoshoushuliang == null) {
        break missingId;
      }

      // Root must be a LinearLayout; a layout whose outermost element has another type makes this
      // cast throw even after every child lookup has succeeded.
      return new FragmentHomeTwoInnerStoreBinding((LinearLayout) rootView, llEmpty, llNodata,
          rcvHistoryCarType, refreshLayout, relativeLayout, smartTable, tvBqczds, tvBqxfds, tvCzl,
          tvJf, tvRetailChengjiao, tvRetailPingjunzhekou, tvRetailShaoshoushuliang);
    }
    // Only lookups that returned null lead here. getResourceName itself throws if the id does not
    // belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
