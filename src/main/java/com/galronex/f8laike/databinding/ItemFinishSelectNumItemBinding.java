/*
 * Turns the item_finish_select_num_item layout, a LinearLayout row with a delete image and five
 * text views, into typed fields. inflate builds the row from the layout resource and then calls
 * bind. bind can also be used alone on a row that already exists, as long as all six ids are
 * present under it. The lookup stops at the first missing id and reports that id in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemFinishSelectNumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  private ItemFinishSelectNumItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDelete, @NonNull TextView tvCm, @NonNull TextView tvColor,
      @NonNull TextView tvCount, @NonNull TextView tvJia, @NonNull TextView tvJian) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvCm = tvCm;
    this.tvColor = tvColor;
    this.tvCount = tvCount;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishSelectNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishSelectNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is fixed at false here. A non-null parent still shapes the layout
    // parameters, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_finish_select_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishSelectNumItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The six lookups share one id variable and one throw. If tv_jia and tv_jian are missing but
      // the first four exist, the break happens at tv_jia, so that is the only name reported.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_jia;
      TextView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      TextView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
        break missingId;
      }

      // All six children are non-null at this point. The root cast fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ItemFinishSelectNumItemBinding((LinearLayout) rootView, imgDelete, tvCm, tvColor,
          tvCount, tvJia, tvJian);
    }
    // Reached only through a break, which always comes right after an assignment to id, so id
    // names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
