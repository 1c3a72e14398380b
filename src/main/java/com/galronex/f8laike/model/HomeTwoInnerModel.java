/*
 * Fetches report data from two services. Category, ranking, wholesale, retail, membership
 * conversion, guider-task and regional sales data come from the main service, and brand sales and
 * customer debt come from the store-side service at ApiConstants.SYBaseUrl. Main-service calls
 * attach the user token and tenant id from UserManager, while store-side calls wrap each value as
 * a multipart/form-data body. Ranking and guider-task requests build JSON from their arguments,
 * and brand-sales and customer-debt requests replace some null arguments with defaults. The
 * remaining methods pass their arguments through unchanged, and every method returns the service's
 * Observable without subscribing.
 */
package com.galronex.f8laike.model;

import android.text.TextUtils;

import cn.cyvotor.library.base.XDModel;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IHomeTwoInnerContract;
import com.galronex.f8laike.entity.BrandSalesResponseEntity;
import com.galronex.f8laike.entity.CategorySalesEntity;
import com.galronex.f8laike.entity.CustomerDebtEntity;
import com.galronex.f8laike.entity.GuiderTaskEntity;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.entity.RegionalSalesEntity;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.VIPCountEntity;
import com.galronex.f8laike.entity.WholeSaleEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeTwoInnerModel extends XDModel implements IHomeTwoInnerContract.Model {


    @Override
    public Observable<List<CategorySalesEntity>> getCategorySalesData(String queryType, String queryStartTime, String queryEndTime,
                                                                      int page, int size, String condition) {

        // Arguments pass straight through, so paging and filter semantics are decided entirely by
        // the service.
        return RetrofitManager.getInstance().getService().getCategorySalesData(UserManager.getUserToken(), UserManager.getUserxTenantId(),
                queryType, queryStartTime, queryEndTime, page, size, condition);
    }

    @Override
    public Observable<List<RankingEntity>> getRankingData(String queryTimeType, String queryStartTime, String queryEndTime,
                                                          int page, int size, String condition) {
        // Q starts from the caller's condition when one is given and is empty otherwise, so extra
        // filters survive while the date keys below are still guaranteed.
        JSONObject Q;
        if (!TextUtils.isEmpty(condition)) {
            Q = JSONObject.parseObject(condition);
        } else {
            Q = new JSONObject();
        }
        // These puts overwrite same-named keys from condition. For example, condition
        // {"shop":"A","dateType":"day"} with queryTimeType "month" is sent as
        // {"shop":"A","dateType":"month",...}. The dates are also passed as separate arguments.
        Q.put("dateType", queryTimeType);
        Q.put("beginDate", queryStartTime);
        Q.put("endDate", queryEndTime);
        return RetrofitManager.getInstance().getService().getRankingData(UserManager.getUserToken(), UserManager.getUserxTenantId(),
                queryTimeType, queryStartTime, queryEndTime, page, size, Q.toJSONString());
    }

    @Override
    public Observable<WholeSaleEntity> getWholeSaleAmountData(String queryTimeType, String queryStartTime, String queryEndTime,
                                                              int page, int size, String condition) {

        return RetrofitManager.getInstance().getService().getWholeSaleAmountData(UserManager.getUserToken(), UserManager.getUserxTenantId(),
                queryTimeType, queryStartTime, queryEndTime, page, size, condition);
    }

    @Override
    public Observable<RetailEntity> getRetail(String queryTimeType, String queryStartTime, String queryEndTime, int page, int size, String condition) {

        return RetrofitManager.getInstance().getService().getRetail(UserManager.getUserToken(), UserManager.getUserxTenantId(),
                queryTimeType, queryStartTime, queryEndTime, page, size, condition);
    }

    @Override
    public Observable<VIPCountEntity> getMemberShipConversionRateAmountData(String queryTimeType, String queryStartTime, String queryEndTime,
                                                                            int page, int size, String condition) {
        return RetrofitManager.getInstance().getService().getMemberShipConversionRateAmountData(UserManager.getUserToken(), UserManager.getUserxTenantId(),
                queryTimeType, queryStartTime, queryEndTime, page, size, condition);
    }

    @Override
    public Observable<GuiderTaskEntity> getReportTGuiderTaskList(String queryTimeType, String queryStartTime, String queryEndTime, int page, int size, String condition) {
        // Unlike the other report calls, everything here goes out in one JSON body rather than as
        // separate arguments.
        JSONObject Q = new JSONObject();
        Q.put("pageSize", size);
        Q.put("pageIndex", page);
        // condition is stored as a string value and not parsed, so a JSON condition arrives nested
        // as text. Page 2 with size 20 gives pageIndex 2 and pageSize 20 as numbers.
        Q.put("queryConditions", condition);
        Q.put("endDate", queryEndTime);
        Q.put("beginDate", queryStartTime);
        Q.put("dateType", queryTimeType);
        return RetrofitManager.getInstance().getService().getReportTGuiderTaskData(UserManager.getUserToken(), UserManager.getUserxTenantId(), Q);
    }

    @Override
    public Observable<RegionalSalesEntity> getRegionalSalesData(String queryTimeType, String queryStartTime, String queryEndTime, int page, int size, String condition) {

        return RetrofitManager.getInstance().getService().getRegionalSalesData(UserManager.getUserToken(), UserManager.getUserxTenantId(),
                queryTimeType, queryStartTime, queryEndTime, page, size, condition);

    }

    @Override
    public Observable<BrandSalesResponseEntity> getBrandSalesData(String shopCode, String beginDate, String endDate, String salesQuery) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        // Null dates become empty strings and a null salesQuery becomes "{}"; shopCode gets no
        // default.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate == null ? "" : beginDate);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate == null ? "" : endDate);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), salesQuery == null ? "{}" : salesQuery);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getBrandSalesData(body, body1, body2, body3);

    }

    @Override
    public Observable<List<CustomerDebtEntity>> getCustomerDebtData(String billType, String customerCode, String condition,
                                                                    int page, int size, String search) {

        // billType gets no default. A null customerCode or condition becomes empty text, and a
        // null search becomes "{}".
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode == null ? "" : customerCode);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), condition == null ? "" : condition);
        // Paging numbers are sent as text, so page 1 and size 20 become "1" and "20".
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(page));
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(size));
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), search == null ? "{}" : search);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomerDebt(body, body1, body2, body3, body4, body5);

    }


}
