/*
 * Inflates or wraps the bottom_finish_goods_card layout and keeps its LinearLayout root, a
 * RecyclerView and two TextViews as final fields. The inflate overloads create the tree and call
 * bind. bind looks up the three ids in order and returns a binding only when all are found;
 * otherwise it throws, naming the first missing id.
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

public final class BottomFinishGoodsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvNum;

  @NonNull
  public final TextView tvContinu;

  @NonNull
  public final TextView tvEnsure;

  private BottomFinishGoodsCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvNum, @NonNull TextView tvContinu, @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.rcvNum = rcvNum;
    this.tvContinu = tvContinu;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFinishGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFinishGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; passing true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.bottom_finish_goods_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFinishGoodsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error: if rcv_num is present but tv_continu and tv_ensure are both
      // absent, the break occurs at tv_continu and the message names it alone.
      id = R.id.rcv_num;
      RecyclerView rcvNum = ViewBindings.findChildViewById(rootView, id);
      if (rcvNum == null) {
        break missingId;
      }

      id = R.id.tv_continu;
      TextView tvContinu = ViewBindings.findChildViewById(rootView, id);
      if (tvContinu == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast to LinearLayout still throws
      // ClassCastException for a root of another type.
      return new BottomFinishGoodsCardBinding((LinearLayout) rootView, rcvNum, tvContinu,
          tvEnsure);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
