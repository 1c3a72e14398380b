/*
 * Reads goods lists and display names and deletes a goods image through the service from
 * RetrofitManager. Unlike the form-based models, each call passes the user token and tenant id
 * from UserManager as its first two arguments. It then sends plain values or a fastjson object,
 * not RequestBody parts.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IGoodsAboveContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class GoodsAboveModel implements IGoodsAboveContract.Model {
    @Override
    public Observable<GoodsInfoEntity> showGoodsInfoList(String spfl, String pinpid, String keyword, int pageIndex, int pageSize, String sortField, String sortType) {
        return RetrofitManager.getInstance().getService().getGoodsInfoList(UserManager.getUserToken(), UserManager.getUserxTenantId(), spfl, pinpid, keyword, pageIndex, pageSize, sortField, sortType);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String type) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), type);
    }

    /**
     * Copies the image's own fields into a fastjson object, filling goodsCode from getSpdm.
     * groupCode "NotGrouped" and groupTypeCode 1 are fixed whatever the image. The Observable that
     * comes back is typed as a list of images.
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
