/*
 * Binds the price popup layout: a list, a title text and yes and no actions, exposed as final
 * fields once bind has found them all. Both inflate overloads create the tree and hand its root to
 * bind. bind either returns a complete binding or throws, naming the first child id it could not
 * find. The LinearLayout root is kept privately and returned from getRoot.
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

import java.lang.String;

public final class PopupPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPriceList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private PopupPriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPriceList, @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.rvPriceList = rvPriceList;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout parameters come from the parent while
    // keeping the returned view as the inflated root. The addView below performs the attach only
    // when requested.
    View root = inflater.inflate(R.layout.popup_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every child is required. A null from any lookup breaks out with id naming that view, and
    // construction is skipped.
    missingId: {
      id = R.id.rv_price_list;
      RecyclerView rvPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new PopupPriceLayoutBinding((LinearLayout) rootView, rvPriceList, tvName, tvNo, tvYes);
    }
    // id holds the identifier of the failed lookup. Its resource name is joined to the fixed
    // prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
