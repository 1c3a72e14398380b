/*
 * Connects MemberTransferActivity's viewPager and magicIndicator fields to the views with matching
 * ids under a root view, which defaults to the window's decor view. unbind nulls both fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.galronex.f8laike.view.activity.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberTransferActivity_ViewBinding implements Unbinder {
  private MemberTransferActivity target;

  public MemberTransferActivity_ViewBinding(MemberTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberTransferActivity_ViewBinding(MemberTransferActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MemberTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
  }
}
