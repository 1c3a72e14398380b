/*
 * Requests sales figures and an employee ranking from the SYBaseUrl service. Both methods wrap
 * each value in a multipart/form-data part and pass the parts by position. Each returns the
 * service's Observable without subscribing, and no state is shared between calls.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IBusinessContract;
import com.galronex.f8laike.entity.business.EmployeeRankingEntity;
import com.galronex.f8laike.entity.business.TodayBusinessEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BusinessModel implements IBusinessContract.Model {
    @Override
    public Observable<TodayBusinessEntity> getSsxsForm(String beginDate, String endDate, String deptCodes) {
        RequestBody beginDateStr = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate);
        RequestBody endDateStr = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody beginDateStrOne = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody deptCode = RequestBody.create(MediaType.parse("multipart/form-data"), deptCodes);
        return OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).
                getService().getSsxsForm(beginDateStr,endDateStr,beginDateStrOne,deptCode);
    }

    /**
     * Seven parts go out in a fixed order: page number, page size, department codes, begin date,
     * end date, end date again, then qjTyep. The service reads them by position, so this order
     * must match its signature.
     */
    @Override
    public Observable<EmployeeRankingEntity> getDyyjph(int pageNum, int pageSize, String deptCodes, String beginDate, String endDate, String qjTyep) {
        // The int paging values become text parts, so pageNum 1 and pageSize 20 are sent as "1"
        // and "20".
        RequestBody pageNumber = RequestBody.create(MediaType.parse("multipart/form-data"),pageNum+"");
        RequestBody pagesize = RequestBody.create(MediaType.parse("multipart/form-data"),pageSize+"");
        RequestBody usercode = RequestBody.create(MediaType.parse("multipart/form-data"),deptCodes);
        RequestBody beginDateStr = RequestBody.create(MediaType.parse("multipart/form-data"),beginDate);
        RequestBody endDateStr = RequestBody.create(MediaType.parse("multipart/form-data"),endDate);
        RequestBody endDateStrOne = RequestBody.create(MediaType.parse("multipart/form-data"),endDate);
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"),qjTyep);
        return  OtherRetrofitManager.
                getInstance(ApiConstants.SYBaseUrl).
                getService().getDyyjph(pageNumber,pagesize,usercode,beginDateStr,endDateStr,endDateStrOne,type);
    }
}
