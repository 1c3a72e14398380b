/*
 * Binds each HdckListBean.DataBean to the shared wholesale-history row layout. The row shows
 * document number, date, two warehouse names, quantity, amount, maker and a status badge. The two
 * location captions are overwritten with fixed labels for this document kind. The amount shows as
 * "*" after setShowMoney(false). The status picks the badge's background, text and colour from
 * four cases.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.HdckListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class HdckHistoryAdapter extends BaseQuickAdapter<HdckListBean.DataBean, BaseViewHolder> {

    /**
     * Read on every bind, so a change only shows on rows bound afterwards. When false, the amount
     * column shows "*" instead of the formatted value.
     */
    private boolean isShowPricePermission = true;

    private int type;

    public HdckHistoryAdapter(List<HdckListBean.DataBean> data) {
        super(R.layout.item_wholesale_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HdckListBean.DataBean item) {
        // All views are written on each bind because the holder may be recycled from another row.
        helper.setText(R.id.tv_form_name, item.getDjbh());
        helper.setText(R.id.tv_form_time, item.getRq());
        helper.setText(R.id.tv_adjust_for_form, CommonUtils.getString(item.getZzcckmc()));
        helper.setText(R.id.tv_adjust_term_form, CommonUtils.getString(item.getDrfckmc()));
        helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(item.getSl()));
        helper.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(item.getJe()) : "*");
        helper.setText(R.id.tv_zr_name, CommonUtils.getString(item.getZdr()));
        // Fixed captions replace the layout's defaults for this document kind.
        helper.setText(R.id.tv_storehouse, "中转仓库: ");
        helper.setText(R.id.tv_title3, "调入仓库: ");
        // A status outside the four cases below sets nothing, so the badge keeps whatever the
        // recycled view last showed.
        TextView textView = helper.getView(R.id.tv_form_status);
        if (item.getStatus() == HdckListBean.RjStatus.SEND) {
            textView.setBackgroundResource(R.drawable.shape_form_green);
            textView.setText("已审核");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else if (item.getStatus() == HdckListBean.RjStatus.DRAFT) {
            textView.setBackgroundResource(R.drawable.shape_form_ffeddd);
            textView.setText("草稿");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF7B02));
        } else if (item.getStatus() == HdckListBean.RjStatus.EXECUTE) {
            textView.setBackgroundResource(R.drawable.shape_form_green2);
            textView.setText("已执行");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_blue));
        } else if (item.getStatus() == HdckListBean.RjStatus.CANCEL) {
            textView.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            textView.setText("已终止");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }
    }

    public void setShowMoney(boolean isShowPricePermission) {
        this.isShowPricePermission = isShowPricePermission;
    }

    public void setType(int type) {
        this.type = type;
    }

}
