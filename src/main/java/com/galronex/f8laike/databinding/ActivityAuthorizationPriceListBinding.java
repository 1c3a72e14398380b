/*
 * Builds a typed holder for one LinearLayout-rooted screen layout. inflate turns the layout
 * resource into a view tree and passes it to bind. bind looks up fifteen child views by id, in
 * field order, and hands them to the private constructor. The children are nine check boxes, one
 * nested LinearLayout and five text views, each held in a final field that is set once. If any
 * lookup comes back empty, bind throws a NullPointerException naming that id instead of returning
 * a partly filled object.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Only bind creates instances, so every field below is non-null for the whole life of the object.
 */
public final class ActivityAuthorizationPriceListBinding implements ViewBinding {
  /**
   * This is the same view object bind received, narrowed to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine check boxes from here down to cbSj4 are looked up in bind in the same order they are
   * declared.
   */
  @NonNull
  public final CheckBox cbBzjj;

  @NonNull
  public final CheckBox cbBzsj;

  @NonNull
  public final CheckBox cbCbj;

  @NonNull
  public final CheckBox cbJj1;

  @NonNull
  public final CheckBox cbJj2;

  @NonNull
  public final CheckBox cbSj1;

  @NonNull
  public final CheckBox cbSj2;

  @NonNull
  public final CheckBox cbSj3;

  @NonNull
  public final CheckBox cbSj4;

  @NonNull
  public final LinearLayout llCbz;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Stores the views exactly as given and checks nothing itself, because bind has already rejected
   * every null.
   */
  private ActivityAuthorizationPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBzjj, @NonNull CheckBox cbBzsj, @NonNull CheckBox cbCbj,
      @NonNull CheckBox cbJj1, @NonNull CheckBox cbJj2, @NonNull CheckBox cbSj1,
      @NonNull CheckBox cbSj2, @NonNull CheckBox cbSj3, @NonNull CheckBox cbSj4,
      @NonNull LinearLayout llCbz, @NonNull TextView save, @NonNull TextView tvLine,
      @NonNull TextView tvLine2, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.cbBzjj = cbBzjj;
    this.cbBzsj = cbBzsj;
    this.cbCbj = cbCbj;
    this.cbJj1 = cbJj1;
    this.cbJj2 = cbJj2;
    this.cbSj1 = cbSj1;
    this.cbSj2 = cbSj2;
    this.cbSj3 = cbSj3;
    this.cbSj4 = cbSj4;
    this.llCbz = llCbz;
    this.save = save;
    this.tvLine = tvLine;
    this.tvLine2 = tvLine2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the inflated tree rather than any of the child fields.
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_authorization_price_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must itself be a LinearLayout whose subtree holds all fifteen ids.
   */
  @NonNull
  public static ActivityAuthorizationPriceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // If several ids are missing, the exception names the first one reached; for example,
      // cb_bzjj is reported before cb_bzsj.
      id = R.id.cb_bzjj;
      CheckBox cbBzjj = ViewBindings.findChildViewById(rootView, id);
      if (cbBzjj == null) {
        break missingId;
      }

      id = R.id.cb_bzsj;
      CheckBox cbBzsj = ViewBindings.findChildViewById(rootView, id);
      if (cbBzsj == null) {
        break missingId;
      }

      id = R.id.cb_cbj;
      CheckBox cbCbj = ViewBindings.findChildViewById(rootView, id);
      if (cbCbj == null) {
        break missingId;
      }

      id = R.id.cb_jj1;
      CheckBox cbJj1 = ViewBindings.findChildViewById(rootView, id);
      if (cbJj1 == null) {
        break missingId;
      }

      id = R.id.cb_jj2;
      CheckBox cbJj2 = ViewBindings.findChildViewById(rootView, id);
      if (cbJj2 == null) {
        break missingId;
      }

      id = R.id.cb_sj1;
      CheckBox cbSj1 = ViewBindings.findChildViewById(rootView, id);
      if (cbSj1 == null) {
        break missingId;
      }

      id = R.id.cb_sj2;
      CheckBox cbSj2 = ViewBindings.findChildViewById(rootView, id);
      if (cbSj2 == null) {
        break missingId;
      }

      id = R.id.cb_sj3;
      CheckBox cbSj3 = ViewBindings.findChildViewById(rootView, id);
      if (cbSj3 == null) {
        break missingId;
      }

      id = R.id.cb_sj4;
      CheckBox cbSj4 = ViewBindings.findChildViewById(rootView, id);
      if (cbSj4 == null) {
        break missingId;
      }

      id = R.id.ll_cbz;
      LinearLayout llCbz = ViewBindings.findChildViewById(rootView, id);
      if (llCbz == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root of any other type fails here with a
      // ClassCastException.
      return new ActivityAuthorizationPriceListBinding((LinearLayout) rootView, cbBzjj, cbBzsj,
          cbCbj, cbJj1, cbJj2, cbSj1, cbSj2, cbSj3, cbSj4, llCbz, save, tvLine, tvLine2, tvTitle,
          tvTitle2);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
