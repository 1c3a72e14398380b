/*
 * Wraps the print preview layout, a LinearLayout root with a label ImageView and a loading
 * TextView, as final fields. Either inflate overload inflates the layout and hands its root to
 * bind, and bind can also be called on a view inflated elsewhere; bind finds both children before
 * the private constructor runs, so a returned binding never holds a null view.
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

public final class ActivityPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabelPreview;

  @NonNull
  public final TextView tvLoading;

  private ActivityPrintPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLabelPreview, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivLabelPreview = ivLabelPreview;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root that parent's layout params;
    // attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_label_preview;
      ImageView ivLabelPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelPreview == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ActivityPrintPreviewBinding((LinearLayout) rootView, ivLabelPreview, tvLoading);
    }
    // id still holds the failed lookup, so the message names the first absent view;
    // iv_label_preview is checked before tv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
