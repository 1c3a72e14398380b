/*
 * Binds the distribution detail layout's views to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by id and builds the
 * holder, or throws naming the first id it cannot find. The root serves both as getRoot's result
 * and as the llOut field, so the layout's top-level view must be a RelativeLayout.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FragmentDistributionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RecyclerView rvDistribution;

  @NonNull
  public final TextView tvNoData;

  private FragmentDistributionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llOut,
      @NonNull RecyclerView rvDistribution, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llOut = llOut;
    this.rvDistribution = rvDistribution;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. Adding happens below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_distribution_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributionDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out with id still holding the id that failed.
    // For example, if ll_content is found but rv_distribution is not, the message names
    // rv_distribution and tv_no_data is never searched.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // There is no lookup here: llOut is the root itself, cast. A root that is not a
      // RelativeLayout therefore fails with ClassCastException rather than the missing-view
      // message.
      RelativeLayout llOut = (RelativeLayout) rootView;

      id = R.id.rv_distribution;
      RecyclerView rvDistribution = ViewBindings.findChildViewById(rootView, id);
      if (rvDistribution == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentDistributionDetailBinding((RelativeLayout) rootView, llContent, llOut,
          rvDistribution, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
