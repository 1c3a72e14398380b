/*
 * Binds the wholesale print layout, a LinearLayout root with one RecyclerView child. The inflate
 * overloads inflate the layout and delegate to bind, which returns a holder only when that
 * RecyclerView is found and throws otherwise.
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

public final class ActivityPrintWholesaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrint;

  private ActivityPrintWholesaleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPrint) {
    this.rootView = rootView;
    this.rvPrint = rvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached below on request and must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_print_wholesale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintWholesaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, rv_print is the only id the error path can report.
    missingId: {
      id = R.id.rv_print;
      RecyclerView rvPrint = ViewBindings.findChildViewById(rootView, id);
      if (rvPrint == null) {
        break missingId;
      }

      // Casting assumes the root is a LinearLayout; any other root throws ClassCastException.
      return new ActivityPrintWholesaleBinding((LinearLayout) rootView, rvPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
