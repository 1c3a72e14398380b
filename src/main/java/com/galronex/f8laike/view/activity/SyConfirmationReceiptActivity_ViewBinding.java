/*
 * Binds nine view fields of SyConfirmationReceiptActivity and routes clicks on tv_tijiao and
 * titleBack to the activity's onClick. It keeps both clicked views so that unbind can detach their
 * listeners after clearing the fields.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SyConfirmationReceiptActivity_ViewBinding implements Unbinder {
  private SyConfirmationReceiptActivity target;

  /**
   * Kept only so unbind can remove the listener; titleBackView below serves the same purpose.
   */
  private View tvTijiaoView;

  private View titleBackView;

  public SyConfirmationReceiptActivity_ViewBinding(SyConfirmationReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyConfirmationReceiptActivity_ViewBinding(final SyConfirmationReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The tv_tijiao view is looked up once and used both for the tvTijiao field and for the click
    // listener, so the field and the handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-arms, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGuid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'tvGuid'", TextView.class);
    target.tvYingShouJe = Utils.findRequiredViewAsType(source, R.id.tv_yingshou_je, "field 'tvYingShouJe'", TextView.class);
    target.tvShiShou = Utils.findRequiredViewAsType(source, R.id.tv_shishou, "field 'tvShiShou'", TextView.class);
    target.tvZhaolin = Utils.findRequiredViewAsType(source, R.id.tv_zhaolin, "field 'tvZhaolin'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.rcvPayType = Utils.findRequiredViewAsType(source, R.id.rcv_pay_type, "field 'rcvPayType'", RecyclerView.class);
    target.rcvPayDetail = Utils.findRequiredViewAsType(source, R.id.rcv_pay_detail, "field 'rcvPayDetail'", RecyclerView.class);
    // titleBack gets a listener but no field, so the activity can reach it only through the View
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.titleBack, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SyConfirmationReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTijiao = null;
    target.tvGuid = null;
    target.tvYingShouJe = null;
    target.tvShiShou = null;
    target.tvZhaolin = null;
    target.tvAll = null;
    target.rcvPayType = null;
    target.rcvPayDetail = null;

    // Removing the listeners stops these views from calling onClick on an activity whose bindings
    // are gone.
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
