/*
 * Inflates or wraps the item_open_card layout and exposes its root LinearLayout plus five child
 * views as final fields. Both inflate overloads end in bind, which looks the children up one at a
 * time. At the first absent child it stops and throws a NullPointerException naming that child.
 * Otherwise it hands every view to the private constructor, so each child field of a returned
 * binding is non-null.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemOpenCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgJiangzhang;

  public final LinearLayout llTop;

  public final RecyclerView rvVipMx;

  public final TextView tvLine;

  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ItemOpenCardBinding(LinearLayout rootView, ImageView imgJiangzhang, LinearLayout llTop,
      RecyclerView rvVipMx, TextView tvLine, TextView tvName) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.llTop = llTop;
    this.rvVipMx = rvVipMx;
    this.tvLine = tvLine;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no layout params from a container, and
   * the view stays detached.
   */
  public static ItemOpenCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOpenCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater and adds the view by hand afterwards. The parent still supplies
    // layout params for the root, and it must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.item_open_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOpenCardBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order. If tv_line is missing, id holds R.id.tv_line at the break and
    // tv_name is never checked.
    missingId: {
      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_vip_mx;
      RecyclerView rvVipMx = ViewBindings.findChildViewById(rootView, id);
      if (rvVipMx == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemOpenCardBinding((LinearLayout) rootView, imgJiangzhang, llTop, rvVipMx, tvLine,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
