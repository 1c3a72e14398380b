/*
 * Reuses the query-filter row layout to list allocation customers by name, with their allocated
 * count (ks) and allocated total (sl) in brackets. The check display follows the same type and
 * check rules as QueryConditionFilterAdapter: type 0 shows a radio icon and a blue label when
 * checked, and other types show a delete icon only when checked.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.AllocateKehuInfoBean;

import java.util.List;

public class QueryConditionFilterFhkhAdapter extends BaseQuickAdapter<AllocateKehuInfoBean.DataBeanX.DataBean,BaseViewHolder> {
    public QueryConditionFilterFhkhAdapter(List<AllocateKehuInfoBean.DataBeanX.DataBean> data) {
        super(R.layout.item_query_condition_filter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllocateKehuInfoBean.DataBeanX.DataBean item) {
        // For example, a name A with ks 3 and sl 20 is shown as "A(已分配款数3/已分配总数20)".
        helper.setText(R.id.tv_name,item.getName()+"(已分配款数"+item.getKs()+"/已分配总数"+item.getSl()+")");
        if (item.getType()==0){
            if (item.isCheck()){
                helper.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.text_color_3F87FF));
                helper.setVisible(R.id.img_check,true);
                helper.setImageResource(R.id.img_check,R.mipmap.ic_radio_check);
            }else {
                helper.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.text_color_2E3656));
                helper.setVisible(R.id.img_check,false);
            }
        }else {
            if (item.isCheck()){
                helper.setVisible(R.id.img_check,true);
                helper.setImageResource(R.id.img_check,R.mipmap.ic_deep_blue_delete);
                helper.setTextColor(R.id.tv_name,getContext().getResources().getColor(R.color.text_color_2E3656));
            }else {
                helper.setVisible(R.id.img_check,false);
            }
        }
    }
}
