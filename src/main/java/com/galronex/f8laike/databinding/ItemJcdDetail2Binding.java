/*
 * Binds the item_jcd_detail2 layout to ten child views: an ImageFilterView and nine TextViews
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up each
 * view by ID in a fixed order, and either builds the binding with all ten or throws
 * NullPointerException naming the first ID it could not find. Nothing here writes text or images;
 * it only gathers the references for other code to fill.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemJcdDetail2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; callers get it through getRoot to place it on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageFilterView, so bind's lookup for img_goods yields this subclass rather than a
   * plain ImageView.
   */
  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final TextView tvCkj;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDj;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvJcSl;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvWym;

  @NonNull
  public final TextView tvYtSl;

  @NonNull
  public final TextView tvZk;

  /**
   * Reached only through bind once all ten views are found. Nine parameters share the TextView
   * type, so only their position keeps, for example, tvJcSl and tvYtSl from being swapped.
   */
  private ItemJcdDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgGoods, @NonNull TextView tvCkj, @NonNull TextView tvColor,
      @NonNull TextView tvDj, @NonNull TextView tvGoodName, @NonNull TextView tvJcSl,
      @NonNull TextView tvMoney, @NonNull TextView tvWym, @NonNull TextView tvYtSl,
      @NonNull TextView tvZk) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.tvCkj = tvCkj;
    this.tvColor = tvColor;
    this.tvDj = tvDj;
    this.tvGoodName = tvGoodName;
    this.tvJcSl = tvJcSl;
    this.tvMoney = tvMoney;
    this.tvWym = tvWym;
    this.tvYtSl = tvYtSl;
    this.tvZk = tvZk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJcdDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJcdDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the item's own root; attaching,
    // if requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.item_jcd_detail2, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJcdDetail2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from img_goods to tv_zk, and each stores its ID in id first, so a break leaves
    // id on the first absent view. With tv_money and tv_zk both missing, only tv_money is
    // reported.
    missingId: {
      id = R.id.img_goods;
      // findChildViewById returns null rather than throwing when nothing beneath rootView has this
      // ID, which the check below depends on.
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tv_ckj;
      TextView tvCkj = ViewBindings.findChildViewById(rootView, id);
      if (tvCkj == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_dj;
      TextView tvDj = ViewBindings.findChildViewById(rootView, id);
      if (tvDj == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_jc_sl;
      TextView tvJcSl = ViewBindings.findChildViewById(rootView, id);
      if (tvJcSl == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_wym;
      TextView tvWym = ViewBindings.findChildViewById(rootView, id);
      if (tvWym == null) {
        break missingId;
      }

      id = R.id.tv_yt_sl;
      TextView tvYtSl = ViewBindings.findChildViewById(rootView, id);
      if (tvYtSl == null) {
        break missingId;
      }

      id = R.id.tv_zk;
      TextView tvZk = ViewBindings.findChildViewById(rootView, id);
      if (tvZk == null) {
        break missingId;
      }

      // Every lookup succeeded, so all fields are non-null. The cast requires a LinearLayout root
      // and throws ClassCastException otherwise.
      return new ItemJcdDetail2Binding((LinearLayout) rootView, imgGoods, tvCkj, tvColor, tvDj,
          tvGoodName, tvJcSl, tvMoney, tvWym, tvYtSl, tvZk);
    }
    // Resolves id to its resource name, for example one ending in id/tv_wym, so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
