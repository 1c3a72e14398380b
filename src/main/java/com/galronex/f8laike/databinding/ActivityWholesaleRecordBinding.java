/*
 * Binds the activity_wholesale_record layout: it finds a RecyclerView, a view under R.id.title and
 * two TextViews, and keeps them as final fields with the LinearLayout root. Both inflate overloads
 * lead to bind, which creates the binding only after all four lookups are non-null. The first
 * missing id in lookup order is named in a thrown NullPointerException.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityWholesaleRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBankList;

  /**
   * Typed as plain View, so whatever view class the layout puts under R.id.title is accepted, and
   * callers must cast it themselves to use type-specific methods.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView tvRecordCancel;

  @NonNull
  public final TextView tvRecordConfirm;

  /**
   * Private; bind is its only caller and has already rejected null for each view.
   */
  private ActivityWholesaleRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBankList, @NonNull View title, @NonNull TextView tvRecordCancel,
      @NonNull TextView tvRecordConfirm) {
    this.rootView = rootView;
    this.rvBankList = rvBankList;
    this.title = title;
    this.tvRecordCancel = tvRecordCancel;
    this.tvRecordConfirm = tvRecordConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholesaleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholesaleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true flag is applied below and then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_wholesale_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholesaleRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup lands on the throw, with id naming the lookup that failed.
    // rv_bank_list is tried first, tv_record_confirm last.
    missingId: {
      id = R.id.rv_bank_list;
      RecyclerView rvBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvBankList == null) {
        break missingId;
      }

      id = R.id.title;
      // Since the target type is View, this lookup can only fail by returning null, never with
      // ClassCastException.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_record_cancel;
      TextView tvRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCancel == null) {
        break missingId;
      }

      id = R.id.tv_record_confirm;
      TextView tvRecordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordConfirm == null) {
        break missingId;
      }

      // Built only once all four views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityWholesaleRecordBinding((LinearLayout) rootView, rvBankList, title,
          tvRecordCancel, tvRecordConfirm);
    }
    // For example, with tv_record_cancel missing, id stays R.id.tv_record_cancel, and the message
    // ends with package:id/tv_record_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
