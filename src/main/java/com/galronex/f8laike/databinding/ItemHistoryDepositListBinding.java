/*
 * Binds the item_history_deposit_list layout, a LinearLayout root with seven TextViews that all
 * have tv_deposit_ ids. Six of those ids match ones in the deposit item binding, and
 * tv_deposit_status is added and checked last. inflate builds the tree, bind verifies every id,
 * and the constructor stores the references once.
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

public final class ItemHistoryDepositListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepositDj;

  @NonNull
  public final TextView tvDepositDjbh;

  @NonNull
  public final TextView tvDepositGk;

  @NonNull
  public final TextView tvDepositMd;

  @NonNull
  public final TextView tvDepositRq;

  @NonNull
  public final TextView tvDepositSj;

  @NonNull
  public final TextView tvDepositStatus;

  /**
   * Parameter order follows the lookup order in bind; keep the two in step when views are added or
   * removed.
   */
  private ItemHistoryDepositListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDepositDj, @NonNull TextView tvDepositDjbh,
      @NonNull TextView tvDepositGk, @NonNull TextView tvDepositMd, @NonNull TextView tvDepositRq,
      @NonNull TextView tvDepositSj, @NonNull TextView tvDepositStatus) {
    this.rootView = rootView;
    this.tvDepositDj = tvDepositDj;
    this.tvDepositDjbh = tvDepositDjbh;
    this.tvDepositGk = tvDepositGk;
    this.tvDepositMd = tvDepositMd;
    this.tvDepositRq = tvDepositRq;
    this.tvDepositSj = tvDepositSj;
    this.tvDepositStatus = tvDepositStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDepositListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDepositListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view; when a parent is given, it still
    // builds layout parameters for that parent.
    View root = inflater.inflate(R.layout.item_history_deposit_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDepositListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The first lookup. If the root has none of the seven ids, the error names tv_deposit_dj,
      // because the block is left at this step.
      id = R.id.tv_deposit_dj;
      TextView tvDepositDj = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDj == null) {
        break missingId;
      }

      id = R.id.tv_deposit_djbh;
      TextView tvDepositDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDjbh == null) {
        break missingId;
      }

      id = R.id.tv_deposit_gk;
      TextView tvDepositGk = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositGk == null) {
        break missingId;
      }

      id = R.id.tv_deposit_md;
      TextView tvDepositMd = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositMd == null) {
        break missingId;
      }

      id = R.id.tv_deposit_rq;
      TextView tvDepositRq = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositRq == null) {
        break missingId;
      }

      id = R.id.tv_deposit_sj;
      TextView tvDepositSj = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositSj == null) {
        break missingId;
      }

      // A root missing only tv_deposit_status passes the six earlier lookups and fails here.
      id = R.id.tv_deposit_status;
      TextView tvDepositStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemHistoryDepositListBinding((LinearLayout) rootView, tvDepositDj, tvDepositDjbh,
          tvDepositGk, tvDepositMd, tvDepositRq, tvDepositSj, tvDepositStatus);
    }
    // Turns the failing integer id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
