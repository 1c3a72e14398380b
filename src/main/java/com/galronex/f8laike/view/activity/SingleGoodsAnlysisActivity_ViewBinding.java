/*
 * Binds the views of a SingleGoodsAnlysisActivity layout into that activity's fields and clears
 * those fields again. The constructor looks up each view by resource id under a root view, casts
 * it to the expected widget type and stores it in the matching field. unbind releases every
 * reference it set. unbind may run only once per binding, since a second call throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

/**
 * Holds the bound activity until unbind; a null value means the bindings were already cleared.
 */
public class SingleGoodsAnlysisActivity_ViewBinding implements Unbinder {
  private SingleGoodsAnlysisActivity target;

  /**
   * Uses the activity window's decor view as the search root, so any view in the whole window can
   * match.
   */
  public SingleGoodsAnlysisActivity_ViewBinding(SingleGoodsAnlysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the layout must contain all twelve ids.
   */
  public SingleGoodsAnlysisActivity_ViewBinding(SingleGoodsAnlysisActivity target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.brandText = Utils.findRequiredViewAsType(source, R.id.tv_whole_fahuochengben, "field 'tvpp'", TextView.class);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.tv_dalei, "field 'tvdl'", TextView.class);
    target.tvssrq = Utils.findRequiredViewAsType(source, R.id.tv_shangshiriqi, "field 'tvssrq'", TextView.class);
    target.tvssts = Utils.findRequiredViewAsType(source, R.id.tv_shangshitianshu, "field 'tvssts'", TextView.class);
    target.tvbzsj = Utils.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'tvbzsj'", TextView.class);
    target.tvbzjj = Utils.findRequiredViewAsType(source, R.id.tv_jinjia, "field 'tvbzjj'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.llJJ = Utils.findRequiredViewAsType(source, R.id.ll_jj, "field 'llJJ'", LinearLayout.class);
    target.llPP = Utils.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPP'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_single_goods_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind reaches the exception instead of clearing twice.
    SingleGoodsAnlysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference set in the constructor, so the activity no longer holds these
    // views after unbinding.
    target.linearLayout = null;
    target.tvName = null;
    target.brandText = null;
    target.categoryText = null;
    target.tvssrq = null;
    target.tvssts = null;
    target.tvbzsj = null;
    target.tvbzjj = null;
    target.imgGoods = null;
    target.llJJ = null;
    target.llPP = null;
    target.llDetail = null;
  }
}
