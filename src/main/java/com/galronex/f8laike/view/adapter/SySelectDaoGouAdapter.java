/*
 * Shows each guide's user_name and share in a selectable row. The check icon reflects isChecked,
 * and the tv_jia and tv_jian controls are reported to the host as child clicks.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class SySelectDaoGouAdapter extends BaseQuickAdapter<SyGuideEntity.DataDTOX.DataDTO, BaseViewHolder> {


    public SySelectDaoGouAdapter(List<SyGuideEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_sy_select_daogou, data);
        addChildClickViewIds(R.id.tv_jia, R.id.tv_jian);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyGuideEntity.DataDTOX.DataDTO model) {
        helper.setText(R.id.tv_name, CommonUtils.getString(model.getUser_name()));
        // Appending "" turns the share value into a String, so the String overload of setText is
        // the one called.
        helper.setText(R.id.tv_share, model.getShare()+"");

        // The icon is set in both branches so that a recycled row always matches the current
        // checked state.
        if (model.isChecked()) {
            helper.setImageResource(R.id.img_item_check,R.mipmap.ic_red_check);
        }else {
            helper.setImageResource(R.id.img_item_check,R.mipmap.ic_gray_uncheck);

        }
    }


}
