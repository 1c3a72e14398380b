/*
 * Gives typed access to the eight TextViews of the item_stream_info layout, so callers avoid
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind can
 * also wrap a view that was inflated elsewhere. bind finds each child by ID and builds the binding
 * only when all of them exist, so a returned binding never has a null field.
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

public final class ItemStreamInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout, so a root of any
   * other type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStreamBz;

  @NonNull
  public final TextView tvStreamDjbh;

  @NonNull
  public final TextView tvStreamNum;

  @NonNull
  public final TextView tvStreamQmqk;

  @NonNull
  public final TextView tvStreamSk;

  @NonNull
  public final TextView tvStreamTime;

  @NonNull
  public final TextView tvStreamTitle;

  @NonNull
  public final TextView tvStreamYs;

  private ItemStreamInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStreamBz,
      @NonNull TextView tvStreamDjbh, @NonNull TextView tvStreamNum, @NonNull TextView tvStreamQmqk,
      @NonNull TextView tvStreamSk, @NonNull TextView tvStreamTime, @NonNull TextView tvStreamTitle,
      @NonNull TextView tvStreamYs) {
    this.rootView = rootView;
    this.tvStreamBz = tvStreamBz;
    this.tvStreamDjbh = tvStreamDjbh;
    this.tvStreamNum = tvStreamNum;
    this.tvStreamQmqk = tvStreamQmqk;
    this.tvStreamSk = tvStreamSk;
    this.tvStreamTime = tvStreamTime;
    this.tvStreamTitle = tvStreamTitle;
    this.tvStreamYs = tvStreamYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // and attaching is done separately below, so root stays the layout's own root rather than
    // becoming the parent.
    View root = inflater.inflate(R.layout.item_stream_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When a lookup returns null, the break leaves
    // id holding exactly that ID, and later lookups are skipped.
    missingId: {
      id = R.id.tv_stream_bz;
      TextView tvStreamBz = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamBz == null) {
        break missingId;
      }

      id = R.id.tv_stream_djbh;
      TextView tvStreamDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamDjbh == null) {
        break missingId;
      }

      id = R.id.tv_stream_num;
      TextView tvStreamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamNum == null) {
        break missingId;
      }

      id = R.id.tv_stream_qmqk;
      TextView tvStreamQmqk = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamQmqk == null) {
        break missingId;
      }

      id = R.id.tv_stream_sk;
      TextView tvStreamSk = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamSk == null) {
        break missingId;
      }

      id = R.id.tv_stream_time;
      TextView tvStreamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTime == null) {
        break missingId;
      }

      id = R.id.tv_stream_title;
      TextView tvStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTitle == null) {
        break missingId;
      }

      id = R.id.tv_stream_ys;
      TextView tvStreamYs = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamYs == null) {
        break missingId;
      }

      return new ItemStreamInfoBinding((LinearLayout) rootView, tvStreamBz, tvStreamDjbh,
          tvStreamNum, tvStreamQmqk, tvStreamSk, tvStreamTime, tvStreamTitle, tvStreamYs);
    }
    // Reached only through a break. getResourceName yields the full name in the form
    // package:id/tv_stream_num, so the message points to the layout entry rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
