/*
 * Binds YingShouDetailEntity.EntitiesBean rows to item_yingshou_huizong_detail. The text fields
 * getDjbh, getDjmc and getRq pass through CommonUtils.getString, and getSl and getJe are formatted
 * with NumberUtils.fromat2, the amount with a ¥ prefix.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.YingShouDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

public class YingShouHuiZongDetailAdapter extends BaseQuickAdapter<YingShouDetailEntity.EntitiesBean, BaseViewHolder> {
    public YingShouHuiZongDetailAdapter() {
        super(R.layout.item_yingshou_huizong_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YingShouDetailEntity.EntitiesBean bean) {
        // The view ids are shared names from the summary layout: tv_new_add_vip holds getDjbh and
        // tv_old_vip_total_count holds getRq, so match by id when editing the layout.
        baseViewHolder.setText(R.id.tv_new_add_vip, CommonUtils.getString(bean.getDjbh()));
        baseViewHolder.setText(R.id.tv_title, CommonUtils.getString(bean.getDjmc()));
        baseViewHolder.setText(R.id.tv_old_vip_total_count, CommonUtils.getString(bean.getRq()));
        // The quantity has no prefix; only the amount on the next line gets ¥.
        baseViewHolder.setText(R.id.tv_vip_je, NumberUtils.fromat2(bean.getSl()));
        baseViewHolder.setText(R.id.tv_vip_fugou_lv, "¥"+ NumberUtils.fromat2(bean.getJe()));
    }
}
