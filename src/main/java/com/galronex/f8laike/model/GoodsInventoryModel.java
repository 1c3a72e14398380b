/*
 * Queries stock counts, goods attributes and per-shop inventory, and deletes goods images, all
 * through the service from RetrofitManager. Each call reads the token and tenant id from
 * UserManager at call time and puts them first. The remaining arguments are forwarded in the order
 * received, except in deleteImg, which packs an image's fields into a fastjson object.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IGoodsCenterInventoryContract;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsXCEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class GoodsInventoryModel implements IGoodsCenterInventoryContract.Model {

    /**
     * Nine caller values follow the token and tenant id in signature order, ending with shopCode,
     * category, brand and ppdm.
     */
    @Override
    public Observable<GoodsCenterGoodsXCEntity> getGoodsCenterGoodsStockCount(String dateType, String beginDate, String endDate, int pageIndex, int pageSize, String shopCode, String category, String brand, String ppdm) {
        return RetrofitManager.getInstance().getService().getGoodsCenterGoodsStockCount(UserManager.getUserToken(), UserManager.getUserxTenantId(),dateType, beginDate,
                endDate, pageIndex, pageSize,  shopCode,category,brand,ppdm);
    }

    @Override
    public Observable<GoodsAttrEntity> getGoodsAttr(String spbm) {
        return RetrofitManager.getInstance().getService().getGoodsAttr(UserManager.getUserToken(), UserManager.getUserxTenantId(),spbm);
    }

    @Override
    public Observable<InventoryCountEntity> getInventoryCount(String shopCode, String goodsCode) {
        return RetrofitManager.getInstance().getService().getInventoryCount(UserManager.getUserToken(), UserManager.getUserxTenantId(),shopCode,goodsCode);
    }

    /**
     * Builds the same JSON body as GoodsAboveModel.deleteImg: the image's own fields, goodsCode
     * taken from getSpdm, and the fixed groupCode and groupTypeCode.
     */
    @Override
    public Observable<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>> deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO dto) {
        JSONObject params = new JSONObject();
        params.put("flowNo", dto.getFlowNo());
        params.put("filePath", dto.getFilePath());
        params.put("fileSmallPath", dto.getFileSmallPath());
        params.put("groupCode", "NotGrouped");
        params.put("groupTypeCode", 1);
        params.put("goodsCode", dto.getSpdm());
        params.put("picLogicalCode", dto.getPicLogicalCode());
        return RetrofitManager.getInstance().getService().deleteImg(UserManager.getUserToken(), UserManager.getUserxTenantId(), params);
    }

}
