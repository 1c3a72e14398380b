/*
 * Binds brand sales rows into the shared region-sale item layout. The first item of the data list
 * is a header row: its column captions come from the entity's Title getters. Every later item
 * shows that brand's figures. The header also carries a sort-arrow icon whose direction follows
 * isShort, which the caller sets through setShort.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.BrandSalesEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * 类说明:品牌销售
 */
public class HomeBrandSalesAdapter extends BaseQuickAdapter<BrandSalesEntity, BaseViewHolder> {
    
    /**
     * Chooses the header arrow: true shows ic_short_up and false shows ic_short_down.
     */
    private boolean isShort = false;
    
    public HomeBrandSalesAdapter(List<BrandSalesEntity> entities) {
        super(R.layout.item_home_region_sale, entities);
        // Registers the sales-amount cell with the adapter's child click listener, so taps on that
        // column are reported to the screen that owns the list.
        addChildClickViewIds(R.id.tv_xiaoshoue);
    }
    
    /**
     * Only stores the flag; the arrow changes when the header row is next bound, for example after
     * the caller notifies the adapter.
     */
    public void setShort(boolean aShort) {
        isShort = aShort;
    }
    
    @Override
    protected void convert(BaseViewHolder viewHolder, BrandSalesEntity dto) {
        // The item's index in the data list decides the branch: index 0 is the caption row, any
        // other index is a data row.
        int position = getItemPosition(dto);
        if (position == 0) {
            viewHolder.setText(R.id.tv_quyu, dto.getPpmcTitle() + "");
            viewHolder.setText(R.id.tv_xiaoshoue, dto.getXsjeTitle());
            viewHolder.setText(R.id.tv_xiaoshou_shuliang, dto.getXsslTitle());
            viewHolder.setText(R.id.tv_xiaoshou_ke_dan_jia, dto.getKdjTitle());
            viewHolder.setText(R.id.tv_xiaoshou_zanbi, dto.getXszbTitle());
            viewHolder.setText(R.id.tv_xiaoshou_mendianshu, dto.getSdslTitle());
            viewHolder.setGone(R.id.img_statue, false);
            if (isShort) {
                viewHolder.setImageResource(R.id.img_statue, R.mipmap.ic_short_up);
            } else {
                viewHolder.setImageResource(R.id.img_statue, R.mipmap.ic_short_down);
            }
        } else {
            // A null brand name shows as an empty cell; the numbers go through
            // NumberUtils.fromat2, and only the share column gets a "%" suffix.
            viewHolder.setText(R.id.tv_quyu, dto.getPpmc() != null ? dto.getPpmc() : "");
            viewHolder.setText(R.id.tv_xiaoshoue, NumberUtils.fromat2(dto.getXsje()) + "");
            viewHolder.setText(R.id.tv_xiaoshou_shuliang, NumberUtils.fromat2(dto.getXssl()) + "");
            viewHolder.setText(R.id.tv_xiaoshou_ke_dan_jia, NumberUtils.fromat2(dto.getKdj()) + "");
            viewHolder.setText(R.id.tv_xiaoshou_zanbi, NumberUtils.fromat2(dto.getXszb()) + "%");
            viewHolder.setText(R.id.tv_xiaoshou_mendianshu, NumberUtils.fromat2(dto.getSdsl()) + "");
            // Data rows hide the arrow, because a row view may have been bound as the header
            // before.
            viewHolder.setGone(R.id.img_statue, true);
        }
        
    }
}
