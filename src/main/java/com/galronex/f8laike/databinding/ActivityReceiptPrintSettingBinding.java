/*
 * Binds the activity_receipt_print_setting layout, whose root is a LinearLayout. It holds the two
 * text fields, the two radio buttons with their group, and the tv_save view as non-null fields.
 * Both inflate methods lead into bind, which looks up each child in order and creates an instance
 * only if all six are found. Otherwise it throws with the resource name of the first view it could
 * not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityReceiptPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReceiptFooter;

  @NonNull
  public final EditText etReceiptHeader;

  @NonNull
  public final RadioButton rbWidth58;

  @NonNull
  public final RadioButton rbWidth80;

  @NonNull
  public final RadioGroup rgPaperWidth;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind; the argument order must match the call that ends
   * bind.
   */
  private ActivityReceiptPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReceiptFooter, @NonNull EditText etReceiptHeader,
      @NonNull RadioButton rbWidth58, @NonNull RadioButton rbWidth80,
      @NonNull RadioGroup rgPaperWidth, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etReceiptFooter = etReceiptFooter;
    this.etReceiptHeader = etReceiptHeader;
    this.rbWidth58 = rbWidth58;
    this.rbWidth80 = rbWidth80;
    this.rgPaperWidth = rgPaperWidth;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root, not the parent;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_receipt_print_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptPrintSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the view whose lookup returned
    // null, and the remaining lookups are skipped.
    missingId: {
      id = R.id.et_receipt_footer;
      EditText etReceiptFooter = ViewBindings.findChildViewById(rootView, id);
      if (etReceiptFooter == null) {
        break missingId;
      }

      id = R.id.et_receipt_header;
      EditText etReceiptHeader = ViewBindings.findChildViewById(rootView, id);
      if (etReceiptHeader == null) {
        break missingId;
      }

      id = R.id.rb_width_58;
      RadioButton rbWidth58 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth58 == null) {
        break missingId;
      }

      id = R.id.rb_width_80;
      RadioButton rbWidth80 = ViewBindings.findChildViewById(rootView, id);
      if (rbWidth80 == null) {
        break missingId;
      }

      id = R.id.rg_paper_width;
      RadioGroup rgPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (rgPaperWidth == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout; this cast runs only
      // after all six lookups succeed.
      return new ActivityReceiptPrintSettingBinding((LinearLayout) rootView, etReceiptFooter,
          etReceiptHeader, rbWidth58, rbWidth80, rgPaperWidth, tvSave);
    }
    // Names the missing view, e.g. "com.galronex.f8laike:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with null fields; only the first missing id is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
