/*
 * Binds the detail screen's views into the fields of CustomDetailActivity and later clears them.
 * The one-argument constructor passes the activity's window decor view to the two-argument one,
 * which looks up each view by id under that root, checks its type and stores it in the matching
 * field. After unbind the fields are null, and a second unbind call throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value is how a repeated unbind
   * is detected.
   */
  private CustomDetailActivity target;

  /**
   * The decor view is the top of the window's view tree, so every view in the activity's layout
   * can be found from it.
   */
  public CustomDetailActivity_ViewBinding(CustomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomDetailActivity_ViewBinding(CustomDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // text is used only in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvKeHuDaima = Utils.findRequiredViewAsType(source, R.id.tv_whole_fahuochengben, "field 'tvKeHuDaima'", TextView.class);
    target.tvKeHuMingCheng = Utils.findRequiredViewAsType(source, R.id.tv_whole_lirun, "field 'tvKeHuMingCheng'", TextView.class);
    target.tvTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_whole_tongbi2, "field 'tvTelPhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_whole_huanbi2, "field 'tvPhone'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_whole_lirunlv, "field 'tvLinkMan'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvYeWuYuan = Utils.findRequiredViewAsType(source, R.id.tv_yewuyuan, "field 'tvYeWuYuan'", TextView.class);
    target.tvCreateFile = Utils.findRequiredViewAsType(source, R.id.tv_create_file, "field 'tvCreateFile'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDetailActivity target = this.target;
    // Unbind may run only once per binding; the second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping views alive after its layout is gone.
    target.viewPager = null;
    target.magicIndicator = null;
    target.tvKeHuDaima = null;
    target.tvKeHuMingCheng = null;
    target.tvTelPhone = null;
    target.tvPhone = null;
    target.tvLinkMan = null;
    target.tvAddress = null;
    target.tvYeWuYuan = null;
    target.tvCreateFile = null;
    target.tvNote = null;
  }
}
