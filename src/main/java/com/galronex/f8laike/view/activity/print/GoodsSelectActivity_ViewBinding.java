/*
 * Binds the activity's view fields to the views in its layout, and clears them again on unbind.
 * The one-argument constructor searches from the window's decor view, and the two-argument one
 * fills every field from the given root. Each lookup is required, so a missing id or wrong view
 * type fails at binding time rather than later as a null field.
 */
package com.galronex.f8laike.view.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsSelectActivity_ViewBinding implements Unbinder {
  private GoodsSelectActivity target;

  public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target, View source) {
    this.target = target;

    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
    target.ivSearchCancel = Utils.findRequiredViewAsType(source, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
    target.ivSearchBtn = Utils.findRequiredViewAsType(source, R.id.iv_search_btn, "field 'ivSearchBtn'", ImageView.class);
    target.hRecyclerView = Utils.findRequiredViewAsType(source, R.id.h_rcyclerview, "field 'hRecyclerView'", RecyclerView.class);
    target.llGoodsSort = Utils.findRequiredView(source, R.id.ll_goods_sort, "field 'llGoodsSort'");
  }

  @Override
  public void unbind() {
    // unbind works only once: target is nulled first, so a second call throws
    // IllegalStateException. The fields are then cleared so the activity no longer holds its
    // views.
    GoodsSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoods = null;
    target.refreshLayout = null;
    target.editText = null;
    target.ivSearchCancel = null;
    target.ivSearchBtn = null;
    target.hRecyclerView = null;
    target.llGoodsSort = null;
  }
}
