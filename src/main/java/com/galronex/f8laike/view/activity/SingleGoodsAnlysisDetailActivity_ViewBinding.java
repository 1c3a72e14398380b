/*
 * Binds the views of a SingleGoodsAnlysisDetailActivity layout, including its tab indicator and
 * view pager, into the activity's annotated fields and clears them again. The constructor finds
 * each of the thirteen views by id under a root view, checks its type and assigns it. unbind sets
 * each of those fields back to null. Because the target is cleared first, unbind can run only
 * once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SingleGoodsAnlysisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SingleGoodsAnlysisDetailActivity target;

  public SingleGoodsAnlysisDetailActivity_ViewBinding(SingleGoodsAnlysisDetailActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or a view of another class, makes the lookup throw with the
   * field name in its message. The same applies to the indicator and the CustomViewPager.
   */
  public SingleGoodsAnlysisDetailActivity_ViewBinding(SingleGoodsAnlysisDetailActivity target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvpp = Utils.findRequiredViewAsType(source, R.id.tv_whole_fahuochengben, "field 'tvpp'", TextView.class);
    target.tvdl = Utils.findRequiredViewAsType(source, R.id.tv_dalei, "field 'tvdl'", TextView.class);
    target.tvssrq = Utils.findRequiredViewAsType(source, R.id.tv_shangshiriqi, "field 'tvssrq'", TextView.class);
    target.tvssts = Utils.findRequiredViewAsType(source, R.id.tv_shangshitianshu, "field 'tvssts'", TextView.class);
    target.tvbzsj = Utils.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'tvbzsj'", TextView.class);
    target.tvbzjj = Utils.findRequiredViewAsType(source, R.id.tv_jinjia, "field 'tvbzjj'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.llJJ = Utils.findRequiredViewAsType(source, R.id.ll_jj, "field 'llJJ'", LinearLayout.class);
    target.llPP = Utils.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPP'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_single_goods_detail, "field 'llDetail'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // The target field is nulled before the views are cleared, so calling unbind a second time
    // throws instead of running again.
    SingleGoodsAnlysisDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every reference assigned in the constructor is set back to null here, including the
    // indicator and the pager.
    target.tvName = null;
    target.tvpp = null;
    target.tvdl = null;
    target.tvssrq = null;
    target.tvssts = null;
    target.tvbzsj = null;
    target.tvbzjj = null;
    target.imgGoods = null;
    target.llJJ = null;
    target.llPP = null;
    target.llDetail = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
