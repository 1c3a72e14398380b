/*
 * Loads and saves customer, supplier and channel records and fetches the lookups their forms use.
 * Save calls take one string the caller has prepared and send it as a single form-data part to the
 * service for ApiConstants.SYBaseUrl. The filter and display-name lookups go through
 * RetrofitManager instead, with the token and tenant id from UserManager.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.record.IRecordContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomerInfoBean;
import com.galronex.f8laike.entity.bean.KehuCodeBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecordModel implements IRecordContract.Model {

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String channelCode) {
        // String concatenation turns a null channel code into the text "null" before it is
        // wrapped.
        RequestBody channelCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), ""+channelCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(channelCodeBody);
    }

    @Override
    public Observable<KehuCodeBean> getKehuCode() {
        // The endpoint still gets one part, here an empty one, since this call takes no input.
        RequestBody parameter = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuCode(parameter);
    }

    @Override
    public Observable<FormNullEntity> saveKehu(String userInfo) {
        RequestBody parameter = RequestBody.create(MediaType.parse("multipart/form-data"), userInfo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveKehu(parameter);
    }

    @Override
    public Observable<CustomerInfoBean> getCustomerInfo(String parameter) {
        RequestBody customerInfoBody = RequestBody.create(MediaType.parse("multipart/form-data"), parameter);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomerInfo(customerInfoBody);
    }

    @Override
    public Observable<FormNullEntity> saveSupplier(String parameter) {
        RequestBody customerInfoBody = RequestBody.create(MediaType.parse("multipart/form-data"), parameter);
        // Supplier saves go to the saveGonghuoshang service method; the value is sent exactly as
        // the caller formatted it.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveGonghuoshang(customerInfoBody);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyWord, int index, int numPerPage, String type, boolean getAll) {
        // Same request as QueryConditionModel.getCommonFilter: keyword, page index, page size,
        // type and the getAll switch pass straight through.
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), keyWord, index, numPerPage, type, getAll);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String facade) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), facade);
    }
}
