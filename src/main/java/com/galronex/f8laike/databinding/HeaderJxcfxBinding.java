/*
 * Gives typed access to the nine text views of R.layout.header_jxcfx, whose root is a
 * LinearLayout. inflate produces the view tree and always routes it through bind, so the null
 * checks in bind guard every binding. bind searches the root's subtree for each id in turn. The
 * first absent id aborts the build with a NullPointerException naming that resource; if all are
 * found, the nine views go to the private constructor.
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

import java.lang.String;

public final class HeaderJxcfxBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout, the same class that bind casts it
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJxcDb;

  @NonNull
  public final TextView tvJxcNumLs;

  @NonNull
  public final TextView tvJxcNumLst;

  @NonNull
  public final TextView tvJxcNumQc;

  @NonNull
  public final TextView tvJxcNumQm;

  @NonNull
  public final TextView tvJxcPh;

  @NonNull
  public final TextView tvJxcStoreName;

  @NonNull
  public final TextView tvJxcTz;

  @NonNull
  public final TextView tvJxcYc;

  /**
   * The constructor is private, so a binding can only come from bind, which never passes null for
   * any argument.
   */
  private HeaderJxcfxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJxcDb, @NonNull TextView tvJxcNumLs, @NonNull TextView tvJxcNumLst, @NonNull TextView tvJxcNumQc, @NonNull TextView tvJxcNumQm, @NonNull TextView tvJxcPh, @NonNull TextView tvJxcStoreName, @NonNull TextView tvJxcTz, @NonNull TextView tvJxcYc) {
    this.rootView = rootView;
    this.tvJxcDb = tvJxcDb;
    this.tvJxcNumLs = tvJxcNumLs;
    this.tvJxcNumLst = tvJxcNumLst;
    this.tvJxcNumQc = tvJxcNumQc;
    this.tvJxcNumQm = tvJxcNumQm;
    this.tvJxcPh = tvJxcPh;
    this.tvJxcStoreName = tvJxcStoreName;
    this.tvJxcTz = tvJxcTz;
    this.tvJxcYc = tvJxcYc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderJxcfxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderJxcfxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, the view is
    // added afterwards on the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_jxcfx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderJxcfxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_jxc_db;
      // Every lookup in this method is for a TextView, so an id that resolves to another view
      // class fails with ClassCastException at the assignment.
      TextView tvJxcDb = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcDb == null) {
        break missingId;
      }

      id = R.id.tv_jxc_num_ls;
      TextView tvJxcNumLs = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcNumLs == null) {
        break missingId;
      }

      id = R.id.tv_jxc_num_lst;
      TextView tvJxcNumLst = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcNumLst == null) {
        break missingId;
      }

      id = R.id.tv_jxc_num_qc;
      TextView tvJxcNumQc = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcNumQc == null) {
        break missingId;
      }

      // The lookups are independent of one another: this one depends only on being reached, so a
      // miss at tv_jxc_num_qc stops the sequence before this point.
      id = R.id.tv_jxc_num_qm;
      TextView tvJxcNumQm = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcNumQm == null) {
        break missingId;
      }

      id = R.id.tv_jxc_ph;
      TextView tvJxcPh = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcPh == null) {
        break missingId;
      }

      id = R.id.tv_jxc_store_name;
      TextView tvJxcStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcStoreName == null) {
        break missingId;
      }

      id = R.id.tv_jxc_tz;
      TextView tvJxcTz = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcTz == null) {
        break missingId;
      }

      id = R.id.tv_jxc_yc;
      TextView tvJxcYc = ViewBindings.findChildViewById(rootView, id);
      if (tvJxcYc == null) {
        break missingId;
      }

      return new HeaderJxcfxBinding((LinearLayout) rootView, tvJxcDb, tvJxcNumLs, tvJxcNumLst, tvJxcNumQc, tvJxcNumQm, tvJxcPh, tvJxcStoreName, tvJxcTz, tvJxcYc);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example the entry for tv_jxc_yc when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
