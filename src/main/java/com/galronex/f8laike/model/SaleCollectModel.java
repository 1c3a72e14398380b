/*
 * Supplies the data calls for the sale-collection screens and splits the work between two back
 * ends. Most methods wrap caller strings as multipart/form-data parts and send them through
 * OtherRetrofitManager at ApiConstants.SYBaseUrl. Display names go through RetrofitManager
 * instead, with the user's token and tenant id from UserManager passed as separate arguments.
 * getCommonFilter chooses between the two back ends by filter type. No fields are kept, so the
 * calls share no state.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ICollectContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaleCollectModel implements ICollectContract.Model {

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String part) {
        // Uses the default RetrofitManager service; the token and tenant id are read from
        // UserManager at each call, so they always reflect the current login.
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), part);
    }

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String code) {
        // Appending "" sends a null code as the text "null".
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), code + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(body1);
    }

    @Override
    public Observable<SaleCollectListBean> getList(String shopcode, String fromdate, String todate, String goodscode,
                                                   String customerId, String opencode,
                                                   String categoryId, String brandName, String billcode,
                                                   String lockedType, String pageindex, String pagesize) {
        // The caller's filters are forwarded in the order shop, date range, goods, customer,
        // opener, category, brand, bill, then paging, and this order must match
        // getSaleCollectList's parameters.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), shopcode);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), fromdate);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), todate);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), goodscode);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), customerId);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), opencode);
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), brandName);
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), billcode);
        RequestBody.create(MediaType.parse("multipart/form-data"), lockedType);
        RequestBody body12 = RequestBody.create(MediaType.parse("multipart/form-data"), pageindex);
        // Only pagesize has a null guard, so a null value becomes empty text; every other value is
        // sent as given.
        RequestBody body13 = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize == null ? "" : pagesize);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getSaleCollectList(body1, body2, body3, body4, body5, body6,
                        body7, body8, body9, body12, body13);
    }

    @Override
    public Observable<SaleCollectDetailBean> getDetail(String s, String userCode, String shopCode) {
        // The argument s is forwarded as the first part, followed by the user code and shop code.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), s);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getSaleCollectDetail(body1, body2,body3);
    }

    @Override
    public Observable<FormNullEntity> delete(String s) {
        // Sends s as the single part to deleteSaleCollect.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), s);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .deleteSaleCollect(body1);
    }

    @Override
    public Observable<FormNullEntity> record(String collectNo, String userCode, String content) {
        // Forwards collectNo, userCode and content in that order to recordSaleCollect.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), collectNo);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .recordSaleCollect(body1, body2,body3);
    }

    @Override
    public Observable<FormNullEntity> save(String collectNo, String useCode) {
        // Sends collectNo and then useCode to saveSaleCollect.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), collectNo);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), useCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .saveSaleCollect(body1, body2);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String filterType, int codeType, int current, String searchKey, boolean isQuestionnaire) {
        Observable<CommonFilterEntity> observable;
        // Putting the literal first means a null filterType causes no exception and falls through
        // to the else branch.
        if ("59".equals(filterType)) {
            // This branch sends the token and tenant id as plain arguments and the filter fields
            // as parts. For example, codeType 3 and current 1 become "3" and "1", and
            // isQuestionnaire true becomes "1".
            RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), filterType);
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), codeType + "");
            RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), current + "");
            RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), searchKey);
            RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), isQuestionnaire ? "1":"0");
            observable = OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                    .getService()
                    .getPosFilter(UserManager.getUserToken(),
                            UserManager.getUserxTenantId(),body1,body2,body3,body4,body5
                    );
        }else{
            // Every other filter type, null included, uses the default service, which takes the
            // values as their own types without wrapping.
            observable = RetrofitManager.getInstance()
                    .getService()
                    .getCommonFilter(UserManager.getUserToken(),
                            UserManager.getUserxTenantId(),
                            filterType,
                            codeType,
                            current,
                            searchKey,isQuestionnaire);
        }
        return observable;
    }

}
