/*
 * Binds the activity_img_preview layout, whose root is a RelativeLayout, and exposes two
 * TextViews, two ImageViews, an ImgViewPager and the root itself as fields. inflate creates the
 * tree and delegates to bind. bind checks five descendant ids in order and throws a
 * NullPointerException naming the first absent one, so a returned binding never holds a null view.
 * The root field and getRoot return the same RelativeLayout object.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.ImgViewPager;

public final class ActivityImgPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDown;

  /**
   * The same object as rootView. bind fills it by casting its argument, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImgViewPager viewPager;

  private ActivityImgPreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull TextView index, @NonNull ImageView ivBack, @NonNull ImageView ivDown,
      @NonNull RelativeLayout root, @NonNull ImgViewPager viewPager) {
    this.rootView = rootView;
    this.count = count;
    this.index = index;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the attach is done here by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      // The root is taken from the argument rather than looked up, because findChildViewById
      // searches only below rootView and can never return rootView itself. This cast runs before
      // the view_pager lookup, so a root that is not a RelativeLayout throws ClassCastException
      // even when view_pager is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ImgViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot, and once as the public
      // root field.
      return new ActivityImgPreviewBinding((RelativeLayout) rootView, count, index, ivBack, ivDown,
          root, viewPager);
    }
    // Reached only by break. For example, with count and index present but iv_back absent, id
    // still holds R.id.iv_back and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
