/*
 * Binds the header_wholesale_read layout, a LinearLayout root holding one RecyclerView that
 * callers reach through rvHeaderWhoRead. inflate builds the layout, adds it to parent only when
 * asked, then passes the root to bind. bind returns an instance when the RecyclerView is found and
 * otherwise throws, naming the missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

import java.lang.String;

public final class HeaderWholesaleReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHeaderWhoRead;

  private HeaderWholesaleReadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHeaderWhoRead) {
    this.rootView = rootView;
    this.rvHeaderWhoRead = rvHeaderWhoRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWholesaleReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWholesaleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the returned view is always the layout root, which
    // bind needs, rather than parent.
    View root = inflater.inflate(R.layout.header_wholesale_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWholesaleReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_header_who_read;
      RecyclerView rvHeaderWhoRead = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderWhoRead == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HeaderWholesaleReadBinding((LinearLayout) rootView, rvHeaderWhoRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
