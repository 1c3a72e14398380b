/*
 * Binds the activity_match_record layout: a LinearLayout root holding a RecyclerView, a title
 * typed only as View, and two TextViews. Both inflate overloads end in bind, which finds all four
 * children by id and only then calls the private constructor, so no field is ever null.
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

public final class ActivityMatchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBankList;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvRecordCancel;

  @NonNull
  public final TextView tvRecordConfirm;

  private ActivityMatchRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attaching is done by hand below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchRecordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Checked in the order rv_bank_list, title, tv_record_cancel, tv_record_confirm; the first one
    // not found leaves id set and jumps past the constructor.
    missingId: {
      id = R.id.rv_bank_list;
      RecyclerView rvBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvBankList == null) {
        break missingId;
      }

      id = R.id.title;
      // title is looked up as a plain View, so any widget type carrying that id passes this check.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityMatchRecordBinding((LinearLayout) rootView, rvBankList, title,
          tvRecordCancel, tvRecordConfirm);
    }
    // Reached only after a break, with id still holding the failed lookup. For example, a missing
    // tv_record_confirm gives a message ending in id/tv_record_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
