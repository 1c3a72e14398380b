/*
 * Binds the header_home_one layout, whose root is a LinearLayout, to eleven typed, non-null view
 * fields, one of them a CircleProgressBar. Callers get an instance from inflate, which builds the
 * tree and passes it to bind, or call bind on an existing tree; bind checks the ids in a fixed
 * order and either returns a complete binding or throws naming the first id it could not find. The
 * private constructor only stores references, so no instance can exist with a null field.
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
import com.galronex.f8laike.customview.CircleProgressBar;

public final class HeaderHomeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleProgressBar, so the view with id color_progress_view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleProgressBar colorProgressView;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llStockQuery;

  @NonNull
  public final TextView tvCz;

  @NonNull
  public final TextView tvHyzb;

  @NonNull
  public final TextView tvKdj;

  @NonNull
  public final TextView tvLdl;

  @NonNull
  public final TextView tvNewVip;

  @NonNull
  public final TextView tvShmb;

  @NonNull
  public final TextView tvVipConsumer;

  @NonNull
  public final TextView tvYye;

  /**
   * Parameters follow the same order as the lookups in bind, and bind is the only caller.
   */
  private HeaderHomeOneBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull LinearLayout llSale,
      @NonNull LinearLayout llStockQuery, @NonNull TextView tvCz, @NonNull TextView tvHyzb,
      @NonNull TextView tvKdj, @NonNull TextView tvLdl, @NonNull TextView tvNewVip,
      @NonNull TextView tvShmb, @NonNull TextView tvVipConsumer, @NonNull TextView tvYye) {
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.llSale = llSale;
    this.llStockQuery = llStockQuery;
    this.tvCz = tvCz;
    this.tvHyzb = tvHyzb;
    this.tvKdj = tvKdj;
    this.tvLdl = tvLdl;
    this.tvNewVip = tvNewVip;
    this.tvShmb = tvShmb;
    this.tvVipConsumer = tvVipConsumer;
    this.tvYye = tvYye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-based layout params and is left unattached.
   */
  @NonNull
  public static HeaderHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent makes the addView call below throw a
   * NullPointerException.
   */
  @NonNull
  public static HeaderHomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_home_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.color_progress_view;
      // The generic result is cast to CircleProgressBar when assigned to this local, so a
      // differently typed view under this id throws ClassCastException instead of reaching the
      // null check.
      CircleProgressBar colorProgressView = ViewBindings.findChildViewById(rootView, id);
      if (colorProgressView == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.ll_stock_query;
      LinearLayout llStockQuery = ViewBindings.findChildViewById(rootView, id);
      if (llStockQuery == null) {
        break missingId;
      }

      id = R.id.tv_cz;
      TextView tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      id = R.id.tv_hyzb;
      TextView tvHyzb = ViewBindings.findChildViewById(rootView, id);
      if (tvHyzb == null) {
        break missingId;
      }

      id = R.id.tv_kdj;
      TextView tvKdj = ViewBindings.findChildViewById(rootView, id);
      if (tvKdj == null) {
        break missingId;
      }

      id = R.id.tv_ldl;
      TextView tvLdl = ViewBindings.findChildViewById(rootView, id);
      if (tvLdl == null) {
        break missingId;
      }

      id = R.id.tv_new_vip;
      TextView tvNewVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVip == null) {
        break missingId;
      }

      id = R.id.tv_shmb;
      TextView tvShmb = ViewBindings.findChildViewById(rootView, id);
      if (tvShmb == null) {
        break missingId;
      }

      id = R.id.tv_vip_consumer;
      TextView tvVipConsumer = ViewBindings.findChildViewById(rootView, id);
      if (tvVipConsumer == null) {
        break missingId;
      }

      id = R.id.tv_yye;
      TextView tvYye = ViewBindings.findChildViewById(rootView, id);
      if (tvYye == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view; if only tv_yye were missing, ten
      // lookups would succeed and the break at the last check would leave id equal to R.id.tv_yye
      // for the message.
      return new HeaderHomeOneBinding((LinearLayout) rootView, colorProgressView, llSale,
          llStockQuery, tvCz, tvHyzb, tvKdj, tvLdl, tvNewVip, tvShmb, tvVipConsumer, tvYye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name found from id, so the exception points at one layout
    // entry; ids after the failing one are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
