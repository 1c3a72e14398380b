/*
 * Binds failed-sale records into rows showing the document number, quantity, amount and a type
 * label. The read and delete buttons are reported to the host as child clicks. For receipts, the
 * cash date comes from the JSON in xpdata, parsed into SalesPayBean and read from its nested qtlsd
 * object.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SalesPayBean;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class SySalesErrorListAdapter extends BaseQuickAdapter<SalesErrorListBean.DataBean, BaseViewHolder> {

    public SySalesErrorListAdapter(List<SalesErrorListBean.DataBean> data) {
        super(R.layout.item_sy_sales_error_list,data);
        addChildClickViewIds(R.id.tv_sales_read,R.id.tv_sales_delete);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SalesErrorListBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_sales_djbh,item.getDjbh());
        String sl = item.getSl();
        // A quantity that is a whole number goes through fromat1, and any other through fromat2.
        // For example, "3.0" uses fromat1 and "2.5" uses fromat2. An empty or unparsable value
        // leaves the view's current text in place.
        if (!TextUtils.isEmpty(sl)){
            try{
                double v = Double.parseDouble(sl);
                baseViewHolder.setText(R.id.tv_sales_num,NumberUtils.isInteger(v) ? NumberUtils.fromat1(v) : NumberUtils.fromat2(v));
            }catch (NumberFormatException e){

            }
        }
        baseViewHolder.setText(R.id.tv_sales_je,item.getJe());
        String record_type = item.getRecord_type();

        SalesPayBean salesPayBean=null;

        // Only the record type v_hyczd is labelled as a VIP card top-up. Any other value,
        // including null, is treated as a receipt.
        if ("v_hyczd".equals(record_type)){
            baseViewHolder.setText(R.id.tv_sales_type,"VIP卡充值");
        }else {
            //小票
            baseViewHolder.setText(R.id.tv_sales_type,"小票");
            if(!"v_hyczd".equals(record_type)) {
                // xpdata must hold JSON with a qtlsd object for the date lookup to succeed.
                salesPayBean = JSONObject.parseObject(item.getXpdata(), SalesPayBean.class);
                baseViewHolder.setText(R.id.tv_sales_date,salesPayBean.getQtlsd().getCashDate());
            }

        }

    }

}
