/*
 * Gives typed access to the views of the item_daogourenwuwangchengqingkuang layout. The inflate
 * methods create the view tree from that layout and hand its root to bind. bind looks up 11
 * required children by id in a fixed order and calls the private constructor only when all are
 * found. A missing view makes bind throw a NullPointerException that names its resource, so any
 * returned instance has every public field set.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;

/**
 * This class holds a reference to the views in item_daogourenwuwangchengqingkuang.xml
 * Use the inflate methods to create new instances of this ViewBinding class.
 * There is also a bind method to use with an existing view hierarchy
 */
public final class ItemDaogourenwuwangchengqingkuangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar colorProgressView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout llDaogou;

  /**
   * A platform ProgressBar, unlike colorProgressView, which uses the app's CircleProgressBar
   * class; the two are looked up and checked separately.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlLoadingDaogou;

  /**
   * Typed LinearLayout despite the tv prefix, so it offers no TextView methods.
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

  /**
   * Only bind calls this, after each lookup has succeeded; no checks happen here.
   */
  private ItemDaogourenwuwangchengqingkuangBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull ImageView imgNoData,
      @NonNull LinearLayout llDaogou, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout rlLoadingDaogou, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvGuidAreal, @NonNull TextView tvGuidTotal, @NonNull TextView tvGuidUndone,
      @NonNull TextView tvGuidYuqi, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.imgNoData = imgNoData;
    this.llDaogou = llDaogou;
    this.progressCircular = progressCircular;
    this.rlLoadingDaogou = rlLoadingDaogou;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvGuidAreal = tvGuidAreal;
    this.tvGuidTotal = tvGuidTotal;
    this.tvGuidUndone = tvGuidUndone;
    this.tvGuidYuqi = tvGuidYuqi;
    this.tvName = tvName;
  }

  /**
   * Returns the LinearLayout that bind was given, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaogourenwuwangchengqingkuangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaogourenwuwangchengqingkuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root rather than parent; a
    // non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.item_daogourenwuwangchengqingkuang, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks only among descendants of rootView, and the final cast requires
   * rootView to be a LinearLayout.
   */
  @NonNull
  public static ItemDaogourenwuwangchengqingkuangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so a null result leaves it pointing at the view that failed.
      // Example: if progress_circular is the first one missing, the break happens with id equal to
      // R.id.progress_circular and the seven lookups after it are skipped.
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

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rl_loading_daogou;
      RelativeLayout rlLoadingDaogou = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingDaogou == null) {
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

      // Reached only when all 11 views were found.
      return new ItemDaogourenwuwangchengqingkuangBinding((LinearLayout) rootView,
          colorProgressView, imgNoData, llDaogou, progressCircular, rlLoadingDaogou, tvDaogouDetail,
          tvGuidAreal, tvGuidTotal, tvGuidUndone, tvGuidYuqi, tvName);
    }
    // id holds the resource of the failed lookup and becomes a name such as
    // com.galronex.f8laike:id/tv_name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind creates no binding; callers get this exception rather than a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
