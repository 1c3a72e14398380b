/*
 * Binds the item_guid_task_list layout to typed fields: a LinearLayout root plus a
 * CircleProgressBar, an ImageView, two nested LinearLayouts and five TextViews. inflate builds the
 * view tree from the layout and passes it to bind, which can also be called directly on an
 * existing tree. bind checks nine ids in order. It either builds the instance through the private
 * constructor or throws for the first id that is absent. The fields never change after
 * construction, so one instance serves one bound tree.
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

public final class ItemGuidTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CircleProgressBar; if the view with this id is of another class, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleProgressBar colorProgressView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout llDaogou;

  /**
   * Declared as a LinearLayout, and bind looks it up with that type, so callers get LinearLayout
   * methods here, not TextView ones.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvGuidAreal;

  @NonNull
  public final TextView tvGuidTotal;

  @NonNull
  public final TextView tvGuidUndone;

  @NonNull
  public final TextView tvGuidYuqi;

  @NonNull
  public final TextView tvName;

  private ItemGuidTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull ImageView imgNoData,
      @NonNull LinearLayout llDaogou, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvGuidAreal, @NonNull TextView tvGuidTotal, @NonNull TextView tvGuidUndone,
      @NonNull TextView tvGuidYuqi, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.imgNoData = imgNoData;
    this.llDaogou = llDaogou;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvGuidAreal = tvGuidAreal;
    this.tvGuidTotal = tvGuidTotal;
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
  public static ItemGuidTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the LayoutParams match its type. attachToRoot stays false and
    // the addView below does any attaching, which throws when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_guid_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With all views present the block returns at the constructor. If, say, tv_guid_total is
    // absent, the four lookups before it succeed, id holds R.id.tv_guid_total at the break, and
    // the last three lookups are skipped.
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

      // Casting rootView assumes the layout root is a LinearLayout; the cast runs only after all
      // nine lookups succeed.
      return new ItemGuidTaskListBinding((LinearLayout) rootView, colorProgressView, imgNoData,
          llDaogou, tvDaogouDetail, tvGuidAreal, tvGuidTotal, tvGuidUndone, tvGuidYuqi, tvName);
    }
    // Maps the id back to its resource name for the message, for example
    // "com.galronex.f8laike:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
