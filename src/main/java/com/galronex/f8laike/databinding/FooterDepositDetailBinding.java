/*
 * Binds the footer_deposit_detail layout: a LinearLayout root holding one RecyclerView. inflate
 * creates the tree and optionally attaches it to parent, then hands it to bind. bind returns a
 * binding only when the RecyclerView is found and otherwise throws an exception naming its ID.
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

public final class FooterDepositDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only locates this list; setting its adapter and layout manager is left to whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvDetailFooter;

  private FooterDepositDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDetailFooter) {
    this.rootView = rootView;
    this.rvDetailFooter = rvDetailFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_deposit_detail, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterDepositDetailBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_detail_footer;
      RecyclerView rvDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailFooter == null) {
        break missingId;
      }

      // Reached only when the list was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FooterDepositDetailBinding((LinearLayout) rootView, rvDetailFooter);
    }
    // This line is reached only through the break above, and id still equals
    // R.id.rv_detail_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
