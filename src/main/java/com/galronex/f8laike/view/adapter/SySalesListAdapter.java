/*
 * Renders sales list rows with labelled fields: document number, sale date, item count, amount,
 * clerk name and code, and member. Each row then shows exactly one of three status badges: tv_zf
 * when zf is "1", otherwise tv_rj when hz is "0", otherwise tv_no_rj. setShowVip stores its flag
 * in isShow.
 */
package com.galronex.f8laike.view.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class SySalesListAdapter extends BaseQuickAdapter<SYSalesListEntity.DataDTOX.DataDTO, BaseViewHolder> {
private boolean isShow;


    public SySalesListAdapter(List<SYSalesListEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_sy_sales_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SYSalesListEntity.DataDTOX.DataDTO model) {
        helper.setText(R.id.tv_num,"单据编号："+ CommonUtils.getString(model.getRecord_code()));
        helper.setText(R.id.tv_sale_date,"销售日期："+ CommonUtils.getString(model.getCashDate()));
        helper.setText(R.id.tv_sale_count,"消费件数："+ CommonUtils.getString(model.getNum()));
        helper.setText(R.id.tv_sale_money,"消费金额：¥"+CommonUtils.getString(model.getMoney()));
        // The clerk is shown as name(code). The closing parenthesis is joined to the code before
        // CommonUtils.getString is applied, so it is part of that argument.
        helper.setText(R.id.tv_dy,"店员："+CommonUtils.getString(model.getDgy_list_mc())+"("+CommonUtils.getString(model.getDgy_list_dm()+")"));
        helper.setText(R.id.tv_vip,"会员："+CommonUtils.getString(model.getVpmc()));
        String hz = model.getHz();
        String zf = model.getZf();
        TextView tv_no_rj = helper.getView(R.id.tv_no_rj);
        TextView tv_rj = helper.getView(R.id.tv_rj);
        TextView tv_zf = helper.getView(R.id.tv_zf);
        Log.e("TAG", "convert: zf "+zf );
        // All three badges are set on every path so that a recycled row never keeps a badge from
        // the item it showed before. zf "1" takes precedence whatever hz holds.
        if ("1".equals(zf)){
            tv_zf.setVisibility(View.VISIBLE);
            tv_no_rj.setVisibility(View.GONE);
            tv_rj.setVisibility(View.GONE);

        }else {
            // When hz is "0", tv_rj is shown. Null, empty or any other hz value shows tv_no_rj.
            if ("0".equals(hz)){
                tv_zf.setVisibility(View.GONE);
                tv_no_rj.setVisibility(View.GONE);
                tv_rj.setVisibility(View.VISIBLE);

            }else {
                tv_zf.setVisibility(View.GONE);
                tv_no_rj.setVisibility(View.VISIBLE);
                tv_rj.setVisibility(View.GONE);
            }
        }



    }

    public void setShowVip(boolean showVip) {
        isShow = showVip;
    }
}
