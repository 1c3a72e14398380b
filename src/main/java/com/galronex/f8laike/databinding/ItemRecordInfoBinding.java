/*
 * Binds the item_record_info layout: a LinearLayout root holding an editable text field, an image,
 * a nested LinearLayout and a text view. inflate builds the tree and passes it to bind. bind
 * resolves the children by ID and reuses the root itself as the llMain field. The result is an
 * immutable holder whose public fields callers read directly.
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

public final class ItemRecordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtBankJe;

  @NonNull
  public final ImageView ivBankCheckbox;

  /**
   * Refers to the same object as getRoot(); it is not a separate child view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRecordSelect;

  @NonNull
  public final TextView tvBankName;

  /**
   * The root and llMain arrive here as the same view, so code that changes one changes both.
   */
  private ItemRecordInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtBankJe,
      @NonNull ImageView ivBankCheckbox, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llRecordSelect, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.edtBankJe = edtBankJe;
    this.ivBankCheckbox = ivBankCheckbox;
    this.llMain = llMain;
    this.llRecordSelect = llRecordSelect;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; the addView below does it, and a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup that just ran, so a break reports exactly the child
    // that was not found, for example R.id.iv_bank_checkbox if the first lookup passes and the
    // second does not.
    missingId: {
      id = R.id.edt_bank_je;
      EditText edtBankJe = ViewBindings.findChildViewById(rootView, id);
      if (edtBankJe == null) {
        break missingId;
      }

      id = R.id.iv_bank_checkbox;
      ImageView ivBankCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCheckbox == null) {
        break missingId;
      }

      // Taken from rootView instead of looked up, because findChildViewById searches only below
      // the root and would never return the root itself. This cast also throws ClassCastException
      // early, before the remaining lookups, if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_record_select;
      LinearLayout llRecordSelect = ViewBindings.findChildViewById(rootView, id);
      if (llRecordSelect == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView and once as llMain.
      return new ItemRecordInfoBinding((LinearLayout) rootView, edtBankJe, ivBankCheckbox, llMain,
          llRecordSelect, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
