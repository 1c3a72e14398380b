/*
 * Gives typed access to the text view of R.layout.header_custom_add1. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up tv_custom_add1 beneath the root and then either
 * builds the binding or throws an exception that names the missing id.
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

import java.lang.String;

public final class HeaderCustomAdd1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomAdd1;

  private HeaderCustomAdd1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomAdd1) {
    this.rootView = rootView;
    this.tvCustomAdd1 = tvCustomAdd1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCustomAdd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCustomAdd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters and the
    // addView below does the attaching. That means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.header_custom_add1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCustomAdd1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_custom_add1;
      TextView tvCustomAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAdd1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a root of any other class
      // fails here with ClassCastException.
      return new HeaderCustomAdd1Binding((LinearLayout) rootView, tvCustomAdd1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
