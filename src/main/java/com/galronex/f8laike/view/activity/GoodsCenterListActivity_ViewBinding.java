/*
 * Binds the views of a GoodsCenterListActivity from a root view and routes clicks on six of them
 * to the activity's single onClick method. The constructor fills the activity's typed view fields
 * and keeps its own references to each clickable view. It attaches a debounced listener to each of
 * those views. unbind reverses all of this and may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsCenterListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set back to null in unbind, and that null is how a
   * second unbind is detected.
   */
  private GoodsCenterListActivity target;

  /**
   * References to the clickable views are kept here so unbind can detach their listeners,
   * including the three views that have no field on the activity.
   */
  private View tvSearchMoreView;

  private View ivSearchCancelView;

  private View ivGoodsSortView;

  private View tvQueryConditionsView;

  private View tvScanView;

  private View ivSearchBtnView;

  public GoodsCenterListActivity_ViewBinding(GoodsCenterListActivity target) {
    // Uses the window's decor view as the root, so the id lookups below search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCenterListActivity_ViewBinding(final GoodsCenterListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description is used in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtText'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onClick'");
    target.tvSearchMore = Utils.castView(view, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
    tvSearchMoreView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession. All six
    // listeners call the same target.onClick, so the activity tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivSearchCancel' and method 'onClick'");
    target.ivSearchCancel = Utils.castView(view, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
    ivSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_sort, "field 'ivGoodsSort' and method 'onClick'");
    target.ivGoodsSort = Utils.castView(view, R.id.iv_goods_sort, "field 'ivGoodsSort'", ImageView.class);
    ivGoodsSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three views are bound only for clicks, with no activity field, so only the local
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.tv_queryconditions, "method 'onClick'");
    tvQueryConditionsView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onClick'");
    ivSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCenterListActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.edtText = null;
    target.tvTime = null;
    target.tvSearchMore = null;
    target.ivSearchCancel = null;
    target.ivGoodsSort = null;

    // Clearing each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    tvSearchMoreView.setOnClickListener(null);
    tvSearchMoreView = null;
    ivSearchCancelView.setOnClickListener(null);
    ivSearchCancelView = null;
    ivGoodsSortView.setOnClickListener(null);
    ivGoodsSortView = null;
    tvQueryConditionsView.setOnClickListener(null);
    tvQueryConditionsView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
  }
}
