/*
 * Binds a view_lock_table layout, whose root is a LinearLayout, to six descendants: two header
 * LinearLayouts, two HorizontalScrollViews and two RecyclerViews. The inflate overloads inflate
 * the layout, optionally add it to a parent, and pass the root to bind. bind looks up the six ids
 * one after another and builds the object only when all are found; otherwise it throws a
 * NullPointerException naming the first id that failed. The fields are final and set once, so a
 * binding always refers to the views of the one root it was built from.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Created only through bind, because the constructor is private; every field is assigned exactly
 * once there.
 */
public final class ViewLockTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerFirstCol;

  @NonNull
  public final LinearLayout headerOtherCols;

  @NonNull
  public final HorizontalScrollView hsvOtherCols;

  @NonNull
  public final HorizontalScrollView hsvOtherContent;

  @NonNull
  public final RecyclerView rvFirstCol;

  @NonNull
  public final RecyclerView rvOtherCols;

  private ViewLockTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerFirstCol, @NonNull LinearLayout headerOtherCols,
      @NonNull HorizontalScrollView hsvOtherCols, @NonNull HorizontalScrollView hsvOtherContent,
      @NonNull RecyclerView rvFirstCol, @NonNull RecyclerView rvOtherCols) {
    this.rootView = rootView;
    this.headerFirstCol = headerFirstCol;
    this.headerOtherCols = headerOtherCols;
    this.hsvOtherCols = hsvOtherCols;
    this.hsvOtherContent = hsvOtherContent;
    this.rvFirstCol = rvFirstCol;
    this.rvOtherCols = rvOtherCols;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects;
    // attaching, when requested, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lock_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockTableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves this block with id set to the id that failed, so the code after
    // the block can report it.
    missingId: {
      // Order matters for the error: if both hsv_other_cols and rv_first_col are absent, the
      // exception names hsv_other_cols, because it is looked up first and the later lookups are
      // skipped.
      id = R.id.header_first_col;
      LinearLayout headerFirstCol = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstCol == null) {
        break missingId;
      }

      id = R.id.header_other_cols;
      LinearLayout headerOtherCols = ViewBindings.findChildViewById(rootView, id);
      if (headerOtherCols == null) {
        break missingId;
      }

      id = R.id.hsv_other_cols;
      HorizontalScrollView hsvOtherCols = ViewBindings.findChildViewById(rootView, id);
      if (hsvOtherCols == null) {
        break missingId;
      }

      id = R.id.hsv_other_content;
      HorizontalScrollView hsvOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (hsvOtherContent == null) {
        break missingId;
      }

      id = R.id.rv_first_col;
      RecyclerView rvFirstCol = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstCol == null) {
        break missingId;
      }

      id = R.id.rv_other_cols;
      RecyclerView rvOtherCols = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherCols == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewLockTableBinding((LinearLayout) rootView, headerFirstCol, headerOtherCols,
          hsvOtherCols, hsvOtherContent, rvFirstCol, rvOtherCols);
    }
    // getResourceName gives a readable name of the form package:id/entry for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
