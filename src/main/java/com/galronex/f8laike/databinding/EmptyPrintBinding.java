/*
 * Wraps the view tree inflated from the empty_print layout, whose root is a LinearLayout with no
 * bound children. Each inflate overload passes its inflated root to bind, which rejects null and
 * casts the root.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

public final class EmptyPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyPrintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container to resolve its layout parameters against, and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPrintBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null view fail with the message rootView rather than being
    // silently wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyPrintBinding((LinearLayout) rootView);
  }
}
