/*
 * Reads summary and detail pages for one filter set from the main service, passing the user token
 * and tenant id from UserManager with each call.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.galronex.f8laike.contract.IPiFaHuiZongContract;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class PiFaHuiZongModel extends XDModel implements IPiFaHuiZongContract.Model {
    @Override
    public Observable<PiFaHuiZongEntity> getList(String STARTDATE, String ENDDATE, String SHOPCODE, String GOODSCODE, String searchKey, int pageSize, int pageIndex, String sortField) {
        // Arguments are forwarded by position, with pageSize before pageIndex.
        return RetrofitManager.getInstance().getService().getpifahuizongList(UserManager.getUserToken(), UserManager.getUserxTenantId(), STARTDATE, ENDDATE, SHOPCODE, GOODSCODE, searchKey, pageSize, pageIndex, sortField);
    }

    @Override
    public Observable<PiFaHuiZongDetailEntity> getDetail(String STARTDATE, String ENDDATE, String SHOPCODE, String GOODSCODE, String searchKey, int pageSize, int pageIndex, String sortField) {
        // Identical arguments to getList, sent to the detail endpoint.
        return RetrofitManager.getInstance().getService().getpifahuizongDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), STARTDATE, ENDDATE, SHOPCODE, GOODSCODE, searchKey, pageSize, pageIndex, sortField);

    }
}
