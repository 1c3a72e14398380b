/*
 * Binds the views of the activity_reservation_detail layout to typed public fields so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each child by id in a fixed order, then either builds the object or
 * throws an exception naming the first id it could not find. Every field is final and non-null
 * once built, and getRoot returns the layout root as a LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityReservationDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVip;

  @NonNull
  public final ImageView ivYyPic;

  @NonNull
  public final LinearLayout llYyName;

  @NonNull
  public final TextView tvYyName;

  @NonNull
  public final TextView tvYyPhone;

  @NonNull
  public final TextView tvYyVip;

  @NonNull
  public final TextView tvYyYycc;

  @NonNull
  public final TextView tvYyYydg;

  @NonNull
  public final TextView tvYyYymd;

  @NonNull
  public final TextView tvYyYysj;

  @NonNull
  public final TextView tvYyYysj2;

  @NonNull
  public final View viewLineVip;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityReservationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVip, @NonNull ImageView ivYyPic, @NonNull LinearLayout llYyName,
      @NonNull TextView tvYyName, @NonNull TextView tvYyPhone, @NonNull TextView tvYyVip,
      @NonNull TextView tvYyYycc, @NonNull TextView tvYyYydg, @NonNull TextView tvYyYymd,
      @NonNull TextView tvYyYysj, @NonNull TextView tvYyYysj2, @NonNull View viewLineVip) {
    this.rootView = rootView;
    this.cardVip = cardVip;
    this.ivYyPic = ivYyPic;
    this.llYyName = llYyName;
    this.tvYyName = tvYyName;
    this.tvYyPhone = tvYyPhone;
    this.tvYyVip = tvYyVip;
    this.tvYyYycc = tvYyYycc;
    this.tvYyYydg = tvYyYydg;
    this.tvYyYymd = tvYyYymd;
    this.tvYyYysj = tvYyYysj;
    this.tvYyYysj2 = tvYyYysj2;
    this.viewLineVip = viewLineVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a given parent only supplies layout params.
    // The add happens below, so bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_reservation_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The lookups run in this order. If card_vip and iv_yy_pic are found but ll_yy_name is not,
      // id still holds R.id.ll_yy_name at the break, so that name is the one reported.
      id = R.id.card_vip;
      CardView cardVip = ViewBindings.findChildViewById(rootView, id);
      if (cardVip == null) {
        break missingId;
      }

      id = R.id.iv_yy_pic;
      ImageView ivYyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivYyPic == null) {
        break missingId;
      }

      id = R.id.ll_yy_name;
      LinearLayout llYyName = ViewBindings.findChildViewById(rootView, id);
      if (llYyName == null) {
        break missingId;
      }

      id = R.id.tv_yy_name;
      TextView tvYyName = ViewBindings.findChildViewById(rootView, id);
      if (tvYyName == null) {
        break missingId;
      }

      id = R.id.tv_yy_phone;
      TextView tvYyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvYyPhone == null) {
        break missingId;
      }

      id = R.id.tv_yy_vip;
      TextView tvYyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvYyVip == null) {
        break missingId;
      }

      id = R.id.tv_yy_yycc;
      TextView tvYyYycc = ViewBindings.findChildViewById(rootView, id);
      if (tvYyYycc == null) {
        break missingId;
      }

      id = R.id.tv_yy_yydg;
      TextView tvYyYydg = ViewBindings.findChildViewById(rootView, id);
      if (tvYyYydg == null) {
        break missingId;
      }

      id = R.id.tv_yy_yymd;
      TextView tvYyYymd = ViewBindings.findChildViewById(rootView, id);
      if (tvYyYymd == null) {
        break missingId;
      }

      id = R.id.tv_yy_yysj;
      TextView tvYyYysj = ViewBindings.findChildViewById(rootView, id);
      if (tvYyYysj == null) {
        break missingId;
      }

      id = R.id.tv_yy_yysj2;
      TextView tvYyYysj2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYyYysj2 == null) {
        break missingId;
      }

      id = R.id.view_line_vip;
      View viewLineVip = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReservationDetailBinding((LinearLayout) rootView, cardVip, ivYyPic,
          llYyName, tvYyName, tvYyPhone, tvYyVip, tvYyYycc, tvYyYydg, tvYyYymd, tvYyYysj, tvYyYysj2,
          viewLineVip);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
