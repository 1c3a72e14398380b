/*
 * Binds the two text views of the item_template_field layout, tv_field_content and tv_field_type,
 * under a LinearLayout root. inflate creates the layout and passes the root to bind. bind searches
 * for both children in that order and builds the instance only when both exist, so neither field
 * is ever null. A missing child raises a NullPointerException naming the first absent ID.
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

/**
 * A view binding class for the layout resource {@code item_template_field.xml}.
 *
 * <p>To get an instance of this class, call the static {@link #inflate(LayoutInflater)} method or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class ItemTemplateFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFieldContent;

  @NonNull
  public final TextView tvFieldType;

  private ItemTemplateFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFieldContent, @NonNull TextView tvFieldType) {
    this.rootView = rootView;
    this.tvFieldContent = tvFieldContent;
    this.tvFieldType = tvFieldType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached during inflation. addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_template_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateFieldBinding bind(@NonNull View rootView) {
    int id;
    // If tv_field_content is missing, the block exits before tv_field_type is searched, so the
    // error names tv_field_content even when both are absent.
    missingId: {
      id = R.id.tv_field_content;
      TextView tvFieldContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldContent == null) {
        break missingId;
      }

      id = R.id.tv_field_type;
      TextView tvFieldType = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new ItemTemplateFieldBinding((LinearLayout) rootView, tvFieldContent, tvFieldType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
