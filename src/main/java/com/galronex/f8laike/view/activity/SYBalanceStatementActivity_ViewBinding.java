/*
 * Fills the five @BindView fields of SYBalanceStatementActivity with required views found under a
 * root view, and clears them again in unbind(). Each lookup throws if its id is missing or the
 * view has the wrong type.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SYBalanceStatementActivity_ViewBinding implements Unbinder {
    private SYBalanceStatementActivity target;

    /**
     * Searches the window's decor view, so the content view must already be set.
     */
    public SYBalanceStatementActivity_ViewBinding(SYBalanceStatementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SYBalanceStatementActivity_ViewBinding(SYBalanceStatementActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'tvYxq'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageFilterView.class);
    }

    @Override
    public void unbind() {
        SYBalanceStatementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvYxq = null;
        target.tvCard = null;
        target.tvMoney = null;
        target.imgHeader = null;
    }
}
