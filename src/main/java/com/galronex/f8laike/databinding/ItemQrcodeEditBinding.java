/*
 * Holds typed references to the views of the item_qrcode_edit layout: an EditText, three
 * ImageViews, two nested LinearLayouts and three TextViews under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up each child by its id and builds an instance only when all
 * nine are found; otherwise it throws, naming the first id that was missing. The constructor is
 * private and bind is the only caller shown, so every public field of a returned instance is
 * non-null.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemQrcodeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivQrDelete;

  @NonNull
  public final ImageView ivSubtract;

  @NonNull
  public final LinearLayout llQrEdit;

  @NonNull
  public final LinearLayout llScanMx;

  @NonNull
  public final TextView tvSmDm;

  @NonNull
  public final TextView tvSmMx;

  @NonNull
  public final TextView tvSmName;

  private ItemQrcodeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull ImageView ivAdd, @NonNull ImageView ivQrDelete, @NonNull ImageView ivSubtract,
      @NonNull LinearLayout llQrEdit, @NonNull LinearLayout llScanMx, @NonNull TextView tvSmDm,
      @NonNull TextView tvSmMx, @NonNull TextView tvSmName) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivAdd = ivAdd;
    this.ivQrDelete = ivQrDelete;
    this.ivSubtract = ivSubtract;
    this.llQrEdit = llQrEdit;
    this.llScanMx = llScanMx;
    this.tvSmDm = tvSmDm;
    this.tvSmMx = tvSmMx;
    this.tvSmName = tvSmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrcodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrcodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // the root's layout params and the root is added by hand below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_qrcode_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrcodeEditBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labeled block
    // the message below names exactly that view; for example, if tv_sm_dm is absent, the break
    // runs after id was set to R.id.tv_sm_dm and the exception names tv_sm_dm.
    int id;
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_qr_delete;
      ImageView ivQrDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivQrDelete == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.ll_qr_edit;
      LinearLayout llQrEdit = ViewBindings.findChildViewById(rootView, id);
      if (llQrEdit == null) {
        break missingId;
      }

      id = R.id.ll_scan_mx;
      LinearLayout llScanMx = ViewBindings.findChildViewById(rootView, id);
      if (llScanMx == null) {
        break missingId;
      }

      id = R.id.tv_sm_dm;
      TextView tvSmDm = ViewBindings.findChildViewById(rootView, id);
      if (tvSmDm == null) {
        break missingId;
      }

      id = R.id.tv_sm_mx;
      TextView tvSmMx = ViewBindings.findChildViewById(rootView, id);
      if (tvSmMx == null) {
        break missingId;
      }

      id = R.id.tv_sm_name;
      TextView tvSmName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // given to bind is not a LinearLayout.
      return new ItemQrcodeEditBinding((LinearLayout) rootView, etCount, ivAdd, ivQrDelete,
          ivSubtract, llQrEdit, llScanMx, tvSmDm, tvSmMx, tvSmName);
    }
    // Runs only after a break, and getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
