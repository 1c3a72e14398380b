/*
 * Gives typed, non-null access to the views of the header_add_collect layout, whose root must be a
 * RelativeLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * 22 child views by id in a fixed order and fails on the first one that is absent; it can also be
 * called directly on a tree inflated elsewhere. The resulting object only holds references and
 * changes none of the views, so callers work with the views through the public fields and place
 * getRoot() where the header belongs.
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
 * The constructor is private, so instances come only from bind, and every field then refers to a
 * view found under the same root.
 */
public final class HeaderAddCollectBinding implements ViewBinding {
  /**
   * Holds the view given to bind after its cast to RelativeLayout; getRoot hands it out so the
   * caller can place the whole header.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once, so it keeps pointing at the view found during
   * bind; a newly inflated tree needs its own binding.
   */
  @NonNull
  public final EditText etFkje;

  @NonNull
  public final EditText etYdjh;

  @NonNull
  public final LinearLayout llCgfkType;

  @NonNull
  public final LinearLayout llJeTotal;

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

  @NonNull
  public final LinearLayout llZffs;

  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final TextView tvCgfkType;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvKehuTitle;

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

  @NonNull
  public final TextView tvZffs;

  @NonNull
  public final TextView tvZffsTitle;

  /**
   * Receives views that bind has already checked for null and only stores them; it performs no
   * lookups of its own.
   */
  private HeaderAddCollectBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFkje,
      @NonNull EditText etYdjh, @NonNull LinearLayout llCgfkType, @NonNull LinearLayout llJeTotal,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llQd, @NonNull LinearLayout llQdKh,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llYdjh, @NonNull LinearLayout llYwy,
      @NonNull LinearLayout llZffs, @NonNull RelativeLayout rlDocStatus,
      @NonNull TextView tvCgfkType, @NonNull TextView tvDocStatus, @NonNull TextView tvKehuTitle,
      @NonNull TextView tvNote, @NonNull TextView tvQd, @NonNull TextView tvQdKh,
      @NonNull TextView tvTime, @NonNull TextView tvYwy, @NonNull TextView tvZffs,
      @NonNull TextView tvZffsTitle) {
    this.rootView = rootView;
    this.etFkje = etFkje;
    this.etYdjh = etYdjh;
    this.llCgfkType = llCgfkType;
    this.llJeTotal = llJeTotal;
    this.llNote = llNote;
    this.llQd = llQd;
    this.llQdKh = llQdKh;
    this.llTime = llTime;
    this.llYdjh = llYdjh;
    this.llYwy = llYwy;
    this.llZffs = llZffs;
    this.rlDocStatus = rlDocStatus;
    this.tvCgfkType = tvCgfkType;
    this.tvDocStatus = tvDocStatus;
    this.tvKehuTitle = tvKehuTitle;
    this.tvNote = tvNote;
    this.tvQd = tvQd;
    this.tvQdKh = tvQdKh;
    this.tvTime = tvTime;
    this.tvYwy = tvYwy;
    this.tvZffs = tvZffs;
    this.tvZffsTitle = tvZffsTitle;
  }

  /**
   * Returns RelativeLayout instead of View, a narrower return type that still satisfies the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater does not turn the root's layout attributes into
   * LayoutParams; the caller supplies them or relies on the defaults of the container it adds the
   * root to.
   */
  @NonNull
  public static HeaderAddCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static HeaderAddCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams from it
    // while returning the layout's own root instead of parent, which is the view bind has to
    // receive.
    View root = inflater.inflate(R.layout.header_add_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if et_fkje is found but et_ydjh is not, id still holds et_ydjh's value when the block
   * is left, so the exception names et_ydjh and none of the 20 later ids are searched.
   */
  @NonNull
  public static HeaderAddCollectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The labeled block gives every check one shared failure path after it instead of a throw at
    // each null test.
    missingId: {
      id = R.id.et_fkje;
      // Each lookup searches the views below rootView; the order of these lookups decides which id
      // is reported when several are missing.
      EditText etFkje = ViewBindings.findChildViewById(rootView, id);
      if (etFkje == null) {
        break missingId;
      }

      id = R.id.et_ydjh;
      EditText etYdjh = ViewBindings.findChildViewById(rootView, id);
      if (etYdjh == null) {
        break missingId;
      }

      id = R.id.ll_cgfk_type;
      LinearLayout llCgfkType = ViewBindings.findChildViewById(rootView, id);
      if (llCgfkType == null) {
        break missingId;
      }

      id = R.id.ll_je_total;
      LinearLayout llJeTotal = ViewBindings.findChildViewById(rootView, id);
      if (llJeTotal == null) {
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

      id = R.id.ll_zffs;
      LinearLayout llZffs = ViewBindings.findChildViewById(rootView, id);
      if (llZffs == null) {
        break missingId;
      }

      id = R.id.rl_doc_status;
      RelativeLayout rlDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_cgfk_type;
      TextView tvCgfkType = ViewBindings.findChildViewById(rootView, id);
      if (tvCgfkType == null) {
        break missingId;
      }

      id = R.id.tv_doc_status;
      TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_kehu_title;
      TextView tvKehuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKehuTitle == null) {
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

      id = R.id.tv_zffs;
      TextView tvZffs = ViewBindings.findChildViewById(rootView, id);
      if (tvZffs == null) {
        break missingId;
      }

      id = R.id.tv_zffs_title;
      TextView tvZffsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZffsTitle == null) {
        break missingId;
      }

      // The cast runs only after all 22 lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-view error below.
      return new HeaderAddCollectBinding((RelativeLayout) rootView, etFkje, etYdjh, llCgfkType,
          llJeTotal, llNote, llQd, llQdKh, llTime, llYdjh, llYwy, llZffs, rlDocStatus, tvCgfkType,
          tvDocStatus, tvKehuTitle, tvNote, tvQd, tvQdKh, tvTime, tvYwy, tvZffs, tvZffsTitle);
    }
    // Turns the numeric id into its full resource name of package, type and entry so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
