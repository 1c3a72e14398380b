/*
 * Binds MatchListBean rows for several document kinds that share one layout, chosen by the type
 * string from setType. The type decides which party name and caption fill the second location
 * field, swaps the warehouse caption for one kind, and picks the wording of the accepted badge. An
 * unknown or null type falls back to the shop caption with the customer name. Amount masking and a
 * five-way status badge work as in the other history adapters.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class MatchHistoryAdapter extends BaseQuickAdapter<MatchListBean.DataBean, BaseViewHolder> {
    /**
     * Read on every bind and may be null, since every comparison calls equals on the constant. Set
     * it before the list shows, because rows already bound are not refreshed.
     */
    private String type;
    public void setType(String type) {
        this.type = type;
    }
    public MatchHistoryAdapter(List<MatchListBean.DataBean> data) {
        super(R.layout.item_wholesale_history_list, data);
    }

    /**
     * When false, the amount column shows "*".
     */
    private boolean isShowPricePermission = true;

    @Override
    protected void convert(BaseViewHolder helper, MatchListBean.DataBean item) {
        helper.setText(R.id.tv_form_name, item.getDjbh());
        helper.setText(R.id.tv_form_time, item.getRq());
        helper.setText(R.id.tv_adjust_for_form, CommonUtils.getString(item.getCkmc()));
        // Both strings get a value on every path; the final else also covers a null type.
        String title="";
        String name="";
        if("ckpd".equals(type)){//仓库盘点
            name=CommonUtils.getString(item.getQdmc());
            title="渠道: ";
        }else if("cgrk".equals(type)){//采购入库
            name=CommonUtils.getString(item.getGhsmc());
            title="供货商: ";
        }else if("pfdd".equals(type)){//批发订单
            name=CommonUtils.getString(item.getKhmc());
            title="客户: ";
        }else if("ycck".equals(type)){//移仓出库
            // Uses getKhmc, the same getter as pfdd and the fallback, but with the move-out
            // caption.
            name=CommonUtils.getString(item.getKhmc());
            title="移出仓: ";
        }else if("kctz".equals(type)){//库存调整
            name=CommonUtils.getString(item.getLxmc());
            title="调整类型: ";
        }else {
            name=CommonUtils.getString(item.getKhmc());
            title="商店: ";
        }
        helper.setText(R.id.tv_adjust_term_form, name);
        helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(item.getSl()));
        helper.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromatDouble2(item.getJe()) : "*");
        helper.setText(R.id.tv_zr_name, CommonUtils.getString(item.getZdr()));
        // Only ycck relabels the first location field; every other type keeps the warehouse
        // caption.
        helper.setText(R.id.tv_storehouse, "ycck".equals(type)?"移入仓: ":"仓库: ");
        helper.setText(R.id.tv_title3, title);

        TextView textView = helper.getView(R.id.tv_form_status);
        if (item.getStatus() == MatchListBean.RjStatus.SEND) {//已出库
            textView.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            textView.setText("已出库");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        } else if (item.getStatus() == MatchListBean.RjStatus.DRAFT) {//草稿
            textView.setBackgroundResource(R.drawable.shape_form_ffeddd);
            textView.setText("草稿");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF7B02));
        } else if (item.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
            textView.setBackgroundResource(R.drawable.shape_form_d8e7ff);
            if("phdd".equals(type)||"pfdd".equals(type)){//配货单
                textView.setText("已审核");
            }else if("ckpd".equals(type)||"cgrk".equals(type)||"kctz".equals(type)){//仓库盘点、采购入库、库存调整
                textView.setText("已验收");
            }else {
                textView.setText("已入库");
            }
            textView.setTextColor(getContext().getResources().getColor(R.color.color_3c98ff));
        } else if (item.getStatus() == MatchListBean.RjStatus.RECORD) {//已记账
            textView.setBackgroundResource(R.drawable.shape_form_green);
            textView.setText("已记账");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else if (item.getStatus() == MatchListBean.RjStatus.REVOKE) {//已终止
            textView.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            textView.setText("已终止");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }
    }

    public void setShowMoney(boolean isShowPricePermission) {
        this.isShowPricePermission = isShowPricePermission;
    }

}
