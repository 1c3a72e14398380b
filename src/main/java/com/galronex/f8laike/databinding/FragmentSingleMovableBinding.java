/*
 * Binds the fragment_single_movable layout, whose root is a FrameLayout, to fourteen typed fields
 * covering its image, layout and text views. inflate builds the tree and delegates to bind. bind
 * looks up each required id in turn and builds the binding through the private constructor only if
 * all of them resolve. If any lookup fails, bind raises a NullPointerException that carries the
 * resource name of the first id it did not find. Callers get the root from getRoot and the
 * children from the public fields.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FragmentSingleMovableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout llBaseEmpty;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDkdx;

  @NonNull
  public final LinearLayout llJj;

  @NonNull
  public final LinearLayout llPp;

  @NonNull
  public final TextView tvDalei;

  @NonNull
  public final TextView tvJinjia;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvShangshiriqi;

  @NonNull
  public final TextView tvShangshitianshu;

  @NonNull
  public final TextView tvShoujia;

  @NonNull
  public final TextView tvWholeFahuochengben;

  private FragmentSingleMovableBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgGoods, @NonNull LinearLayout llBaseEmpty,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDkdx, @NonNull LinearLayout llJj,
      @NonNull LinearLayout llPp, @NonNull TextView tvDalei, @NonNull TextView tvJinjia,
      @NonNull TextView tvName, @NonNull TextView tvNoData, @NonNull TextView tvShangshiriqi,
      @NonNull TextView tvShangshitianshu, @NonNull TextView tvShoujia,
      @NonNull TextView tvWholeFahuochengben) {
    // Called only from bind after every lookup has succeeded, so none of the fourteen fields
    // assigned here can be null.
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.llBaseEmpty = llBaseEmpty;
    this.llContent = llContent;
    this.llDkdx = llDkdx;
    this.llJj = llJj;
    this.llPp = llPp;
    this.tvDalei = tvDalei;
    this.tvJinjia = tvJinjia;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvShangshiriqi = tvShangshiriqi;
    this.tvShangshitianshu = tvShangshitianshu;
    this.tvShoujia = tvShoujia;
    this.tvWholeFahuochengben = tvWholeFahuochengben;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleMovableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleMovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachToParent true with a null
    // parent throws NullPointerException at addView below, so that combination needs a real
    // parent.
    View root = inflater.inflate(R.layout.fragment_single_movable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleMovableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // All fourteen views are required here, including ll_base_empty and tv_no_data; a layout
    // variant that drops any of them makes bind throw rather than return a partial binding.
    missingId: {
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.ll_base_empty;
      LinearLayout llBaseEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llBaseEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_dkdx;
      LinearLayout llDkdx = ViewBindings.findChildViewById(rootView, id);
      if (llDkdx == null) {
        break missingId;
      }

      id = R.id.ll_jj;
      LinearLayout llJj = ViewBindings.findChildViewById(rootView, id);
      if (llJj == null) {
        break missingId;
      }

      id = R.id.ll_pp;
      LinearLayout llPp = ViewBindings.findChildViewById(rootView, id);
      if (llPp == null) {
        break missingId;
      }

      id = R.id.tv_dalei;
      TextView tvDalei = ViewBindings.findChildViewById(rootView, id);
      if (tvDalei == null) {
        break missingId;
      }

      id = R.id.tv_jinjia;
      TextView tvJinjia = ViewBindings.findChildViewById(rootView, id);
      if (tvJinjia == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_shangshiriqi;
      TextView tvShangshiriqi = ViewBindings.findChildViewById(rootView, id);
      if (tvShangshiriqi == null) {
        break missingId;
      }

      id = R.id.tv_shangshitianshu;
      TextView tvShangshitianshu = ViewBindings.findChildViewById(rootView, id);
      if (tvShangshitianshu == null) {
        break missingId;
      }

      id = R.id.tv_shoujia;
      TextView tvShoujia = ViewBindings.findChildViewById(rootView, id);
      if (tvShoujia == null) {
        break missingId;
      }

      id = R.id.tv_whole_fahuochengben;
      TextView tvWholeFahuochengben = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeFahuochengben == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups passed; the cast still needs the root to be
      // a FrameLayout, or it throws ClassCastException.
      return new FragmentSingleMovableBinding((FrameLayout) rootView, imgGoods, llBaseEmpty,
          llContent, llDkdx, llJj, llPp, tvDalei, tvJinjia, tvName, tvNoData, tvShangshiriqi,
          tvShangshitianshu, tvShoujia, tvWholeFahuochengben);
    }
    // Example: if the first thirteen ids resolve but tv_whole_fahuochengben does not, id holds
    // R.id.tv_whole_fahuochengben and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
