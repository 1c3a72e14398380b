/*
 * Binds the footer_custom_view layout: a LinearLayout root holding a CheckBox and three TextViews.
 * Both inflate overloads lead to bind, which finds each child by ID in a fixed order. It builds
 * the binding only when all four are present and otherwise throws an exception naming the first
 * absent ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FooterCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbZero;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvListLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private; bind is the only caller, and it passes only children it has
   * already checked for null.
   */
  private FooterCustomViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbZero,
      @NonNull TextView tvLine, @NonNull TextView tvListLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbZero = cbZero;
    this.tvLine = tvLine;
    this.tvListLine = tvListLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attaching it is left to the optional
    // addView call.
    View root = inflater.inflate(R.layout.footer_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCustomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order cb_zero, tv_line, tv_list_line, tv_title. If tv_line exists but
    // tv_list_line does not, id holds R.id.tv_list_line at the break, and tv_title is never looked
    // up.
    missingId: {
      id = R.id.cb_zero;
      // If the view with this ID is not a CheckBox, the generic result fails its cast at this
      // assignment instead of returning null.
      CheckBox cbZero = ViewBindings.findChildViewById(rootView, id);
      if (cbZero == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_list_line;
      TextView tvListLine = ViewBindings.findChildViewById(rootView, id);
      if (tvListLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups must succeed before the root is cast to LinearLayout, so a root of
      // another type is reported only at this point.
      return new FooterCustomViewBinding((LinearLayout) rootView, cbZero, tvLine, tvListLine,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
