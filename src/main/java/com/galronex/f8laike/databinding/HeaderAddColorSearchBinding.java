/*
 * Binds the header_add_color_search layout, whose root must be a LinearLayout, to three typed
 * fields. Either inflate overload builds the tree and passes it to bind, which looks the children
 * up by id and throws on the first one missing; getRoot returns the root for the caller to place.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class HeaderAddColorSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under edt_search, and callers
   * needing methods of a subclass must cast.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final LinearLayout llSearch;

  private HeaderAddColorSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView edtSearch, @NonNull ImageView ivSearchBtn,
      @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSearchBtn = ivSearchBtn;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddColorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddColorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which is what bind expects;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_add_color_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks edt_search, then iv_search_btn, then ll_search; if the first two exist and ll_search
   * does not, the exception names ll_search.
   */
  @NonNull
  public static HeaderAddColorSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.edt_search;
      TextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_btn;
      ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBtn == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the three lookups pass, so a root of another type fails
      // with ClassCastException instead of the missing-view error.
      return new HeaderAddColorSearchBinding((LinearLayout) rootView, edtSearch, ivSearchBtn,
          llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
