/*
 * Binds the item_yycc_edit layout, whose LinearLayout root also serves as the llYyccMain field,
 * together with three TextViews. bind casts the root first, then looks up tv_yycc_id, tv_yycc_num
 * and tv_yycc_time in order. It throws with the name of the first one missing, so every returned
 * instance is fully populated.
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

public final class ItemYyccEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout llYyccMain;

  @NonNull
  public final TextView tvYyccId;

  @NonNull
  public final TextView tvYyccNum;

  @NonNull
  public final TextView tvYyccTime;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemYyccEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llYyccMain,
      @NonNull TextView tvYyccId, @NonNull TextView tvYyccNum, @NonNull TextView tvYyccTime) {
    this.rootView = rootView;
    this.llYyccMain = llYyccMain;
    this.tvYyccId = tvYyccId;
    this.tvYyccNum = tvYyccNum;
    this.tvYyccTime = tvYyccTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYyccEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYyccEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, when requested, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yycc_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYyccEditBinding bind(@NonNull View rootView) {
    // The root view itself is the ll_yycc_main layout.
    LinearLayout llYyccMain = (LinearLayout) rootView;

    int id;
    // Only the three TextViews are searched, because llYyccMain is the root and needs no lookup.
    // If tv_yycc_num is missing, id still holds R.id.tv_yycc_num when the break leaves the block.
    missingId: {
      id = R.id.tv_yycc_id;
      TextView tvYyccId = ViewBindings.findChildViewById(rootView, id);
      if (tvYyccId == null) {
        break missingId;
      }

      id = R.id.tv_yycc_num;
      TextView tvYyccNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYyccNum == null) {
        break missingId;
      }

      id = R.id.tv_yycc_time;
      TextView tvYyccTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYyccTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the already-cast llYyccMain.
      return new ItemYyccEditBinding((LinearLayout) rootView, llYyccMain, tvYyccId, tvYyccNum,
          tvYyccTime);
    }
    // Reached only through a break; the resource name identifies which of the three TextViews was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
