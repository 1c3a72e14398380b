/*
 * Binds the views of the header_add_xsfyd layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind finds
 * each of the seventeen required children by ID, casts the root to RelativeLayout, and hands
 * everything to the private constructor. If any child is missing it throws a NullPointerException
 * naming that resource, so a binding object exists only when every field was found. An instance
 * holds no state beyond these final references.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * A view binding class for the layout of header_add_xsfyd.xml.
 */
public final class HeaderAddXsfydBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the view it was given, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable input among the bound views; the rest are containers and text labels.
   */
  @NonNull
  public final EditText etYdjh;

  @NonNull
  public final LinearLayout llFyxz;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llQd;

  @NonNull
  public final LinearLayout llQdKh;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llYdjh;

  @NonNull
  public final LinearLayout llYwy;

  /**
   * Typed as RelativeLayout, so if the child with this ID is another view type, bind fails with
   * ClassCastException when it assigns it.
   */
  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvFyxz;

  @NonNull
  public final TextView tvKhTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvQdKh;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYwy;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private HeaderAddXsfydBinding(@NonNull RelativeLayout rootView, @NonNull EditText etYdjh,
      @NonNull LinearLayout llFyxz, @NonNull LinearLayout llNote, @NonNull LinearLayout llQd,
      @NonNull LinearLayout llQdKh, @NonNull LinearLayout llTime, @NonNull LinearLayout llYdjh,
      @NonNull LinearLayout llYwy, @NonNull RelativeLayout rlDocStatus,
      @NonNull TextView tvDocStatus, @NonNull TextView tvFyxz, @NonNull TextView tvKhTitle,
      @NonNull TextView tvNote, @NonNull TextView tvQd, @NonNull TextView tvQdKh,
      @NonNull TextView tvTime, @NonNull TextView tvYwy) {
    this.rootView = rootView;
    this.etYdjh = etYdjh;
    this.llFyxz = llFyxz;
    this.llNote = llNote;
    this.llQd = llQd;
    this.llQdKh = llQdKh;
    this.llTime = llTime;
    this.llYdjh = llYdjh;
    this.llYwy = llYwy;
    this.rlDocStatus = rlDocStatus;
    this.tvDocStatus = tvDocStatus;
    this.tvFyxz = tvFyxz;
    this.tvKhTitle = tvKhTitle;
    this.tvNote = tvNote;
    this.tvQd = tvQd;
    this.tvQdKh = tvQdKh;
    this.tvTime = tvTime;
    this.tvYwy = tvYwy;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddXsfydBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddXsfydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means root is always the layout's own top view, never the parent, while
    // parent still supplies LayoutParams. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_add_xsfyd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddXsfydBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // The block is left by break only when a view is missing. A full pass returns from inside it,
    // so the code after the block runs only on failure, with id holding the missing ID. For
    // example, if et_ydjh is found but ll_fyxz is absent, id stays R.id.ll_fyxz and that name is
    // reported, even if later views are also missing.
    missingId: {
      id = R.id.et_ydjh;
      EditText etYdjh = ViewBindings.findChildViewById(rootView, id);
      if (etYdjh == null) {
        break missingId;
      }

      id = R.id.ll_fyxz;
      LinearLayout llFyxz = ViewBindings.findChildViewById(rootView, id);
      if (llFyxz == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_qd;
      LinearLayout llQd = ViewBindings.findChildViewById(rootView, id);
      if (llQd == null) {
        break missingId;
      }

      id = R.id.ll_qd_kh;
      LinearLayout llQdKh = ViewBindings.findChildViewById(rootView, id);
      if (llQdKh == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_ydjh;
      LinearLayout llYdjh = ViewBindings.findChildViewById(rootView, id);
      if (llYdjh == null) {
        break missingId;
      }

      id = R.id.ll_ywy;
      LinearLayout llYwy = ViewBindings.findChildViewById(rootView, id);
      if (llYwy == null) {
        break missingId;
      }

      id = R.id.rl_doc_status;
      RelativeLayout rlDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_doc_status;
      TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_fyxz;
      TextView tvFyxz = ViewBindings.findChildViewById(rootView, id);
      if (tvFyxz == null) {
        break missingId;
      }

      id = R.id.tv_kh_title;
      TextView tvKhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKhTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_qd_kh;
      TextView tvQdKh = ViewBindings.findChildViewById(rootView, id);
      if (tvQdKh == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other type throws
      // ClassCastException after every child has already been found.
      return new HeaderAddXsfydBinding((RelativeLayout) rootView, etYdjh, llFyxz, llNote, llQd,
          llQdKh, llTime, llYdjh, llYwy, rlDocStatus, tvDocStatus, tvFyxz, tvKhTitle, tvNote, tvQd,
          tvQdKh, tvTime, tvYwy);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
