/*
 * Binds each StoreSettlementsDTO into item_nomal_number, filling the same two views from the same
 * getter names as the StoreVIPSettlementsDTO adapter, so both lists render identically.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class SuperVersionShouYingMingXiAdapter extends BaseQuickAdapter<MenDianDetailAnalysisEntity.StoreSettlementsDTO,
        BaseViewHolder> {
    public SuperVersionShouYingMingXiAdapter(List<MenDianDetailAnalysisEntity.StoreSettlementsDTO> list) {
        super(R.layout.item_nomal_number,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenDianDetailAnalysisEntity.StoreSettlementsDTO item) {

        // No permission check applies here: jsje is shown unmasked with a "¥" prefix, and jsmc
        // goes through CommonUtils.getString.
        holder.setText(R.id.tv_retail_chengjiao,"¥"+ NumberUtils.fromat2(item.getJsje()));
        holder.setText(R.id.tv_name,CommonUtils.getString(item.getJsmc()));
    }
}
