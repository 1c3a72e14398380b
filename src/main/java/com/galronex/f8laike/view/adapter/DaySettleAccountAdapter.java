/*
 * Binds daily settlement tiles from key-value entries. Each entry's key goes into the name label,
 * its name field into the value label, and its icon resource into the image.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.KeyValueEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class DaySettleAccountAdapter extends BaseQuickAdapter<KeyValueEntity, BaseViewHolder> {

    public DaySettleAccountAdapter(List<KeyValueEntity> list) {
        super(R.layout.item_day_account,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, KeyValueEntity item) {
        // The fields cross over: getName fills tv_value and getKey fills tv_name.
        helper.setText(R.id.tv_value,CommonUtils.getString(item.getName()));
        helper.setText(R.id.tv_name,CommonUtils.getString(item.getKey()));
        // getIcon is used as a drawable resource id.
        helper.setImageResource(R.id.img_icon,item.getIcon());
    }
}
