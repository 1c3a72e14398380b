/*
 * Gives typed access to the EditText, LinearLayout, RecyclerView and SmartRefreshLayout of the
 * activity_history_deposit_order layout under a LinearLayout root. inflate builds the tree from
 * that layout, and bind finds the four children in a fixed order. The binding is created only when
 * all four are present; otherwise bind throws for the first id it misses.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHistoryDepositOrderBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final EditText edtSearch;

@NonNull
public final LinearLayout llSearch;

@NonNull
public final RecyclerView rcvDaogou;

@NonNull
public final SmartRefreshLayout refreshLayout;

private ActivityHistoryDepositOrderBinding(@NonNull LinearLayout rootView,
    @NonNull EditText edtSearch, @NonNull LinearLayout llSearch, @NonNull RecyclerView rcvDaogou,
    @NonNull SmartRefreshLayout refreshLayout) {
  this.rootView = rootView;
  this.edtSearch = edtSearch;
  this.llSearch = llSearch;
  this.rcvDaogou = rcvDaogou;
  this.refreshLayout = refreshLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHistoryDepositOrderBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHistoryDepositOrderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attach stays false so the returned view is the root, not parent. A non-null parent still gives
  // the root layout params of its own type.
  View root = inflater.inflate(R.layout.activity_history_deposit_order, parent, false);
  // Requires a non-null parent whenever attachToParent is true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityHistoryDepositOrderBinding bind(@NonNull View rootView) {
  // On the first missing child, id holds its resource id for the error message.
  int id;
  // With four lookups, the throw names edt_search, ll_search, rcv_daogou or refreshLayout,
  // whichever comes back null first. If rootView has no children at all, edt_search is named.
  missingId: {
    id = R.id.edt_search;
    EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
    if (edtSearch == null) {
      break missingId;
    }

    id = R.id.ll_search;
    LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
    if (llSearch == null) {
      break missingId;
    }

    id = R.id.rcv_daogou;
    RecyclerView rcvDaogou = ViewBindings.findChildViewById(rootView, id);
    if (rcvDaogou == null) {
      break missingId;
    }

    id = R.id.refreshLayout;
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      break missingId;
    }

    return new ActivityHistoryDepositOrderBinding((LinearLayout) rootView, edtSearch, llSearch,
        rcvDaogou, refreshLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
