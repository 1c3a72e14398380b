/*
 * Wraps the item_goods_fjsx layout, whose entire content is one TextView that serves both as the
 * root and as the tvGoodsFjsx field.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

public final class ItemGoodsFjsxBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoodsFjsx;

  private ItemGoodsFjsxBinding(@NonNull TextView rootView, @NonNull TextView tvGoodsFjsx) {
    this.rootView = rootView;
    this.tvGoodsFjsx = tvGoodsFjsx;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsFjsxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsFjsxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_fjsx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsFjsxBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds in Java. Without it, a null root would
    // produce a binding whose two fields are both null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the text view is the root itself. tvGoodsFjsx and getRoot
    // therefore return the same object.
    TextView tvGoodsFjsx = (TextView) rootView;

    return new ItemGoodsFjsxBinding((TextView) rootView, tvGoodsFjsx);
  }
}
