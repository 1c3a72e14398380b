/*
 * Lists data entries as "name(code)", with a check icon shown only on selected entries.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AuthDataEntity;

public class AutoDataAdapter extends BaseQuickAdapter<AuthDataEntity.DatasDTO, BaseViewHolder> {
    /**
     * No initial list is passed, so data must be supplied later through the base adapter.
     */
    public AutoDataAdapter() {
        super(R.layout.item_auth_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthDataEntity.DatasDTO item) {
        helper.setText(R.id.tv_data, item.getName() + "(" + item.getCode() + ")");
        ImageView img = helper.getView(R.id.img);
        if (item.isCheck()) {
            img.setImageResource(R.mipmap.ic_radio_check);
        } else {
            // Unchecked rows get no image at all rather than an unchecked icon, which also clears
            // any check left by a recycled row.
            img.setImageBitmap(null);
        }
    }
}
