/*
 * Gives typed access to the 28 child views of the header_add_sdjsd layout, whose root must be a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind looks every child up by id
 * in a fixed order, stops at the first absent one and throws a NullPointerException naming it;
 * otherwise it builds the binding through the private constructor. Fields are final references
 * only, so a change made through a field affects the same view reachable from getRoot(). Any tree
 * that holds all these ids under a RelativeLayout root can be bound, since bind checks nothing
 * else.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * No setter exists, so referring to a different tree takes another call to bind or inflate.
 */
public final class HeaderAddSdjsdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the androidx ConstraintLayout; a view of an unrelated class under cl_doc_mx makes its
   * assignment in bind throw ClassCastException rather than report it as missing.
   */
  @NonNull
  public final ConstraintLayout clDocMx;

  /**
   * The only EditText among the fields, so it is the one field exposing EditText methods without a
   * cast.
   */
  @NonNull
  public final EditText etYfje;

  @NonNull
  public final LinearLayout llDocTitle;

  @NonNull
  public final LinearLayout llQd;

  @NonNull
  public final LinearLayout llQdKh;

  @NonNull
  public final LinearLayout llSdjsFt;

  @NonNull
  public final LinearLayout llSdjsMx;

  @NonNull
  public final LinearLayout llSjje;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeEnd;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final LinearLayout llYfje;

  @NonNull
  public final LinearLayout llYwy;

  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvQdKh;

  @NonNull
  public final TextView tvSdjsJsje;

  @NonNull
  public final TextView tvSdjsJsjeValue;

  @NonNull
  public final TextView tvSdjsSl;

  @NonNull
  public final TextView tvSdjsSlValue;

  @NonNull
  public final TextView tvSdjsXsje;

  @NonNull
  public final TextView tvSdjsXsjeValue;

  @NonNull
  public final TextView tvSjje;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvYwy;

  /**
   * Argument order must match the call at the end of bind; since most parameters share a type, a
   * swapped pair would still compile and bind a field to the wrong view.
   */
  private HeaderAddSdjsdBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDocMx, @NonNull EditText etYfje, @NonNull LinearLayout llDocTitle,
      @NonNull LinearLayout llQd, @NonNull LinearLayout llQdKh, @NonNull LinearLayout llSdjsFt,
      @NonNull LinearLayout llSdjsMx, @NonNull LinearLayout llSjje, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTimeEnd, @NonNull LinearLayout llTimeStart,
      @NonNull LinearLayout llYfje, @NonNull LinearLayout llYwy, @NonNull RelativeLayout rlDocStatus,
      @NonNull TextView tvDocStatus, @NonNull TextView tvQd, @NonNull TextView tvQdKh,
      @NonNull TextView tvSdjsJsje, @NonNull TextView tvSdjsJsjeValue, @NonNull TextView tvSdjsSl,
      @NonNull TextView tvSdjsSlValue, @NonNull TextView tvSdjsXsje,
      @NonNull TextView tvSdjsXsjeValue, @NonNull TextView tvSjje, @NonNull TextView tvTime,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart, @NonNull TextView tvYwy) {
    this.rootView = rootView;
    this.clDocMx = clDocMx;
    this.etYfje = etYfje;
    this.llDocTitle = llDocTitle;
    this.llQd = llQd;
    this.llQdKh = llQdKh;
    this.llSdjsFt = llSdjsFt;
    this.llSdjsMx = llSdjsMx;
    this.llSjje = llSjje;
    this.llTime = llTime;
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.llYfje = llYfje;
    this.llYwy = llYwy;
    this.rlDocStatus = rlDocStatus;
    this.tvDocStatus = tvDocStatus;
    this.tvQd = tvQd;
    this.tvQdKh = tvQdKh;
    this.tvSdjsJsje = tvSdjsJsje;
    this.tvSdjsJsjeValue = tvSdjsJsjeValue;
    this.tvSdjsSl = tvSdjsSl;
    this.tvSdjsSlValue = tvSdjsSlValue;
    this.tvSdjsXsje = tvSdjsXsje;
    this.tvSdjsXsjeValue = tvSdjsXsjeValue;
    this.tvSjje = tvSjje;
    this.tvTime = tvTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvYwy = tvYwy;
  }

  /**
   * Returns the RelativeLayout that bind cast, the view every field's view sits under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not converted into LayoutParams; the
   * container the caller adds it to decides them.
   */
  @NonNull
  public static HeaderAddSdjsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true addView is called on
   * it.
   */
  @NonNull
  public static HeaderAddSdjsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds LayoutParams from parent yet returns the
    // layout's own root, which bind needs; the root is then added by hand when requested.
    View root = inflater.inflate(R.layout.header_add_sdjsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cl_doc_mx, et_yfje and ll_doc_title are found but ll_qd is not, id equals ll_qd's
   * id at the break, the message names ll_qd, and the remaining 24 lookups are skipped.
   */
  @NonNull
  public static HeaderAddSdjsdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Each lookup below sets id before searching, which lets the shared code after the block
    // report the right view.
    missingId: {
      id = R.id.cl_doc_mx;
      // Lookups follow the order of the fields; moving one changes which id is reported when more
      // than one view is absent.
      ConstraintLayout clDocMx = ViewBindings.findChildViewById(rootView, id);
      if (clDocMx == null) {
        break missingId;
      }

      id = R.id.et_yfje;
      EditText etYfje = ViewBindings.findChildViewById(rootView, id);
      if (etYfje == null) {
        break missingId;
      }

      id = R.id.ll_doc_title;
      LinearLayout llDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDocTitle == null) {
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

      id = R.id.ll_sdjs_ft;
      LinearLayout llSdjsFt = ViewBindings.findChildViewById(rootView, id);
      if (llSdjsFt == null) {
        break missingId;
      }

      id = R.id.ll_sdjs_mx;
      LinearLayout llSdjsMx = ViewBindings.findChildViewById(rootView, id);
      if (llSdjsMx == null) {
        break missingId;
      }

      id = R.id.ll_sjje;
      LinearLayout llSjje = ViewBindings.findChildViewById(rootView, id);
      if (llSjje == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_end;
      LinearLayout llTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (llTimeEnd == null) {
        break missingId;
      }

      id = R.id.ll_time_start;
      LinearLayout llTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (llTimeStart == null) {
        break missingId;
      }

      id = R.id.ll_yfje;
      LinearLayout llYfje = ViewBindings.findChildViewById(rootView, id);
      if (llYfje == null) {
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

      id = R.id.tv_sdjs_jsje;
      TextView tvSdjsJsje = ViewBindings.findChildViewById(rootView, id);
      if (tvSdjsJsje == null) {
        break missingId;
      }

      id = R.id.tv_sdjs_jsje_value;
      TextView tvSdjsJsjeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSdjsJsjeValue == null) {
        break missingId;
      }

      id = R.id.tv_sdjs_sl;
      TextView tvSdjsSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSdjsSl == null) {
        break missingId;
      }

      id = R.id.tv_sdjs_sl_value;
      TextView tvSdjsSlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSdjsSlValue == null) {
        break missingId;
      }

      id = R.id.tv_sdjs_xsje;
      TextView tvSdjsXsje = ViewBindings.findChildViewById(rootView, id);
      if (tvSdjsXsje == null) {
        break missingId;
      }

      id = R.id.tv_sdjs_xsje_value;
      TextView tvSdjsXsjeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSdjsXsjeValue == null) {
        break missingId;
      }

      id = R.id.tv_sjje;
      TextView tvSjje = ViewBindings.findChildViewById(rootView, id);
      if (tvSjje == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view; the RelativeLayout cast is the last
      // check, so a root of another type throws ClassCastException here.
      return new HeaderAddSdjsdBinding((RelativeLayout) rootView, clDocMx, etYfje, llDocTitle, llQd,
          llQdKh, llSdjsFt, llSdjsMx, llSjje, llTime, llTimeEnd, llTimeStart, llYfje, llYwy,
          rlDocStatus, tvDocStatus, tvQd, tvQdKh, tvSdjsJsje, tvSdjsJsjeValue, tvSdjsSl,
          tvSdjsSlValue, tvSdjsXsje, tvSdjsXsjeValue, tvSjje, tvTime, tvTimeEnd, tvTimeStart,
          tvYwy);
    }
    // Converts the numeric id held at the break into its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if later ones would also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
