/*
 * Connects the views of SingleMovablePinFragment to its fields. The constructor finds each id in
 * source and assigns it, cast to its type, to the matching field. unbind sets those fields back to
 * null, so the fragment no longer holds the view tree.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SingleMovablePinFragment_ViewBinding implements Unbinder {
  private SingleMovablePinFragment target;

  /**
   * Utils.findRequiredViewAsType fails when an id is missing or has a different view type, so the
   * layout must contain all fourteen ids.
   */
  public SingleMovablePinFragment_ViewBinding(SingleMovablePinFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.llBaseEmpty = Utils.findRequiredViewAsType(source, R.id.ll_base_empty, "field 'llBaseEmpty'", LinearLayout.class);
    target.llDkdx = Utils.findRequiredViewAsType(source, R.id.ll_dkdx, "field 'llDkdx'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvpp is bound to R.id.tv_whole_fahuochengben, and the fragment writes the ppmc value into
    // it.
    target.tvpp = Utils.findRequiredViewAsType(source, R.id.tv_whole_fahuochengben, "field 'tvpp'", TextView.class);
    target.tvdl = Utils.findRequiredViewAsType(source, R.id.tv_dalei, "field 'tvdl'", TextView.class);
    target.tvssrq = Utils.findRequiredViewAsType(source, R.id.tv_shangshiriqi, "field 'tvssrq'", TextView.class);
    target.tvssts = Utils.findRequiredViewAsType(source, R.id.tv_shangshitianshu, "field 'tvssts'", TextView.class);
    target.tvbzsj = Utils.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'tvbzsj'", TextView.class);
    target.tvbzjj = Utils.findRequiredViewAsType(source, R.id.tv_jinjia, "field 'tvbzjj'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
    target.llPP = Utils.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPP'", LinearLayout.class);
    target.llJJ = Utils.findRequiredViewAsType(source, R.id.ll_jj, "field 'llJJ'", LinearLayout.class);
  }

  /**
   * Can run only once: it clears target first, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SingleMovablePinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment code that touches these fields would hit null references.
    target.linearLayout = null;
    target.llBaseEmpty = null;
    target.llDkdx = null;
    target.tvName = null;
    target.tvpp = null;
    target.tvdl = null;
    target.tvssrq = null;
    target.tvssts = null;
    target.tvbzsj = null;
    target.tvbzjj = null;
    target.imgGoods = null;
    target.tvNodata = null;
    target.llPP = null;
    target.llJJ = null;
  }
}
