/*
 * Binds SYAddGoodsListActivity's layout views to its fields and sends taps on eight views to its
 * onClick. Construction looks up every required id in the decor view or a given root. It assigns
 * ten activity fields and installs a debouncing click listener on each clickable view, keeping a
 * reference to that view. unbind can run once. It nulls the activity's fields, then removes the
 * eight listeners and drops the kept views, so no view keeps calling the activity afterwards.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SYAddGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private SYAddGoodsListActivity target;

  /**
   * These eight references exist so unbind can detach the listeners; iv_search_btn and four others
   * are clickable without being stored on the activity.
   */
  private View llNewGoodsView;

  private View tvSearchMoreView;

  private View ivSearchCancelView;

  private View tvFinishView;

  private View llGoodsCarView;

  private View ivSearchBtnView;

  private View tvScanView;

  private View llGoodsSortView;

  @UiThread
  public SYAddGoodsListActivity_ViewBinding(SYAddGoodsListActivity target) {
    // The single-argument form resolves ids against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SYAddGoodsListActivity_ViewBinding(final SYAddGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, naming the field in the message,
    // so a layout change without the matching id fails when the screen opens.
    target.hRecyclerView = Utils.findRequiredViewAsType(source, R.id.h_rcyclerview, "field 'hRecyclerView'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvAllKuan = Utils.findRequiredViewAsType(source, R.id.tv_all_kuan, "field 'tvAllKuan'", TextView.class);
    target.tvAllJe = Utils.findRequiredViewAsType(source, R.id.tv_all_je, "field 'tvAllJe'", TextView.class);
    // ll_new_goods is looked up once, then both cast into the llNewGoods field and kept for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_new_goods, "field 'llNewGoods' and method 'onClick'");
    target.llNewGoods = Utils.castView(view, R.id.ll_new_goods, "field 'llNewGoods'", LinearLayout.class);
    llNewGoodsView = view;
    // Every clickable view sends taps to the same onClick, which receives the tapped View to tell
    // them apart; the debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onClick'");
    target.tvSearchMore = Utils.castView(view, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
    tvSearchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel icon is stored as a field as well as made clickable, so the activity can reach it
    // directly besides handling its taps.
    view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivSearchCancel' and method 'onClick'");
    target.ivSearchCancel = Utils.castView(view, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
    ivSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining clickable views have handlers only, with no matching activity field.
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
    view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onClick'");
    ivSearchBtnView = view;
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
    SYAddGoodsListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, ten in all.
    target.hRecyclerView = null;
    target.rcvGoods = null;
    target.refreshLayout = null;
    target.editText = null;
    target.tvAllCount = null;
    target.tvAllKuan = null;
    target.tvAllJe = null;
    target.llNewGoods = null;
    target.tvSearchMore = null;
    target.ivSearchCancel = null;

    // Each listener is detached before its reference is dropped, so none of these views can call
    // the released activity's onClick.
    llNewGoodsView.setOnClickListener(null);
    llNewGoodsView = null;
    tvSearchMoreView.setOnClickListener(null);
    tvSearchMoreView = null;
    ivSearchCancelView.setOnClickListener(null);
    ivSearchCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llGoodsCarView.setOnClickListener(null);
    llGoodsCarView = null;
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    llGoodsSortView.setOnClickListener(null);
    llGoodsSortView = null;
  }
}
