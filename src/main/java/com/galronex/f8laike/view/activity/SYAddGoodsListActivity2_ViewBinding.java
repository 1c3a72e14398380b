/*
 * Connects SYAddGoodsListActivity2's view fields and click handling to its layout. The constructor
 * looks up each required view by id in the window's decor view or a given root. It stores the
 * views in the activity's fields and routes taps on six views to the activity's onClick through
 * debouncing listeners. unbind undoes all of this once: it clears the activity's fields and
 * detaches those six listeners.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SYAddGoodsListActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value to detect a second
   * call.
   */
  private SYAddGoodsListActivity2 target;

  /**
   * These six views are kept only so unbind can remove their click listeners. Some, such as
   * tv_finish, have no field in the activity.
   */
  private View tvSearchMoreView;

  private View tvFinishView;

  private View llGoodsCarView;

  private View llNewGoodsView;

  private View tvScanView;

  private View llGoodsSortView;

  @UiThread
  public SYAddGoodsListActivity2_ViewBinding(SYAddGoodsListActivity2 target) {
    // Without an explicit root, ids are resolved against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SYAddGoodsListActivity2_ViewBinding(final SYAddGoodsListActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type. The quoted
    // description appears only in that error.
    target.hRecyclerView = Utils.findRequiredViewAsType(source, R.id.h_rcyclerview, "field 'hRecyclerView'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvAllKuan = Utils.findRequiredViewAsType(source, R.id.tv_all_kuan, "field 'tvAllKuan'", TextView.class);
    target.tvAllJe = Utils.findRequiredViewAsType(source, R.id.tv_all_je, "field 'tvAllJe'", TextView.class);
    // tv_search_more is both stored as a field and given a click listener, so it is looked up once
    // and reused for both.
    view = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onClick'");
    target.tvSearchMore = Utils.castView(view, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
    tvSearchMoreView = view;
    // Taps go through a debouncing listener, so rapid repeat taps are filtered before reaching the
    // shared onClick, which tells views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_finish needs only a click handler, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_car, "method 'onClick'");
    llGoodsCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_goods, "method 'onClick'");
    llNewGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_sort, "method 'onClick'");
    llGoodsSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SYAddGoodsListActivity2 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView = null;
    target.rcvGoods = null;
    target.refreshLayout = null;
    target.editText = null;
    target.tvAllCount = null;
    target.tvAllKuan = null;
    target.tvAllJe = null;
    target.tvSearchMore = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    tvSearchMoreView.setOnClickListener(null);
    tvSearchMoreView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llGoodsCarView.setOnClickListener(null);
    llGoodsCarView = null;
    llNewGoodsView.setOnClickListener(null);
    llNewGoodsView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    llGoodsSortView.setOnClickListener(null);
    llGoodsSortView = null;
  }
}
