/*
 * Binds the header_home_info_head layout, a LinearLayout root holding four required views, to
 * typed fields. inflate creates the view tree and hands it to bind, which looks each id up under
 * the root and builds the object only if all four are found, otherwise throwing a
 * NullPointerException that names the first missing id.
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

public final class HeaderHomeInfoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHomeIndinctor;

  @NonNull
  public final RecyclerView rvHomgInfo;

  /**
   * Typed as plain View, so any kind of view with this id is accepted; the same holds for
   * viewInd2.
   */
  @NonNull
  public final View viewInd1;

  @NonNull
  public final View viewInd2;

  private HeaderHomeInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHomeIndinctor, @NonNull RecyclerView rvHomgInfo,
      @NonNull View viewInd1, @NonNull View viewInd2) {
    this.rootView = rootView;
    this.llHomeIndinctor = llHomeIndinctor;
    this.rvHomgInfo = rvHomgInfo;
    this.viewInd1 = viewInd1;
    this.viewInd2 = viewInd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_home_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeInfoHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check jumps past the return to the error code with id left at the
    // failed lookup; if rv_homg_info is missing, the first lookup succeeds and the message names
    // rv_homg_info.
    missingId: {
      id = R.id.ll_home_indinctor;
      LinearLayout llHomeIndinctor = ViewBindings.findChildViewById(rootView, id);
      if (llHomeIndinctor == null) {
        break missingId;
      }

      id = R.id.rv_homg_info;
      RecyclerView rvHomgInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvHomgInfo == null) {
        break missingId;
      }

      id = R.id.view_ind1;
      View viewInd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewInd1 == null) {
        break missingId;
      }

      id = R.id.view_ind2;
      View viewInd2 = ViewBindings.findChildViewById(rootView, id);
      if (viewInd2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HeaderHomeInfoHeadBinding((LinearLayout) rootView, llHomeIndinctor, rvHomgInfo,
          viewInd1, viewInd2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
