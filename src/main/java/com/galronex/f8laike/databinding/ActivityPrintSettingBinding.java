/*
 * Binds the print settings layout, a LinearLayout root, to seven child views including a
 * RecyclerView and a RelativeLayout, stored as final public fields. The inflate overloads inflate
 * the layout without attaching and pass its root to bind. bind resolves the children in a fixed
 * order and builds the holder only after all are found, otherwise it throws, so a returned binding
 * never contains a null view.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final RecyclerView rvPrintType;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvTime;

  private ActivityPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull ImageView ivTopRight,
      @NonNull RecyclerView rvPrintType, @NonNull LinearLayout statusBarView,
      @NonNull LinearLayout titleBack, @NonNull TextView titleName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.ivTopRight = ivTopRight;
    this.rvPrintType = rvPrintType;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    // Attaching separately keeps root as the inflated view itself, which bind needs; inflating
    // with attachToRoot true would return parent instead. A true flag with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to that
    // lookup, while a full pass leaves through the return.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.rv_print_type;
      RecyclerView rvPrintType = ViewBindings.findChildViewById(rootView, id);
      if (rvPrintType == null) {
        break missingId;
      }

      // Ids from here on are camelCase, unlike the earlier ones; each constant must name an id
      // present in the inflated layout, or binding stops at that step.
      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleBack;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException even
      // after every child was found.
      return new ActivityPrintSettingBinding((LinearLayout) rootView, centerRl, ivTopRight,
          rvPrintType, statusBarView, titleBack, titleName, tvTime);
    }
    // getResourceName yields the full package:type/entry name, e.g. a layout lacking tvTime
    // produces a message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
