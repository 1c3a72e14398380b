/*
 * Wires PutOnSupplierActivity to its layout. The constructor looks up twenty-four views by id and
 * stores them in the activity's fields, then gives ten more views a click listener that forwards
 * to the activity's single onClick. Those ten click views are also kept in this object's own
 * fields, because unbind needs them again to detach the listeners. Binding has to happen once the
 * activity's content is in place. unbind undoes everything and may be called only once; a second
 * call throws.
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

public class PutOnSupplierActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; a null value marks the binding as already cleared.
   */
  private PutOnSupplierActivity target;

  /**
   * The fields from view343 to view42d each keep one click view found below and are used only by
   * unbind to remove its listener.
   */
  private View view343;

  private View viewb3d;

  private View viewe6b;

  private View viewa61;

  private View view6e1;

  private View view8cc;

  private View view854;

  private View viewd3a;

  private View view64d;

  private View view42d;

  @UiThread
  public PutOnSupplierActivity_ViewBinding(PutOnSupplierActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked for in the
    // whole window; the views are there only after the activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutOnSupplierActivity_ViewBinding(final PutOnSupplierActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing from source or the view is
    // not of the given class. The quoted text names the field in that message, so one absent view
    // stops the whole binding.
    target.refreshTipLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshTipLayout'", RefreshLayout.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tvChannel'", TextView.class);
    // etSelectPrice is matched as a TextView, so the layout may hold a TextView or any subclass of
    // it, such as EditText, under et_select_price.
    target.etSelectPrice = Utils.findRequiredViewAsType(source, R.id.et_select_price, "field 'etSelectPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edtName'", EditText.class);
    target.edtZjf = Utils.findRequiredViewAsType(source, R.id.et_zjf, "field 'edtZjf'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPhone'", EditText.class);
    target.edtTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'edtTelephone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'edtAddress'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    target.tvNameRec = Utils.findRequiredViewAsType(source, R.id.tv_name_recommend, "field 'tvNameRec'", TextView.class);
    target.tvCodeRec = Utils.findRequiredViewAsType(source, R.id.tv_code_recommend, "field 'tvCodeRec'", TextView.class);
    target.tvNameDo = Utils.findRequiredViewAsType(source, R.id.tv_name_do, "field 'tvNameDo'", TextView.class);
    target.tvCodeDo = Utils.findRequiredViewAsType(source, R.id.tv_code_do, "field 'tvCodeDo'", TextView.class);
    target.llNameRec = Utils.findRequiredViewAsType(source, R.id.ll_name_rec, "field 'llNameRec'", LinearLayout.class);
    target.llCodeRec = Utils.findRequiredViewAsType(source, R.id.ll_code_rec, "field 'llCodeRec'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The local view is reused for each click target, so its value is copied into a field right
    // away, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    view343 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has got past the
    // previous debounced tap, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views land in the same target.onClick, so the activity must tell them apart by
        // the id of p0. A new click view needs a branch there as well as a block here.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    viewb3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_channel, "method 'onClick'");
    viewe6b = view;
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
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view6e1 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    view854 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_select_price, "method 'onClick'");
    view64d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount, "method 'onClick'");
    view42d = view;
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
    // The target is read into a local and the field is nulled before any clearing, so a repeated
    // unbind finds null and throws instead of clearing twice.
    PutOnSupplierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references; activity code that reads them after
    // unbind gets null.
    target.refreshTipLayout = null;
    target.rcvResult = null;
    target.drawerLayout = null;
    target.editText = null;
    target.radioGroup = null;
    target.tvChannel = null;
    target.etSelectPrice = null;
    target.tvDiscount = null;
    target.edtName = null;
    target.edtZjf = null;
    target.edtPhone = null;
    target.edtTelephone = null;
    target.edtAddress = null;
    target.edtCode = null;
    target.tvRegion = null;
    target.tvType = null;
    target.tvSalesman = null;
    target.tvNameRec = null;
    target.tvCodeRec = null;
    target.tvNameDo = null;
    target.tvCodeDo = null;
    target.llNameRec = null;
    target.llCodeRec = null;
    target.tvTitle = null;

    // Each listener captures target, so it is removed before the field is nulled; otherwise a
    // click after unbind would still call onClick on the activity.
    view343.setOnClickListener(null);
    view343 = null;
    viewb3d.setOnClickListener(null);
    viewb3d = null;
    viewe6b.setOnClickListener(null);
    viewe6b = null;
    viewa61.setOnClickListener(null);
    viewa61 = null;
    view6e1.setOnClickListener(null);
    view6e1 = null;
    view8cc.setOnClickListener(null);
    view8cc = null;
    view854.setOnClickListener(null);
    view854 = null;
    viewd3a.setOnClickListener(null);
    viewd3a = null;
    view64d.setOnClickListener(null);
    view64d = null;
    view42d.setOnClickListener(null);
    view42d = null;
  }
}
