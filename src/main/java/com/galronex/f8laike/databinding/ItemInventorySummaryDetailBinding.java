/*
 * Binds the item_inventory_summary_detail layout to nine typed child views: two images, three
 * LinearLayout containers, the RecyclerView rcvDisplay and three text views. A caller inflates
 * through either inflate overload, or hands an existing tree to bind. bind checks each child in a
 * fixed order and builds the object only when all nine are present. Otherwise it throws
 * NullPointerException naming the first absent ID. getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemInventorySummaryDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the public fields are all descendants of this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDaogouDetail;

  @NonNull
  public final LinearLayout llRightDetailBtn;

  @NonNull
  public final RecyclerView rcvDisplay;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  /**
   * Called only from bind once every lookup has succeeded. Five of the views are LinearLayout or
   * ImageView pairs of the same type, so argument order is what keeps imgGoods apart from
   * imgJiangzhang and the three containers apart.
   */
  private ItemInventorySummaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGoods, @NonNull ImageView imgJiangzhang,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDaogouDetail,
      @NonNull LinearLayout llRightDetailBtn, @NonNull RecyclerView rcvDisplay,
      @NonNull TextView tvLine, @NonNull TextView tvName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.imgJiangzhang = imgJiangzhang;
    this.llContent = llContent;
    this.llDaogouDetail = llDaogouDetail;
    this.llRightDetailBtn = llRightDetailBtn;
    this.rcvDisplay = rcvDisplay;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventorySummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root has no LayoutParams from a container until some caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventorySummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root, not parent. parent,
    // when given, only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_inventory_summary_detail, parent, false);
    // A true flag with a null parent reaches addView on null, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventorySummaryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it still holds the ID that failed.
    // With ll_content and tv_right both missing, the loop stops at ll_content, the third lookup,
    // and never reaches tv_right.
    missingId: {
      id = R.id.img_goods;
      // Returns null instead of throwing when no view beneath rootView carries this ID, which is
      // why each result is checked before moving on.
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_daogou_detail;
      LinearLayout llDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDaogouDetail == null) {
        break missingId;
      }

      id = R.id.ll_right_detail_btn;
      LinearLayout llRightDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRightDetailBtn == null) {
        break missingId;
      }

      id = R.id.rcv_display;
      RecyclerView rcvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rcvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type makes this
      // throw ClassCastException.
      return new ItemInventorySummaryDetailBinding((LinearLayout) rootView, imgGoods, imgJiangzhang,
          llContent, llDaogouDetail, llRightDetailBtn, rcvDisplay, tvLine, tvName, tvRight);
    }
    // Converts id to its resource name so the message points at the missing view, for example one
    // ending in id/ll_daogou_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
