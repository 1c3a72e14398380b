/*
 * Connects the data-permission screen to its layout. It stores the view pager, the tab indicator
 * and the keyword field in the activity. It sends clicks on both the save view and the search view
 * to the activity's single onClick, which tells them apart by view id. unbind clears the fields
 * and detaches both listeners.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorizationDataActivity_ViewBinding implements Unbinder {
  private AuthorizationDataActivity target;

  /**
   * Both click views are kept in fields so that unbind can remove their listeners later.
   */
  private View view993;

  private View view6bd;

  @UiThread
  public AuthorizationDataActivity_ViewBinding(AuthorizationDataActivity target) {
    // Searches from the decor view, so every required id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationDataActivity_ViewBinding(final AuthorizationDataActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or its view is not a CustomViewPager, so a wrong layout fails at
    // bind time instead of at first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view993 = view;
    // The debouncing listener drops quick repeat taps, which stops one tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Search uses the same onClick method as save, and that method checks R.id.tv_search to run a
    // search instead of a save.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view6bd = view;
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
    AuthorizationDataActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.editText = null;

    view993.setOnClickListener(null);
    view993 = null;
    view6bd.setOnClickListener(null);
    view6bd = null;
  }
}
