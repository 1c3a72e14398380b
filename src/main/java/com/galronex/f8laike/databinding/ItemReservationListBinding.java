/*
 * Binds the item_reservation_list layout, whose root is a CardView holding a LinearLayout and
 * eight text views. Both inflate overloads end in bind. bind first takes the root as the cardVip
 * field and then finds the nine children by ID, stopping at the first that is missing. The
 * returned binding exposes every view as a final public field, with getRoot returning the same
 * CardView as cardVip.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemReservationListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as the root returned by getRoot(), not a nested card.
   */
  @NonNull
  public final CardView cardVip;

  @NonNull
  public final LinearLayout llYyDitail;

  @NonNull
  public final TextView tvCgyy;

  @NonNull
  public final TextView tvJrqd;

  @NonNull
  public final TextView tvMryy;

  @NonNull
  public final TextView tvYyShare;

  @NonNull
  public final TextView tvYyStatus;

  @NonNull
  public final TextView tvYyTime;

  @NonNull
  public final TextView tvYyhdName;

  @NonNull
  public final TextView tvYyjr;

  /**
   * Private, so the only way to get an instance is through bind, where each argument has been
   * checked as non-null.
   */
  private ItemReservationListBinding(@NonNull CardView rootView, @NonNull CardView cardVip,
      @NonNull LinearLayout llYyDitail, @NonNull TextView tvCgyy, @NonNull TextView tvJrqd,
      @NonNull TextView tvMryy, @NonNull TextView tvYyShare, @NonNull TextView tvYyStatus,
      @NonNull TextView tvYyTime, @NonNull TextView tvYyhdName, @NonNull TextView tvYyjr) {
    this.rootView = rootView;
    this.cardVip = cardVip;
    this.llYyDitail = llYyDitail;
    this.tvCgyy = tvCgyy;
    this.tvJrqd = tvJrqd;
    this.tvMryy = tvMryy;
    this.tvYyShare = tvYyShare;
    this.tvYyStatus = tvYyStatus;
    this.tvYyTime = tvYyTime;
    this.tvYyhdName = tvYyhdName;
    this.tvYyjr = tvYyjr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated card detached and without parent-specific LayoutParams.
   */
  @NonNull
  public static ItemReservationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; if attachToParent is true it must be non-null, because
    // the root is then added to it with addView.
    View root = inflater.inflate(R.layout.item_reservation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView cardVip = (CardView) rootView;

    // The cardVip cast has already run by this point, so a root that is not a CardView throws
    // ClassCastException before any child lookup. The label below is reached only with a CardView
    // root.
    int id;
    // Lookups go from ll_yy_ditail to tv_yyjr, and id keeps the last one tried. If the first eight
    // are found and tv_yyjr is not, the message names tv_yyjr.
    missingId: {
      id = R.id.ll_yy_ditail;
      LinearLayout llYyDitail = ViewBindings.findChildViewById(rootView, id);
      if (llYyDitail == null) {
        break missingId;
      }

      id = R.id.tv_cgyy;
      TextView tvCgyy = ViewBindings.findChildViewById(rootView, id);
      if (tvCgyy == null) {
        break missingId;
      }

      id = R.id.tv_jrqd;
      TextView tvJrqd = ViewBindings.findChildViewById(rootView, id);
      if (tvJrqd == null) {
        break missingId;
      }

      id = R.id.tv_mryy;
      TextView tvMryy = ViewBindings.findChildViewById(rootView, id);
      if (tvMryy == null) {
        break missingId;
      }

      id = R.id.tv_yy_share;
      TextView tvYyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvYyShare == null) {
        break missingId;
      }

      id = R.id.tv_yy_status;
      TextView tvYyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvYyStatus == null) {
        break missingId;
      }

      id = R.id.tv_yy_time;
      TextView tvYyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYyTime == null) {
        break missingId;
      }

      id = R.id.tv_yyhd_name;
      TextView tvYyhdName = ViewBindings.findChildViewById(rootView, id);
      if (tvYyhdName == null) {
        break missingId;
      }

      id = R.id.tv_yyjr;
      TextView tvYyjr = ViewBindings.findChildViewById(rootView, id);
      if (tvYyjr == null) {
        break missingId;
      }

      // rootView and cardVip are the same object, passed in two roles.
      return new ItemReservationListBinding((CardView) rootView, cardVip, llYyDitail, tvCgyy,
          tvJrqd, tvMryy, tvYyShare, tvYyStatus, tvYyTime, tvYyhdName, tvYyjr);
    }
    // Resolved only after a break; a successful bind never looks up a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
