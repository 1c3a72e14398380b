/*
 * Binds the views of a SYXiaoShouBjActivity layout to the activity's fields using ButterKnife. The
 * bound ids, field types and click wiring are the same as for SYXiaoShouActivity above. The
 * constructor casts each found view to its field type. Ten clickable views each get a
 * DebouncingOnClickListener that calls target.onClick, and they are kept here so that unbind can
 * later clear both the activity fields and the listeners. Binding happens once the layout is in
 * place, and unbind runs at most once.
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

public class SYXiaoShouBjActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor. unbind sets it to null and uses that null to reject a repeated call.
     */
    private SYXiaoShouBjActivity target;

    /**
     * These fields hold the clickable views purely so their listeners can be removed later. The
     * four fields from tvJiesuanView onward are the only references this binding keeps to those
     * views.
     */
    private View tvEdtView;
    private View tvEdtZkjView;
    private View tvSyEditPriceView;
    private View tvSyMoreView;
    private View tvSyEditDiscountView;
    private View llClearView;
    private View tvJiesuanView;
    private View tvPenderOrderView;
    private View llGuadanHistoryView;
    private View tvEdtGkwView;

    /**
     * Looks up views under the decor view, so setContentView must already have run. Otherwise the
     * required ids are absent and binding throws.
     */
    public SYXiaoShouBjActivity_ViewBinding(SYXiaoShouBjActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id or a mismatched view class throws, and the message
     * names the field or method given in the description string.
     */
    public SYXiaoShouBjActivity_ViewBinding(final SYXiaoShouBjActivity target, View source) {
        this.target = target;

        View view;
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The view is looked up as a plain View and then cast. The same object ends up in the
        // activity field, behind the listener, and in the local field used by unbind.
        view = Utils.findRequiredView(source, R.id.tv_edt, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edt, "field 'tvEdit'", TextView.class);
        tvEdtView = view;
        // All clickable views share target.onClick, which must branch on the View it is passed,
        // such as by its id. DebouncingOnClickListener filters out quick repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edt_zkj, "field 'tvEditZkjDone' and method 'onClick'");
        target.tvEditZkjDone = Utils.castView(view, R.id.tv_edt_zkj, "field 'tvEditZkjDone'", TextView.class);
        tvEdtZkjView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_sy_more, "field 'tvSyMore' and method 'onClick'");
        target.tvSyMore = Utils.castView(view, R.id.tv_sy_more, "field 'tvSyMore'", TextView.class);
        tvSyMoreView = view;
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
        view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
        target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
        llClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These last four views are bound for clicks only: the description names just the method,
        // and the activity gets no field for them.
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
        view = Utils.findRequiredView(source, R.id.ll_guadan_history, "method 'onClick'");
        llGuadanHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edt_gkw, "method 'onClick'");
        tvEdtGkwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SYXiaoShouBjActivity target = this.target;
        // Rejects a second unbind: the first call set target to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the twelve activity fields set in the constructor. A new bound field must also be
        // nulled here, or the activity holds on to the old view.
        target.rcvGoods = null;
        target.tvTotalPrice = null;
        target.tvCount = null;
        target.tvEdit = null;
        target.tvEditZkjDone = null;
        target.tvEditPrice = null;
        target.tvSyMore = null;
        target.tvEditDiscount = null;
        target.tvNum = null;
        target.ivTitleMore = null;
        target.llTitleMore = null;
        target.llClear = null;

        // Detaching each listener breaks the link from the view back to the activity through the
        // anonymous listener. Each view field is then set to null.
        tvEdtView.setOnClickListener(null);
        tvEdtView = null;
        tvEdtZkjView.setOnClickListener(null);
        tvEdtZkjView = null;
        tvSyEditPriceView.setOnClickListener(null);
        tvSyEditPriceView = null;
        tvSyMoreView.setOnClickListener(null);
        tvSyMoreView = null;
        tvSyEditDiscountView.setOnClickListener(null);
        tvSyEditDiscountView = null;
        llClearView.setOnClickListener(null);
        llClearView = null;
        tvJiesuanView.setOnClickListener(null);
        tvJiesuanView = null;
        tvPenderOrderView.setOnClickListener(null);
        tvPenderOrderView = null;
        llGuadanHistoryView.setOnClickListener(null);
        llGuadanHistoryView = null;
        tvEdtGkwView.setOnClickListener(null);
        tvEdtGkwView = null;
    }
}
