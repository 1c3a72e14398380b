/*
 * Binds the views of a SYXiaoShouDepositActivity layout to the activity's fields using
 * ButterKnife. Ten fields are assigned, and seven views get a DebouncingOnClickListener that
 * forwards to target.onClick. The clickable views are kept locally so that unbind can remove their
 * listeners. Unlike the two bindings above, ll_guadan_history gets a field and ll_clear is wired
 * for clicks only, and there are no views for tv_edt_zkj, tv_sy_more or tv_edt_gkw.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SYXiaoShouDepositActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private SYXiaoShouDepositActivity target;

    /**
     * Holds the seven clickable views so unbind can detach their listeners. tvJiesuanView,
     * tvPenderOrderView and llClearView are not stored on the activity at all.
     */
    private View tvEdtView;
    private View tvSyEditPriceView;
    private View tvSyEditDiscountView;
    private View llGuadanHistoryView;
    private View tvJiesuanView;
    private View tvPenderOrderView;
    private View llClearView;

    /**
     * Binds under the decor view, so the content view must be set first, or the required lookups
     * throw.
     */
    public SYXiaoShouDepositActivity_ViewBinding(SYXiaoShouDepositActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view class throws, and the message quotes the description string for
     * that field or method.
     */
    public SYXiaoShouDepositActivity_ViewBinding(final SYXiaoShouDepositActivity target, View source) {
        this.target = target;

        View view;
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edt, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edt, "field 'tvEdit'", TextView.class);
        tvEdtView = view;
        // Every listener calls the single target.onClick, which has to tell the seven views apart
        // by the View it receives. The debouncing listener ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sy_edit_price, "field 'tvEditPrice' and method 'onClick'");
        target.tvEditPrice = Utils.castView(view, R.id.tv_sy_edit_price, "field 'tvEditPrice'", TextView.class);
        tvSyEditPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sy_edit_discount, "field 'tvEditDiscount' and method 'onClick'");
        target.tvEditDiscount = Utils.castView(view, R.id.tv_sy_edit_discount, "field 'tvEditDiscount'", TextView.class);
        tvSyEditDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivTitleMore = Utils.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
        target.llTitleMore = Utils.findRequiredViewAsType(source, R.id.ll_title_more, "field 'llTitleMore'", LinearLayout.class);
        // In this layout llGuadanHistory is both a field and a click target, so it is nulled on
        // the activity in unbind as well as detached.
        view = Utils.findRequiredView(source, R.id.ll_guadan_history, "field 'llGuadanHistory' and method 'onClick'");
        target.llGuadanHistory = Utils.castView(view, R.id.ll_guadan_history, "field 'llGuadanHistory'", LinearLayout.class);
        llGuadanHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining three views are bound only for clicks and never stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_jiesuan, "method 'onClick'");
        tvJiesuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pender_order, "method 'onClick'");
        tvPenderOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
        llClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SYXiaoShouDepositActivity target = this.target;
        // Throws on a second call, because the first call set target to null just after this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the ten activity fields the constructor set. A field added above must be cleared
        // here too.
        target.rcvGoods = null;
        target.tvTotalPrice = null;
        target.tvCount = null;
        target.tvEdit = null;
        target.tvEditPrice = null;
        target.tvEditDiscount = null;
        target.tvNum = null;
        target.ivTitleMore = null;
        target.llTitleMore = null;
        target.llGuadanHistory = null;

        // Removing each listener unlinks the view from the anonymous listener that holds the
        // activity. The local reference is then dropped.
        tvEdtView.setOnClickListener(null);
        tvEdtView = null;
        tvSyEditPriceView.setOnClickListener(null);
        tvSyEditPriceView = null;
        tvSyEditDiscountView.setOnClickListener(null);
        tvSyEditDiscountView = null;
        llGuadanHistoryView.setOnClickListener(null);
        llGuadanHistoryView = null;
        tvJiesuanView.setOnClickListener(null);
        tvJiesuanView = null;
        tvPenderOrderView.setOnClickListener(null);
        tvPenderOrderView = null;
        llClearView.setOnClickListener(null);
        llClearView = null;
    }
}
