/*
 * Assigns MarketingFragment's statistics list, title text and title-more icon from views found by
 * id in the given root, and sets those fields back to null on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class MarketingFragment_ViewBinding implements Unbinder {
  private MarketingFragment target;

  public MarketingFragment_ViewBinding(MarketingFragment target, View source) {
    this.target = target;

    // Each lookup needs its id in the layout with a matching view type, or ButterKnife throws
    // while binding.
    target.rcvStatistics = Utils.findRequiredViewAsType(source, R.id.rcv_statistics, "field 'rcvStatistics'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleMore = Utils.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketingFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStatistics = null;
    target.tvTitle = null;
    target.ivTitleMore = null;
  }
}
