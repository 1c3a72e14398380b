/*
 * Wires PutOnRecordActivity's views and click handling from a root view using ButterKnife helpers.
 * The constructor looks up each id and assigns it to the activity's field of the expected type. It
 * then attaches one debouncing listener per clickable id; every listener calls target.onClick, so
 * the activity tells the clicks apart by view id. unbind reverses all of this: it drops the
 * target, nulls every field and detaches each listener. It may run only once per binding.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PutOnRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PutOnRecordActivity target;

  /**
   * view7b7 through viewb3d keep the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view7b7;

  private View viewd3a;

  private View view854;

  private View view64d;

  private View viewe6b;

  private View view6e1;

  private View viewa61;

  private View view8cc;

  private View view343;

  private View viewb3d;

  @UiThread
  public PutOnRecordActivity_ViewBinding(PutOnRecordActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window, including the drawer.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutOnRecordActivity_ViewBinding(final PutOnRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or has another view
    // type. A layout that loses one of these ids therefore fails at binding time instead of
    // leaving a null field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'edtAddress'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edtName'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'edtTelephone'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPhone'", EditText.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.etSelectPrice = Utils.findRequiredViewAsType(source, R.id.et_select_price, "field 'etSelectPrice'", TextView.class);
    target.llNameRec = Utils.findRequiredViewAsType(source, R.id.ll_name_rec, "field 'llNameRec'", LinearLayout.class);
    target.llCodeRec = Utils.findRequiredViewAsType(source, R.id.ll_code_rec, "field 'llCodeRec'", LinearLayout.class);
    target.tvNameRec = Utils.findRequiredViewAsType(source, R.id.tv_name_recommend, "field 'tvNameRec'", TextView.class);
    target.tvCodeRec = Utils.findRequiredViewAsType(source, R.id.tv_code_recommend, "field 'tvCodeRec'", TextView.class);
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    target.tvNameDo = Utils.findRequiredViewAsType(source, R.id.tv_name_do, "field 'tvNameDo'", TextView.class);
    target.tvCodeDo = Utils.findRequiredViewAsType(source, R.id.tv_code_do, "field 'tvCodeDo'", TextView.class);
    target.llKhYdm = Utils.findRequiredViewAsType(source, R.id.ll_kh_ydm, "field 'llKhYdm'", LinearLayout.class);
    target.llChannel = Utils.findRequiredViewAsType(source, R.id.ll_channel, "field 'llChannel'", LinearLayout.class);
    target.etSourceCode = Utils.findRequiredViewAsType(source, R.id.et_source_code, "field 'etSourceCode'", EditText.class);
    target.etSourceZjf = Utils.findRequiredViewAsType(source, R.id.et_source_zjf, "field 'etSourceZjf'", EditText.class);
    target.etSourceBz1 = Utils.findRequiredViewAsType(source, R.id.et_source_bz1, "field 'etSourceBz1'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.refreshTipLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshTipLayout'", RefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Click-only views are found without a type check, since they only need a listener.
    view = Utils.findRequiredView(source, R.id.ll_add_discount, "method 'onClick'");
    view7b7 = view;
    // The debouncing listener suppresses a second click that arrives right after the first, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewd3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    view854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_price, "method 'onClick'");
    view64d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_channel is bound to llChannel above and also gets a click listener here; both lookups
    // return the same view.
    view = Utils.findRequiredView(source, R.id.ll_channel, "method 'onClick'");
    viewe6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view6e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onClick'");
    viewa61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salesman, "method 'onClick'");
    view8cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    view343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable id; after it the constructor returns with every field and
    // listener in place.
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    viewb3d = view;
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
    PutOnRecordActivity target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity even if a later
    // line throws.
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.drawerLayout = null;
    target.editText = null;
    target.tvChannel = null;
    target.edtAddress = null;
    target.edtName = null;
    target.edtCode = null;
    target.edtTelephone = null;
    target.edtPhone = null;
    target.tvDiscount = null;
    target.tvType = null;
    target.tvRegion = null;
    target.etSelectPrice = null;
    target.llNameRec = null;
    target.llCodeRec = null;
    target.tvNameRec = null;
    target.tvCodeRec = null;
    target.tvSalesman = null;
    target.tvNameDo = null;
    target.tvCodeDo = null;
    target.llKhYdm = null;
    target.llChannel = null;
    target.etSourceCode = null;
    target.etSourceZjf = null;
    target.etSourceBz1 = null;
    target.radioGroup = null;
    target.rcvResult = null;
    target.refreshTipLayout = null;
    target.tvTitle = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity through their anonymous listeners.
    view7b7.setOnClickListener(null);
    view7b7 = null;
    viewd3a.setOnClickListener(null);
    viewd3a = null;
    view854.setOnClickListener(null);
    view854 = null;
    view64d.setOnClickListener(null);
    view64d = null;
    viewe6b.setOnClickListener(null);
    viewe6b = null;
    view6e1.setOnClickListener(null);
    view6e1 = null;
    viewa61.setOnClickListener(null);
    viewa61 = null;
    view8cc.setOnClickListener(null);
    view8cc = null;
    view343.setOnClickListener(null);
    view343 = null;
    viewb3d.setOnClickListener(null);
    viewb3d = null;
  }
}
