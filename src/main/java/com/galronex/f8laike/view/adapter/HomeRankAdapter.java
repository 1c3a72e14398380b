/*
 * Binds one ranking entry per row into the home rank item layout. The ranking type chooses the
 * icon and the title prefix, and the amount, target amount and quantity are formatted below the
 * title. It also registers the more link for child clicks.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class HomeRankAdapter extends BaseQuickAdapter<RankingEntity, BaseViewHolder> {

    public HomeRankAdapter(List<RankingEntity> entities) {
        super(R.layout.item_home_rank, entities);
        addChildClickViewIds(R.id.ll_more);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RankingEntity dto) {
        String pxlx = dto.getPxlx();
        // "shop" and "guider" get their own icon and prefix; any other value, including null, is
        // treated as a product entry.
        if ("shop".equals(pxlx)) {
            viewHolder.setImageResource(R.id.img_jp, R.mipmap.ic_zjmd);
            viewHolder.setText(R.id.tv_title, "店铺:" + dto.getPxmc());
        } else if ("guider".equals(pxlx)) {
            viewHolder.setImageResource(R.id.img_jp, R.mipmap.ic_zjdg);
            viewHolder.setText(R.id.tv_title, "导购:" + dto.getPxmc());
        } else {
            viewHolder.setImageResource(R.id.img_jp, R.mipmap.ic_bqbk);
            viewHolder.setText(R.id.tv_title, "商品:" + dto.getPxmc());
        }
        // Both money fields get a "¥" prefix after fromat2 formatting, while the quantity does
        // not.
        viewHolder.setText(R.id.tv_rank_xse, "¥" + NumberUtils.fromat2(dto.getJe()));
        viewHolder.setText(R.id.tv_rank_yxyj, "¥" + NumberUtils.fromat2(dto.getYxyjje()));
        viewHolder.setText(R.id.tv_rank_xl, NumberUtils.fromat2(dto.getSl()) + "");
    }
}
