/*
 * Holds typed references to the views of the item_store_task_list layout, whose root is a
 * LinearLayout. The two inflate methods create the layout and then call bind; callers can also
 * call bind on a view they have already inflated. bind looks up the ten required child views by id
 * and only builds an instance when every one of them is found. If any is missing, it throws
 * NullPointerException naming the first id it could not find. The fields are final and set once by
 * the private constructor, so a binding always points at the same views.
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
import com.galronex.f8laike.customview.CircleProgressBar;

public final class ItemStoreTaskListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar colorProgressView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout llDaogou;

  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvGuidAreal;

  @NonNull
  public final TextView tvGuidTotal;

  @NonNull
  public final TextView tvGuidTotal2;

  @NonNull
  public final TextView tvGuidUndone;

  @NonNull
  public final TextView tvGuidYuqi;

  @NonNull
  public final TextView tvName;

  private ItemStoreTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull ImageView imgNoData,
      @NonNull LinearLayout llDaogou, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvGuidAreal, @NonNull TextView tvGuidTotal, @NonNull TextView tvGuidTotal2,
      @NonNull TextView tvGuidUndone, @NonNull TextView tvGuidYuqi, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.imgNoData = imgNoData;
    this.llDaogou = llDaogou;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvGuidAreal = tvGuidAreal;
    this.tvGuidTotal = tvGuidTotal;
    this.tvGuidTotal2 = tvGuidTotal2;
    this.tvGuidUndone = tvGuidUndone;
    this.tvGuidYuqi = tvGuidYuqi;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so bind gets the layout root
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_store_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, leaving id at
    // the failed lookup. For example, if img_no_data is absent, the second check exits and the
    // message names img_no_data.
    missingId: {
      id = R.id.color_progress_view;
      CircleProgressBar colorProgressView = ViewBindings.findChildViewById(rootView, id);
      if (colorProgressView == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.ll_daogou;
      LinearLayout llDaogou = ViewBindings.findChildViewById(rootView, id);
      if (llDaogou == null) {
        break missingId;
      }

      id = R.id.tv_daogou_detail;
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      id = R.id.tv_guid_areal;
      TextView tvGuidAreal = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidAreal == null) {
        break missingId;
      }

      id = R.id.tv_guid_total;
      TextView tvGuidTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidTotal == null) {
        break missingId;
      }

      id = R.id.tv_guid_total_2;
      TextView tvGuidTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidTotal2 == null) {
        break missingId;
      }

      id = R.id.tv_guid_undone;
      TextView tvGuidUndone = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidUndone == null) {
        break missingId;
      }

      id = R.id.tv_guid_yuqi;
      TextView tvGuidYuqi = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidYuqi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ItemStoreTaskListBinding((LinearLayout) rootView, colorProgressView, imgNoData,
          llDaogou, tvDaogouDetail, tvGuidAreal, tvGuidTotal, tvGuidTotal2, tvGuidUndone, tvGuidYuqi,
          tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
