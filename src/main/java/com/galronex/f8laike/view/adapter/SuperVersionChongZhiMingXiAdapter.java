/*
 * Binds each StoreVIPSettlementsDTO into the item_nomal_number row layout, which
 * SuperVersionShouYingMingXiAdapter also uses for StoreSettlementsDTO. The adapter holds no state
 * beyond the list passed to its constructor.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class SuperVersionChongZhiMingXiAdapter extends BaseQuickAdapter<MenDianDetailAnalysisEntity.StoreVIPSettlementsDTO,
        BaseViewHolder> {
    public SuperVersionChongZhiMingXiAdapter(List<MenDianDetailAnalysisEntity.StoreVIPSettlementsDTO> data) {
        super(R.layout.item_nomal_number,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenDianDetailAnalysisEntity.StoreVIPSettlementsDTO item) {

        // The amount is always prefixed with "¥" and formatted by fromat2, while the name goes
        // through CommonUtils.getString.
        holder.setText(R.id.tv_retail_chengjiao,"¥"+ NumberUtils.fromat2(item.getJsje()));
        holder.setText(R.id.tv_name,CommonUtils.getString(item.getJsmc()));
    }
}
