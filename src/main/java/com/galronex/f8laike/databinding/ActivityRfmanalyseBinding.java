/*
 * Binds the activity_rfmanalyse layout, whose only looked-up child is a RecyclerView, to a typed
 * field. inflate inflates the layout and passes its root to bind, which either finds that list or
 * throws an exception naming its id.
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

public final class ActivityRfmanalyseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRfmList;

  private ActivityRfmanalyseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRfmList) {
    this.rootView = rootView;
    this.rvRfmList = rvRfmList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfmanalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfmanalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_rfmanalyse, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfmanalyseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This is the only required child, so the break path can only ever report rv_rfm_list.
      id = R.id.rv_rfm_list;
      RecyclerView rvRfmList = ViewBindings.findChildViewById(rootView, id);
      if (rvRfmList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRfmanalyseBinding((LinearLayout) rootView, rvRfmList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
