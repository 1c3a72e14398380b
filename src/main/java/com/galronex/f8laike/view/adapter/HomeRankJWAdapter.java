/*
 * Binds ranking rows into the same home rank layout as the general rank adapter. It hides the
 * ll_jw_xse view, so the amount field je is never bound. Only the target amount and the quantity
 * are shown.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class HomeRankJWAdapter extends BaseQuickAdapter<RankingEntity, BaseViewHolder> {

    public HomeRankJWAdapter(List<RankingEntity> entities) {
        super(R.layout.item_home_rank, entities);
        addChildClickViewIds(R.id.ll_more);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RankingEntity dto) {
        // Only "shop" and "guider" set the icon and the title. Any other type leaves both views as
        // they were last bound.
        String pxlx = dto.getPxlx();
        if ("shop".equals(pxlx)) {
            viewHolder.setImageResource(R.id.img_jp, R.mipmap.ic_zjmd);
            viewHolder.setText(R.id.tv_title, "店铺:" + dto.getPxmc());
        } else if ("guider".equals(pxlx)) {
            viewHolder.setImageResource(R.id.img_jp, R.mipmap.ic_zjdg);
            viewHolder.setText(R.id.tv_title, "导购:" + dto.getPxmc());
        }
        // Hidden on every bind, so this layout variant never shows that block.
        viewHolder.setGone(R.id.ll_jw_xse, true);
        viewHolder.setText(R.id.tv_rank_yxyj, "¥" + NumberUtils.fromat2(dto.getYxyjje()));
        viewHolder.setText(R.id.tv_rank_xl, NumberUtils.fromat2(dto.getSl()) + "");
    }
}
