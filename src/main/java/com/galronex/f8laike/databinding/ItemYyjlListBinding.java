/*
 * Binds the four TextViews of the item_yyjl_list layout under its LinearLayout root. Both inflate
 * overloads route through bind. bind looks up tv_act_name, tv_yy_hdmc, tv_yy_hdsj and tv_yy_hdzt
 * in that order, and the first absent id ends the search with a NullPointerException naming it. An
 * instance exists only when all four views were found.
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

public final class ItemYyjlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvYyHdmc;

  @NonNull
  public final TextView tvYyHdsj;

  @NonNull
  public final TextView tvYyHdzt;

  /**
   * Private; only bind constructs instances, after each view has been checked against null.
   */
  private ItemYyjlListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActName,
      @NonNull TextView tvYyHdmc, @NonNull TextView tvYyHdsj, @NonNull TextView tvYyHdzt) {
    this.rootView = rootView;
    this.tvActName = tvActName;
    this.tvYyHdmc = tvYyHdmc;
    this.tvYyHdsj = tvYyHdsj;
    this.tvYyHdzt = tvYyHdzt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYyjlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYyjlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; attachment follows
    // separately.
    View root = inflater.inflate(R.layout.item_yyjl_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYyjlListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if tv_act_name and tv_yy_hdmc are present but tv_yy_hdsj is not, id ends as
    // R.id.tv_yy_hdsj, and tv_yy_hdzt is never searched.
    missingId: {
      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_yy_hdmc;
      TextView tvYyHdmc = ViewBindings.findChildViewById(rootView, id);
      if (tvYyHdmc == null) {
        break missingId;
      }

      id = R.id.tv_yy_hdsj;
      TextView tvYyHdsj = ViewBindings.findChildViewById(rootView, id);
      if (tvYyHdsj == null) {
        break missingId;
      }

      id = R.id.tv_yy_hdzt;
      TextView tvYyHdzt = ViewBindings.findChildViewById(rootView, id);
      if (tvYyHdzt == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a LinearLayout, even though all
      // four children were found.
      return new ItemYyjlListBinding((LinearLayout) rootView, tvActName, tvYyHdmc, tvYyHdsj,
          tvYyHdzt);
    }
    // Maps the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
