/*
 * Lists filter entities as "name(code)" with a check image that depends on each entity's type and
 * check flag. Type 0 works like a radio option, using a blue label and a radio icon when checked.
 * Any other type shows a delete icon only when the entity is checked.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CommonFilterEntity;

import java.util.List;

public class QueryConditionFilterAdapter extends BaseQuickAdapter<CommonFilterEntity.EntitiesDTO,BaseViewHolder> {
    public QueryConditionFilterAdapter(List<CommonFilterEntity.EntitiesDTO> data) {
        super(R.layout.item_query_condition_filter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommonFilterEntity.EntitiesDTO item) {
        helper.setText(R.id.tv_name,item.getName()+"("+item.getCode()+")");
        // When type 0 is unchecked, the label is reset to the dark colour and the icon is hidden.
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
            // When the type is not 0, a checked entity shows the delete icon with dark text, and
            // an unchecked one only hides the icon.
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
