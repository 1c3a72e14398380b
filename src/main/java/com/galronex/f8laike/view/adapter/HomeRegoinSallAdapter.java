/*
 * Binds regional sales rows into the shared region-sale item layout. The first item of the data
 * list is a header row filled from the Title getters, and every later item shows one region's
 * figures. The share column shows a different figure depending on the logged-in tenant and whether
 * ApiConstants.isRelease is set.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.entity.RegionalSalesEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.List;

/**
 * 类说明:地区销售
 */
public class HomeRegoinSallAdapter extends BaseQuickAdapter<RegionalSalesEntity.EntitiesDTO, BaseViewHolder> {
    
    public HomeRegoinSallAdapter(List<RegionalSalesEntity.EntitiesDTO> entities) {
        super(R.layout.item_home_region_sale, entities);
        // Registers the sales-amount cell with the adapter's child click listener.
        addChildClickViewIds(R.id.tv_xiaoshoue);
    }
    
    @Override
    protected void convert(BaseViewHolder viewHolder, RegionalSalesEntity.EntitiesDTO dto) {
        // Index 0 in the data list is the caption row; every other index is a region row.
        int position = getItemPosition(dto);
        if (position == 0) {
            viewHolder.setText(R.id.tv_quyu, dto.getQymcTitle() + "");
            viewHolder.setText(R.id.tv_xiaoshoue, dto.getXsjeTitle());
            viewHolder.setText(R.id.tv_xiaoshou_shuliang, dto.getXsslTitle());
            viewHolder.setText(R.id.tv_xiaoshou_ke_dan_jia, dto.getKdjTitle());
            viewHolder.setText(R.id.tv_xiaoshou_zanbi, dto.getXszbTitle());
            viewHolder.setText(R.id.tv_xiaoshou_mendianshu, dto.getSdslTitle());
            viewHolder.setGone(R.id.img_statue, false);
        } else {
            viewHolder.setText(R.id.tv_quyu, dto.getQymc() + "");
            viewHolder.setText(R.id.tv_xiaoshoue, NumberUtils.fromat2(dto.getXsje()) + "");
            viewHolder.setText(R.id.tv_xiaoshou_shuliang, NumberUtils.fromat2(dto.getXssl()) + "");
            viewHolder.setText(R.id.tv_xiaoshou_ke_dan_jia, NumberUtils.fromat2(dto.getKdj()) + "");
            // Both candidates are computed first. The share value gets a "%" suffix, while avgsl
            // is formatted without one.
            String fromat2 = NumberUtils.fromat2(dto.getXszb()) + "%";
            String fromat1 = NumberUtils.fromat2(dto.getAvgsl());
            // With isRelease true, tenants GYJW and ZZQR see avgsl. With it false, only tenant
            // E3F8 does. Every other tenant sees the xszb share with "%".
            String fromat = (ApiConstants.isRelease?"GYJW".equals(UserManager.getUserxTenantId())||"ZZQR".equals(UserManager.getUserxTenantId()):"E3F8".equals(UserManager.getUserxTenantId())) ? fromat1 : fromat2;
            viewHolder.setText(R.id.tv_xiaoshou_zanbi, fromat);
            viewHolder.setText(R.id.tv_xiaoshou_mendianshu, NumberUtils.fromat2(dto.getSdsl()) + "");
            viewHolder.setGone(R.id.img_statue, true);
        }
        
    }
}
