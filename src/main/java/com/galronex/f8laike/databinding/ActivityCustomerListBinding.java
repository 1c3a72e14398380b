/*
 * Holds the activity_customer_list view tree: a SwipeRecyclerView, a SmartRefreshLayout and a
 * TextView, all required. inflate creates the tree and hands its root to bind. bind resolves the
 * three ids in order and either returns a holder with every field set or throws for the first id
 * it cannot find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCustomerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rcvContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCustomerHint;

  private ActivityCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rcvContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCustomerHint) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.refreshLayout = refreshLayout;
    this.tvCustomerHint = tvCustomerHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. A non-null parent still lends it
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_customer_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks to the code after this block. If rcv_content is found but
    // refreshLayout is not, id is left at R.id.refreshLayout, tv_customer_hint is never looked up,
    // and the thrown message carries refreshLayout's resource name.
    missingId: {
      id = R.id.rcv_content;
      SwipeRecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_customer_hint;
      TextView tvCustomerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerHint == null) {
        break missingId;
      }

      // The three lookups all succeeded. The cast requires the layout's root to be a LinearLayout.
      return new ActivityCustomerListBinding((LinearLayout) rootView, rcvContent, refreshLayout,
          tvCustomerHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
