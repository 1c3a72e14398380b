/*
 * Binds the item_vip_store layout: a LinearLayout root with one ImageView, one LinearLayout and
 * nine TextViews, each exposed as a final field. inflate creates the tree from the layout resource
 * and delegates to bind. bind looks up the eleven children in a fixed order, throws on the first
 * one that is absent, and otherwise constructs the holder. The holder keeps only references, and
 * any data shown in these views is set by whoever uses the binding.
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

public final class ItemVipStoreBinding implements ViewBinding {
  /**
   * Root view the constructor receives from bind's cast. It must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiangzhang;

  /**
   * A LinearLayout child, looked up under ll_top and held separately from the root.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvBqczds;

  @NonNull
  public final TextView tvBqxfds;

  @NonNull
  public final TextView tvCzl;

  @NonNull
  public final TextView tvJf;

  /**
   * tv_line is bound as a TextView here; the same id also appears in item_visit_type_layout, each
   * lookup scoped to its own root.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRetailChengjiao;

  @NonNull
  public final TextView tvRetailPingjunzhekou;

  @NonNull
  public final TextView tvRetailShaoshoushuliang;

  /**
   * Private constructor, so a holder cannot exist with a missing view; bind is the sole caller.
   */
  private ItemVipStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgJiangzhang,
      @NonNull LinearLayout llTop, @NonNull TextView tvBqczds, @NonNull TextView tvBqxfds,
      @NonNull TextView tvCzl, @NonNull TextView tvJf, @NonNull TextView tvLine,
      @NonNull TextView tvName, @NonNull TextView tvRetailChengjiao,
      @NonNull TextView tvRetailPingjunzhekou, @NonNull TextView tvRetailShaoshoushuliang) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.llTop = llTop;
    this.tvBqczds = tvBqczds;
    this.tvBqxfds = tvBqxfds;
    this.tvCzl = tvCzl;
    this.tvJf = tvJf;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvRetailChengjiao = tvRetailChengjiao;
    this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
    this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
  }

  /**
   * Returns the LinearLayout root captured at bind time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The result is detached, and the root's layout_
    // attributes stay unapplied until it gets a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params; the optional attach
    // below is explicit.
    View root = inflater.inflate(R.layout.item_vip_store, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind a view tree that was inflated elsewhere, as long as all eleven ids exist beneath it
   * and its root is a LinearLayout.
   */
  @NonNull
  public static ItemVipStoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Each step overwrites id just before searching, which lets the shared error path after the
    // block report exactly which lookup failed.
    missingId: {
      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_bqczds;
      TextView tvBqczds = ViewBindings.findChildViewById(rootView, id);
      if (tvBqczds == null) {
        break missingId;
      }

      id = R.id.tv_bqxfds;
      TextView tvBqxfds = ViewBindings.findChildViewById(rootView, id);
      if (tvBqxfds == null) {
        break missingId;
      }

      id = R.id.tv_czl;
      TextView tvCzl = ViewBindings.findChildViewById(rootView, id);
      if (tvCzl == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // tv_name is searched only under this root, so other layouts that also use tv_name do not
      // interfere.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_retail_chengjiao;
      TextView tvRetailChengjiao = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailChengjiao == null) {
        break missingId;
      }

      id = R.id.tv_retail_pingjunzhekou;
      TextView tvRetailPingjunzhekou = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPingjunzhekou == null) {
        break missingId;
      }

      id = R.id.tv_retail_shaoshoushuliang;
      TextView tvRetailShaoshoushuliang = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailShaoshoushuliang == null) {
        break missingId;
      }

      // Only reached after eleven successful lookups; the cast is the last point at which bind can
      // fail.
      return new ItemVipStoreBinding((LinearLayout) rootView, imgJiangzhang, llTop, tvBqczds,
          tvBqxfds, tvCzl, tvJf, tvLine, tvName, tvRetailChengjiao, tvRetailPingjunzhekou,
          tvRetailShaoshoushuliang);
    }
    // Converts the failing integer id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing id. If tv_czl and tv_jf were both absent, the
    // message would mention tv_czl alone, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
