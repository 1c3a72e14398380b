/*
 * Wires AllotCollectActivity to its layout: the pager and indicator views go into the activity's
 * fields. Clicks on the query icon, the settings icon and the drawer's cancel and confirm views
 * all go to the activity's single onClick, which switches on the view id. unbind clears those
 * fields and listeners and may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllotCollectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private AllotCollectActivity target;

  private View imgQueryConditionsView;

  private View imgSettingView;

  private View tvDrawCancelView;

  private View tvDrawEnsureView;

  public AllotCollectActivity_ViewBinding(AllotCollectActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AllotCollectActivity_ViewBinding(final AllotCollectActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // A required lookup throws if the id is absent, so the layout must contain all four clickable
    // views as well as the pager and indicator.
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    tvDrawCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    tvDrawEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllotCollectActivity target = this.target;
    // Reading then nulling the target makes repeated unbinding fail immediately rather than act on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Detaching each listener before dropping the reference removes the captured activity from the
    // views, so they no longer keep it alive.
    imgQueryConditionsView.setOnClickListener(null);
    imgQueryConditionsView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    tvDrawCancelView.setOnClickListener(null);
    tvDrawCancelView = null;
    tvDrawEnsureView.setOnClickListener(null);
    tvDrawEnsureView = null;
  }
}
