/*
 * Binds the item_add_customer_text layout. inflate builds the view tree and passes the root to
 * bind, which resolves seven children by id. Only if all seven are present does it store them with
 * the root in a final holder. The lookups run in the fixed order written in bind, starting with
 * iv_calendar and ending with view_line. So when several children are absent, only the earliest in
 * that order is named in the exception. The root must be a LinearLayout, because bind casts it
 * directly when constructing.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemAddCustomerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llCustomContent;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvCustomBtx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewLine;

  /**
   * Private so that bind is the only path to an instance, which guarantees every field was found
   * before construction. Arguments are positional, so the order here must match the call in bind.
   */
  private ItemAddCustomerTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull LinearLayout llCustomContent,
      @NonNull LinearLayout llMain, @NonNull TextView tvCustomBtx, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.llCustomContent = llCustomContent;
    this.llMain = llMain;
    this.tvCustomBtx = tvCustomBtx;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCustomerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCustomerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the call returns the item root itself and parent only
    // contributes layout params. Attaching is done by hand right after.
    View root = inflater.inflate(R.layout.item_add_customer_text, parent, false);
    // A true attachToParent with a null parent fails here at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCustomerTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labelled block with id left at the failing value, which
    // the code after the block reads.
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_custom_content;
      LinearLayout llCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (llCustomContent == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_custom_btx;
      TextView tvCustomBtx = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBtx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null, so the block ends by
      // returning and the failure path below is skipped.
      return new ItemAddCustomerTextBinding((LinearLayout) rootView, ivCalendar, llCustomContent,
          llMain, tvCustomBtx, tvTitle, tvValue, viewLine);
    }
    // The resources convert the failed id into its full resource name, so the message says which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
