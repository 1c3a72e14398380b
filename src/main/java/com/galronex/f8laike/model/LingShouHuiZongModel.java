/*
 * Loads LingShouHuiZong list pages and their details through RetrofitManager, always passing the
 * user's token and tenant id first. getDetail chooses between two endpoints on fromFlag, and the
 * class itself keeps no state beyond what XDModel may add.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.contract.ILingShouHuiZongContract;
import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.LingShouHuiZongEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class LingShouHuiZongModel extends XDModel implements ILingShouHuiZongContract.Model {

    @Override
    public Observable<LingShouHuiZongEntity> getList(String datePattern, String beginDate, String endDate, String groupBy, String logisticsType, int pageNo, int pageSize, String goodsSpecEx) {
        // Forwards every argument in order. The date and grouping strings are not checked here, so
        // the service receives whatever the caller gives.
        return RetrofitManager.getInstance()
                .getService()
                .getLingShouHuiZongList(UserManager.getUserToken(),UserManager.getUserxTenantId(),datePattern,beginDate,
                        endDate,groupBy,logisticsType,pageNo,pageSize,goodsSpecEx);
    }

    @Override
    public Observable<LingShouHuiZongDetailEntity> getDetail(String logisticsType, String beginDate, String endDate, String groupId, String typeFlag, int pageNo, int pageSize, String goodsSpecEx, int fromFlag) {
        // Only a fromFlag of exactly 1 selects the shopper ranking endpoint; 0, 2 or any other
        // value falls to the else branch. That endpoint ignores logisticsType and beginDate, sends
        // endDate, and adds "1" or "0" from hasSYHomePermission.
        if(fromFlag==1){
           return RetrofitManager.getInstance()
                    .getService()
                    .getShopperRankingDetail(UserManager.getUserToken(),UserManager.getUserxTenantId(),
                            endDate,groupId,typeFlag,pageNo,pageSize,goodsSpecEx, BaseApplication.mInstance.hasSYHomePermission?"1":"0");
        }else {
            // The default path sends logisticsType and both dates. Both branches return
            // LingShouHuiZongDetailEntity, so callers see one type.
            return RetrofitManager.getInstance()
                    .getService()
                    .getLingShouHuiZongDetail(UserManager.getUserToken(),UserManager.getUserxTenantId(),logisticsType,beginDate,
                            endDate,groupId,typeFlag,pageNo,pageSize,goodsSpecEx);
        }

    }
}
