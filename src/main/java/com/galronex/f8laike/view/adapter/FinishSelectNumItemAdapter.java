/*
 * Binds one colour-size line per row: colour name, size name and the current selected count. The
 * delete, plus and minus views are registered as child-click targets, and FinishSelectNumAdapter's
 * listener turns those clicks into count changes on the shared beans.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;

import java.util.List;

public class FinishSelectNumItemAdapter extends BaseQuickAdapter<SyGoodsDetailEntity.DataBean.SizeinfoBean, BaseViewHolder> {

    public FinishSelectNumItemAdapter(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> data) {
        super(R.layout.item_finish_select_num_item, data);
        addChildClickViewIds(R.id.img_delete, R.id.tv_jia, R.id.tv_jian);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean) {
        baseViewHolder.setText(R.id.tv_color, sizeinfoBean.getGg1mc());
        baseViewHolder.setText(R.id.tv_cm, sizeinfoBean.getGg2mc());
        baseViewHolder.setText(R.id.tv_count, sizeinfoBean.getSelectCount() + "");
    }
}
