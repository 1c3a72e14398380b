/*
 * Binds the image and text views of the item_template_select layout, iv_template_select and
 * tv_template_name, under a LinearLayout root. inflate creates the layout and passes its root to
 * bind. bind looks up the image first, then the text, and builds the instance only when both are
 * found, so both public fields are non-null. Otherwise it throws a NullPointerException naming the
 * first missing ID.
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

/**
 * A view binding class for the layout resource {@code item_template_select.xml}.
 *
 * <p>To get an instance of this class, call the static {@link #inflate(LayoutInflater)} method or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class ItemTemplateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemplateSelect;

  @NonNull
  public final TextView tvTemplateName;

  private ItemTemplateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTemplateSelect, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.ivTemplateSelect = ivTemplateSelect;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get matching layout params. The root is attached afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_template_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: a layout missing both children reports iv_template_select,
    // because the block exits before tv_template_name is searched.
    missingId: {
      id = R.id.iv_template_select;
      ImageView ivTemplateSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateSelect == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      return new ItemTemplateSelectBinding((LinearLayout) rootView, ivTemplateSelect,
          tvTemplateName);
    }
    // id still holds the failed ID here, and getResourceName makes it readable for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
