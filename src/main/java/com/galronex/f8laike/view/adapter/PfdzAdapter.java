/*
 * Binds one ranked row per item, with a nested four-column grid of per-account amounts. The type
 * set through setType picks the layout. For "dj" the row shows document number, customer,
 * salesperson, quantity and amount, and the more icon follows a document permission chosen by the
 * sign of the quantity. Any other value, including the default null, shows the customer as the
 * title, moves quantity and amount into the customer and quantity views, and hides the other two.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.PfdzBean;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class PfdzAdapter extends BaseQuickAdapter<PfdzBean.PfdzListBean, BaseViewHolder> {
    /**
     * Null until setType is called and compared with "dj" on every bind; rows already bound keep
     * their layout until they are rebound.
     */
    private String type;

    public PfdzAdapter(List<PfdzBean.PfdzListBean> data) {
        super(R.layout.item_inventory_pfdz, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PfdzBean.PfdzListBean item) {
        ImageView img_jiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);
        LinearLayout ll_detail = helper.getView(R.id.ll_detail);
        int position = getItemPosition(item);
        // Forced visible on each bind so a recycled holder always shows the detail block.
        ll_detail.setVisibility(View.VISIBLE);

        // The first three positions get medal images; later ones show "NO." plus position + 1,
        // e.g. position 5 shows "NO.6".
        if (position == 0) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (position == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (position + 1));
        }
        if ("dj".equals(type)) {

            // A positive quantity checks MSA61, and zero or negative checks MSA67, to decide
            // whether the more icon is visible; when hidden it keeps its space.
            if (item.getSl() > 0) {
                helper.setVisible(R.id.iv_pfdz_more, PermissionUtil.checkDocPermission("MSA61"));
            } else {
                helper.setVisible(R.id.iv_pfdz_more, PermissionUtil.checkDocPermission("MSA67"));
            }
            helper.setText(R.id.tv_name, "单据编号：" + item.getDjbh());
            helper.setText(R.id.tv_pfdz_date, DateUtils.dateFormat3(item.getRq()));
            helper.setText(R.id.tv_pfdz_kh, "客户：[" + item.getKhdm() + "]" + item.getKhmc());
            helper.setText(R.id.tv_pfdz_ywy, "业务员：[" + item.getYgdm() + "]" + item.getYgmc());
            helper.setText(R.id.tv_pfdz_sl, "数量：" + NumberUtils.formatDouble(item.getSl()));
            helper.setText(R.id.tv_pfdz_je, "金额：" + NumberUtils.fromat2(item.getJe()));
            // Shown again here because the other branch hides them and holders are reused.
            helper.setGone(R.id.tv_pfdz_ywy, false);
            helper.setGone(R.id.tv_pfdz_je, false);

        } else {
            helper.setText(R.id.tv_name, "[" + item.getKhdm() + "]" + item.getKhmc());
            helper.setText(R.id.tv_pfdz_date, DateUtils.dateFormat3(item.getRq()));
            helper.setGone(R.id.tv_pfdz_ywy, true);
            helper.setGone(R.id.tv_pfdz_je, true);

            // In this layout the customer view holds the quantity and the quantity view holds the
            // amount, while the salesperson and amount views stay hidden.
            helper.setText(R.id.tv_pfdz_kh, "数量：" + NumberUtils.formatDouble(item.getSl()));
            helper.setText(R.id.tv_pfdz_sl, "金额：" + NumberUtils.fromat2(item.getJe()));
        }

        List<PfdzBean.PfdzListBean.KmmxListBean> kmmxList = item.getKmmxList();
        RecyclerView rcv_pfdz_info = helper.getView(R.id.rcv_pfdz_info);
        // A new layout manager and inner adapter are created on each bind, laying the item's
        // account entries out four per row, each cell showing an amount and the account name.
        rcv_pfdz_info.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rcv_pfdz_info.setAdapter(new BaseQuickAdapter<PfdzBean.PfdzListBean.KmmxListBean, BaseViewHolder>(R.layout.item_kmmx_layout, kmmxList) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, @Nullable PfdzBean.PfdzListBean.KmmxListBean item) {
                helper.setText(R.id.tv_pfdz_mx_je, NumberUtils.fromatDouble2(item.getJe()));
                helper.setText(R.id.tv_pfdz_mx_method, item.getZhmc());
            }
        });

    }

    public void setType(String type) {
        this.type = type;
    }
}
