/*
 * Binds plain name-value rows. The label is the key name followed by a full-width colon, and the
 * value is shown unchanged. There is no masking and there are no click targets.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;

import java.util.List;

/**
 * 名称-价格列表 adapter
 */

public class DisplayNamePriceAdapter extends BaseQuickAdapter<NewDisPlayNameEntity, BaseViewHolder> {

    public DisplayNamePriceAdapter(List<NewDisPlayNameEntity> list) {
        super(R.layout.item_nomal_display_price, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDisPlayNameEntity item) {
        String keyName = item.getKeyName();
        // A key name of "Price" shows as "Price：", with the full-width colon.
        helper.setText(R.id.tv_name, keyName + "：");
        String value = item.getValue();

        helper.setText(R.id.tv_value,value);
    }

}
