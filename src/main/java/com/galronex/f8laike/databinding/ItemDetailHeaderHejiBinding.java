/*
 * Binds the item_detail_header_heji layout, a LinearLayout root with three TextViews: tvName,
 * tvRetailJunkedanjia and tvRetailMendianzongshu. inflate builds the layout, adds it to parent
 * only when asked and hands the root to bind. bind finds the three views in that order and returns
 * a binding, or throws naming the first missing id.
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

import java.lang.String;

public final class ItemDetailHeaderHejiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRetailJunkedanjia;

  @NonNull
  public final TextView tvRetailMendianzongshu;

  /**
   * Private: bind calls it only after all three lookups succeed, so the stored fields are never
   * null.
   */
  private ItemDetailHeaderHejiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvRetailJunkedanjia, @NonNull TextView tvRetailMendianzongshu) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRetailJunkedanjia = tvRetailJunkedanjia;
    this.tvRetailMendianzongshu = tvRetailMendianzongshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHeaderHejiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHeaderHejiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned view the layout root that bind expects. Parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_detail_header_heji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHeaderHejiBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the failed lookup, skipping the
    // return.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_retail_junkedanjia;
      TextView tvRetailJunkedanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailJunkedanjia == null) {
        break missingId;
      }

      id = R.id.tv_retail_mendianzongshu;
      TextView tvRetailMendianzongshu = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailMendianzongshu == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemDetailHeaderHejiBinding((LinearLayout) rootView, tvName, tvRetailJunkedanjia, tvRetailMendianzongshu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
