/*
 * Binds VipListActivity's annotated fields to views in its layout and routes clicks on four views
 * to its onClick. The constructor looks up each required view by id, casts it to the field's type
 * and, for clickable views, installs a debouncing listener while keeping the view in a field of
 * its own. unbind later nulls the activity's fields and detaches those listeners, and it may run
 * only once per binding.
 */
package com.galronex.f8laike.view.activity.parent;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VipListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and uses that null to detect a second call.
   */
  private VipListActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f0903a4;

  private View view7f090509;

  private View view7f0903a5;

  private View view7f090779;

  public VipListActivity_ViewBinding(VipListActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VipListActivity_ViewBinding(final VipListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the text
    // names the field for that error message.
    target.rcvVip = Utils.findRequiredViewAsType(source, R.id.rcv_vip, "field 'rcvVip'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close_choose, "field 'llClose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_vip, "field 'llAddVip' and method 'onClick'");
    target.llAddVip = Utils.castView(view, R.id.ll_add_vip, "field 'llAddVip'", LinearLayout.class);
    view7f0903a4 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_saixuan, "field 'llVipCondition' and method 'onClick'");
    target.llVipCondition = Utils.castView(view, R.id.ll_vip_saixuan, "field 'llVipCondition'", LinearLayout.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_vip_choose, "field 'llAddVipChoose' and method 'onClick'");
    target.llAddVipChoose = Utils.castView(view, R.id.ll_add_vip_choose, "field 'llAddVipChoose'", LinearLayout.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.center_rl_choose, "field 'chooseLayout'", RelativeLayout.class);
    target.rLayout = Utils.findRequiredViewAsType(source, R.id.center_rl, "field 'rLayout'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleName_choose, "field 'titleTV'", TextView.class);
    // The back button has no field in the activity, only the click handler, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.titleBack_choose, "method 'onClick'");
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipListActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvVip = null;
    target.editText = null;
    target.llClose = null;
    target.llAddVip = null;
    target.llVipCondition = null;
    target.llAddVipChoose = null;
    target.refreshLayout = null;
    target.chooseLayout = null;
    target.rLayout = null;
    target.titleTV = null;

    // Removing the listeners stops these views from holding handlers that reference the activity.
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
  }
}
