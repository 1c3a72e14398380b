/*
 * Binds item_print_doc_setting, a LinearLayout root with an EditText and a title TextView, into
 * typed references. Instances are made only through inflate and then bind, and bind never returns
 * a partly filled object.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemPrintDocSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so if the et_print_info view in the layout is some other type, bind fails
   * with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final EditText etPrintInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemPrintDocSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPrintInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPrintInfo = etPrintInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintDocSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintDocSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_print_doc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintDocSettingBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past the return with id naming the missing view.
    missingId: {
      id = R.id.et_print_info;
      EditText etPrintInfo = ViewBindings.findChildViewById(rootView, id);
      if (etPrintInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPrintDocSettingBinding((LinearLayout) rootView, etPrintInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
