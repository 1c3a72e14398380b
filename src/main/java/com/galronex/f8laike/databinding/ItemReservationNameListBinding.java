/*
 * Binds the item_reservation_name_list layout: a ConstraintLayout root holding two images, a
 * LinearLayout and four text views. inflate inflates the layout and calls bind. bind finds the
 * seven children in a fixed order and returns a binding that holds them, or throws naming the
 * first one that is missing. Callers then use the final public fields and getRoot without further
 * lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemReservationNameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberCheck;

  @NonNull
  public final ImageView ivYyPic;

  @NonNull
  public final LinearLayout llYyName;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvYyName;

  @NonNull
  public final TextView tvYyNum;

  @NonNull
  public final TextView tvYyTime;

  /**
   * Private, so every field of an instance comes from a lookup in bind that succeeded.
   */
  private ItemReservationNameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberCheck, @NonNull ImageView ivYyPic, @NonNull LinearLayout llYyName,
      @NonNull TextView tvActName, @NonNull TextView tvYyName, @NonNull TextView tvYyNum,
      @NonNull TextView tvYyTime) {
    this.rootView = rootView;
    this.ivMemberCheck = ivMemberCheck;
    this.ivYyPic = ivYyPic;
    this.llYyName = llYyName;
    this.tvActName = tvActName;
    this.tvYyName = tvYyName;
    this.tvYyNum = tvYyNum;
    this.tvYyTime = tvYyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the next lines call addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_reservation_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationNameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out with id still holding that child's ID. For example, if
    // iv_member_check through tv_yy_name are found but tv_yy_num is not, the break leaves id at
    // R.id.tv_yy_num.
    missingId: {
      id = R.id.iv_member_check;
      ImageView ivMemberCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCheck == null) {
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

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_yy_name;
      TextView tvYyName = ViewBindings.findChildViewById(rootView, id);
      if (tvYyName == null) {
        break missingId;
      }

      id = R.id.tv_yy_num;
      TextView tvYyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYyNum == null) {
        break missingId;
      }

      id = R.id.tv_yy_time;
      TextView tvYyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYyTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all seven lookups succeed, and throws
      // ClassCastException for a root of another type.
      return new ItemReservationNameListBinding((ConstraintLayout) rootView, ivMemberCheck, ivYyPic,
          llYyName, tvActName, tvYyName, tvYyNum, tvYyTime);
    }
    // getResourceName yields a form such as "com.galronex.f8laike:id/tv_yy_num" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate get this exception as it is, with the root already added to parent when
    // attachToParent was true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
