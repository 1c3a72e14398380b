/*
 * Binds eight clickable views of a StaticMeauActivity to its single onClick handler and releases
 * them again. The constructor looks up each id in the source view, keeps the view in a field and
 * wraps target.onClick in a DebouncingOnClickListener. unbind clears target, removes every
 * listener and nulls every field, and may run only once per binding.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

/**
 * Holds the target and the eight bound views so that unbind can detach exactly what the
 * constructor attached.
 */
public class StaticMeauActivity_ViewBinding implements Unbinder {
  private StaticMeauActivity target;

  private View llCaidan;

  private View llShuju;

  private View llJiage;

  private View llMb;

  private View llJiageDj;

  private View llBaobiao;

  private View llDoc;

  private View llCbjgxd;

  /**
   * Searches the whole window through the decor view, so the ids may sit anywhere in the
   * activity's layout.
   */
  public StaticMeauActivity_ViewBinding(StaticMeauActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaticMeauActivity_ViewBinding(final StaticMeauActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent from source, so a layout missing any of the eight ids fails at bind time rather than
    // on the first click.
    view = Utils.findRequiredView(source, R.id.ll_caidan, "method 'onClick'");
    llCaidan = view;
    // The debouncing wrapper drops clicks that arrive before the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shuju, "method 'onClick'");
    llShuju = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiage, "method 'onClick'");
    llJiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mb, "method 'onClick'");
    llMb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiage_dj, "method 'onClick'");
    llJiageDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baobiao, "method 'onClick'");
    llBaobiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doc, "method 'onClick'");
    llDoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cbjgxd, "method 'onClick'");
    llCbjgxd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on target, so the activity is no
    // longer reachable from its views.
    llCaidan.setOnClickListener(null);
    llCaidan = null;
    llShuju.setOnClickListener(null);
    llShuju = null;
    llJiage.setOnClickListener(null);
    llJiage = null;
    llMb.setOnClickListener(null);
    llMb = null;
    llJiageDj.setOnClickListener(null);
    llJiageDj = null;
    llBaobiao.setOnClickListener(null);
    llBaobiao = null;
    llDoc.setOnClickListener(null);
    llDoc = null;
    llCbjgxd.setOnClickListener(null);
    llCbjgxd = null;
  }
}
