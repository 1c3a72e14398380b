/*
 * Holds typed references to the goods analysis list layout's views: two radio buttons and their
 * group, two RecyclerViews, a SmartRefreshLayout, a RelativeLayout and two TextViews. inflate
 * builds the view tree and passes its root to bind. bind checks all nine ids in a fixed order and
 * either returns a holder whose every field is non-null or throws naming the first absent id.
 * Callers read the public fields directly; getRoot gives the LinearLayout that heads the tree.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGoodsAnalysisListBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to LinearLayout. It is kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCategory;

  @NonNull
  public final RadioButton radioSingle;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvKcs;

  @NonNull
  public final TextView tvZks;

  private FragmentGoodsAnalysisListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCategory, @NonNull RadioButton radioSingle,
      @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcvFilter,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvKcs, @NonNull TextView tvZks) {
    this.rootView = rootView;
    this.radioCategory = radioCategory;
    this.radioSingle = radioSingle;
    this.radiogroup = radiogroup;
    this.rcvFilter = rcvFilter;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.tvKcs = tvKcs;
    this.tvZks = tvZks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsAnalysisListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attachToRoot is false. The
    // addView below then does the attaching, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods_analysis_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsAnalysisListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed.
    // Lookups run in the order the fields are declared; if both radio_single and tv_kcs are
    // missing, the message names radio_single, since it is checked first.
    missingId: {
      id = R.id.radio_category;
      RadioButton radioCategory = ViewBindings.findChildViewById(rootView, id);
      if (radioCategory == null) {
        break missingId;
      }

      id = R.id.radio_single;
      RadioButton radioSingle = ViewBindings.findChildViewById(rootView, id);
      if (radioSingle == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rcv_filter;
      RecyclerView rcvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilter == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout comes from the scwang library. findChildViewById's generic result is
      // cast to it on assignment, so a view with this id but another class throws
      // ClassCastException instead of the missing-view message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_kcs;
      TextView tvKcs = ViewBindings.findChildViewById(rootView, id);
      if (tvKcs == null) {
        break missingId;
      }

      id = R.id.tv_zks;
      TextView tvZks = ViewBindings.findChildViewById(rootView, id);
      if (tvZks == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null. The cast requires the
      // layout's top-level view to be a LinearLayout.
      return new FragmentGoodsAnalysisListBinding((LinearLayout) rootView, radioCategory,
          radioSingle, radiogroup, rcvFilter, rcvHistoryCarType, refreshLayout, relativeLayout,
          tvKcs, tvZks);
    }
    // getResourceName turns the numeric id into its package:type/name form. A missing tv_zks is
    // therefore reported by its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
