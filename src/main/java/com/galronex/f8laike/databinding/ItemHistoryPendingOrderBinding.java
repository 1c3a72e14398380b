/*
 * Binds the item_history_pending_order layout: a LinearLayout root holding eight TextViews. bind
 * checks the eight ids in declaration order, from tv_delete to tv_vip, and throws on the first one
 * missing; otherwise the private constructor stores the views in final fields. Both inflate
 * overloads route through bind.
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

public final class ItemHistoryPendingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQudan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVip;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private ItemHistoryPendingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvGuid, @NonNull TextView tvMoney,
      @NonNull TextView tvNote, @NonNull TextView tvNum, @NonNull TextView tvQudan,
      @NonNull TextView tvTime, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvGuid = tvGuid;
    this.tvMoney = tvMoney;
    this.tvNote = tvNote;
    this.tvNum = tvNum;
    this.tvQudan = tvQudan;
    this.tvTime = tvTime;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; adding the view to it happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_pending_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The one-argument inflate never reaches this branch because it
      // passes false.
      parent.addView(root);
    }
    // Runs after attaching, so a failed bind leaves the new root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPendingOrderBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Lookup order decides which id an error names. With tv_delete present but tv_guid and
      // tv_vip missing, the block exits at tv_guid and tv_vip is never checked.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_qudan;
      TextView tvQudan = ViewBindings.findChildViewById(rootView, id);
      if (tvQudan == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a view of another
      // type, such as the root of a different layout.
      return new ItemHistoryPendingOrderBinding((LinearLayout) rootView, tvDelete, tvGuid, tvMoney,
          tvNote, tvNum, tvQudan, tvTime, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException whose message ends with the resource
    // name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
