/*
 * Builds each wholesale notice request for the server: every method wraps its arguments in
 * multipart/form-data text parts and hands them to a Retrofit service, returning that service's
 * RxJava Observable unchanged. Most calls use the service that OtherRetrofitManager builds for
 * ApiConstants.SYBaseUrl. getCommonFilter and getDisplayNames instead use RetrofitManager's
 * default service and add the login token and tenant id from UserManager. The class declares no
 * fields, so its methods can be called in any order. Some parts carry fixed values, such as the
 * client marker "APP" or the current user code read from UserManager, rather than caller input.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IWholesaleNoticeContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleExecutBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModel;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 批发通知单
 */

public class WholesaleNoticeModel extends BaseModel implements IWholesaleNoticeContract.Model {

    @Override
    public Observable<FormNullEntity> updateDetail(String id, String remark) {

        // Each value becomes a text part, encoded as UTF-8 by OkHttp because the media type names
        // no charset. The remark travels in the body named jsonBody, and the call line, not the
        // local names, decides which service field it fills.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        // Every call looks up the service bound to SYBaseUrl through OtherRetrofitManager and
        // returns the Observable that the service interface declares.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().
                updatePftzd(idBody,jsonBody);
    }

    @Override
    public Observable<WholesaleDetailBean> getPhddDetail(String id, String pdh, String account, String puserCode) {
        // The five parts go in the order id, pdh, account, "APP", puserCode. The bodies named
        // pageNoBody, pageSizeBody and keyBody hold these values, not paging data.
        RequestBody pageNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody pageSizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), pdh);
        RequestBody keyBody = RequestBody.create(MediaType.parse("multipart/form-data"), account);
        RequestBody clientBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody appdateBody = RequestBody.create(MediaType.parse("multipart/form-data"), puserCode);

        // Retrofit binds arguments to the service method by position, so reordering this list
        // changes which server field each value lands in.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().pfddGetDetail( pageNoBody, pageSizeBody, keyBody,clientBody,appdateBody);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String ccartno, String createTime, String ccode, String cname, String goodsPartCode, String ckhbmc, String groupType, String unit, String search, String sysCode) {
        // The integer paging values become text by concatenation, so page 2 with size 20 is sent
        // as the parts "2" and "20".
        RequestBody pageNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody pageSizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody ccartnoBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccartno);
        RequestBody createTimeBody = RequestBody.create(MediaType.parse("multipart/form-data"), createTime);
        RequestBody ccodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccode);
        RequestBody cnameBody = RequestBody.create(MediaType.parse("multipart/form-data"), cname);
        // The client marker and the current user code are filled in here rather than taken from
        // the caller.
        RequestBody appBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody userBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());

        RequestBody goodsPartCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsPartCode);
        RequestBody ckhbmcBody = RequestBody.create(MediaType.parse("multipart/form-data"), ckhbmc);
        RequestBody groupTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), groupType);
        RequestBody unitBody = RequestBody.create(MediaType.parse("multipart/form-data"), unit);
        RequestBody searchBody = RequestBody.create(MediaType.parse("multipart/form-data"), search);
        RequestBody sysCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), sysCode);
        // ccartno is sent a second time, as the last part after sysCode.
        RequestBody uidBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccartno);

        // Fifteen parts are passed in all, and their order must match the service method's
        // parameters.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().getGoodsDetailList(pageNoBody, pageSizeBody, ccartnoBody, createTimeBody,ccodeBody,cnameBody,appBody,userBody,
                goodsPartCodeBody,ckhbmcBody,groupTypeBody,unitBody,searchBody,sysCodeBody,uidBody);
    }

    @Override
    public Observable<PurchaseWholesaleEntity> getSpthdPageList(String pageNo, String pageSize, String key,
                                                                String user, String left, String state, String date,
                                                                String pzdh, String ccustno, String searchPro,
                                                                String lotno, String brand, String orderByStr) {
        // Every argument here is already a string and is sent as given, including pageNo and
        // pageSize.
        RequestBody pageNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        RequestBody pageSizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody keyBody = RequestBody.create(MediaType.parse("multipart/form-data"), key);
        RequestBody userBody = RequestBody.create(MediaType.parse("multipart/form-data"), user);
        RequestBody leftBody = RequestBody.create(MediaType.parse("multipart/form-data"), left);
        RequestBody stateBody = RequestBody.create(MediaType.parse("multipart/form-data"), state);
        RequestBody dateBody = RequestBody.create(MediaType.parse("multipart/form-data"), date);
        RequestBody pzdhBody = RequestBody.create(MediaType.parse("multipart/form-data"), pzdh);
        RequestBody.create(MediaType.parse("multipart/form-data"), ccustno);
        RequestBody searchProBody = RequestBody.create(MediaType.parse("multipart/form-data"), searchPro);
        RequestBody lotnoBody = RequestBody.create(MediaType.parse("multipart/form-data"), lotno);
        RequestBody brandBody = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
        RequestBody orderByStrBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderByStr);

        // Twelve bodies reach pftzGetList, starting with paging, key and user and ending with
        // searchPro, lotno, brand and orderByStr.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().pftzGetList(pageNoBody, pageSizeBody, keyBody
                ,userBody, leftBody, stateBody, dateBody, pzdhBody, searchProBody, lotnoBody, brandBody, orderByStrBody);
    }

    @Override
    public Observable<WholesaleDetailBean> getSpthdDetail(String moduleCode, String busNumber, String uid, String userId
            , String puserCode, String instanceId) {
        // Seven detail parts are built. The fixed client marker "APP" sits between puserCode and
        // instanceId to fit the service's parameter order.
        RequestBody moduleBody = RequestBody.create(MediaType.parse("multipart/form-data"), moduleCode);
        RequestBody busBody = RequestBody.create(MediaType.parse("multipart/form-data"), busNumber);
        RequestBody uidBody = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), puserCode);
        RequestBody appBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody instanceBody = RequestBody.create(MediaType.parse("multipart/form-data"), instanceId);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().pftzGetDetail(moduleBody, busBody, uidBody
                , userIdBody, userCodeBody, appBody, instanceBody);
    }

    @Override
    public Observable<FormNullEntity> deleteSpthd(String ccartno) {
        // Deletion is keyed by the single ccartno part.
        RequestBody ccartnoBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccartno);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().pftzDelete(ccartnoBody);
    }

    @Override
    public Observable<FormNullEntity> refreshGoodsPrice(String ccartno, String ccode) {
        // The bodies are created as ccode then ccartno but passed as ccartno then ccode, so the
        // call line decides the field order.
        RequestBody ccodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccode);
        RequestBody ccartnoBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccartno);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().refreshGoodsPrice(ccartnoBody,ccodeBody);
    }

    @Override
    public Observable<WholesaleSaveBean> saveSpthdApp(String ccartno, String json) {
        // json is passed through as one text part, so building the notice JSON is the caller's
        // job.
        RequestBody ccartnoBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccartno);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().saveSpthdApp(ccartnoBody,jsonBody);
    }

    @Override
    public Observable<WholesaleSaveBean> saveWholesale(String jstr, String cdisold) {
        // jstr and cdisold go to pftzSave as two text parts, and the reply has the same
        // WholesaleSaveBean type as saveSpthdApp.
        RequestBody jstrBody = RequestBody.create(MediaType.parse("multipart/form-data"), jstr);
        RequestBody cdisoldBody = RequestBody.create(MediaType.parse("multipart/form-data"), cdisold);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().pftzSave(jstrBody,cdisoldBody);
    }

    @Override
    public Observable<WholesaleExecutBean> executeSpthd(String code) {
        // Only the notice code is sent, and the result arrives as a WholesaleExecutBean.
        RequestBody codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().pftzExecut(codeBody);
    }

    @Override
    public Observable<FormNullEntity> pftzCancel(String code, String puserCode, String refuseReason) {
        // The parts are created with puserCode first but passed with code first, matching
        // pftzCancel's parameter order. refuseReason is sent as given.
        RequestBody puserCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), puserCode);
        RequestBody codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody refuseReasonBody = RequestBody.create(MediaType.parse("multipart/form-data"), refuseReason);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().pftzCancel(codeBody,puserCodeBody,refuseReasonBody);
    }

    @Override
    public Observable<FormNullEntity> pftzAccept(String code, String puserCode, String refuseReason, String user) {
        // This follows the same pattern as pftzCancel, with a fourth user part appended after
        // refuseReason.
        RequestBody puserCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), puserCode);
        RequestBody codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody refuseReasonBody = RequestBody.create(MediaType.parse("multipart/form-data"), refuseReason);
        RequestBody userBody = RequestBody.create(MediaType.parse("multipart/form-data"), user);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().pftzAccept(codeBody,puserCodeBody,refuseReasonBody,userBody);
    }

    @Override
    public Observable<RejectedTypeEntity> getGongHuosShangList(String account, String sysCode, String cmd) {
        // sysCode is held in a body named pzdhBody and sent as the second part, between account
        // and cmd.
        RequestBody accountBody = RequestBody.create(MediaType.parse("multipart/form-data"), account);
        RequestBody pzdhBody = RequestBody.create(MediaType.parse("multipart/form-data"), sysCode);
        RequestBody cmdBody = RequestBody.create(MediaType.parse("multipart/form-data"), cmd);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().getGongHuosShangList(accountBody, pzdhBody, cmdBody);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNo, String pageSize, String key, String account, String date, String pzdh, String ccustno, String kh1, String sp, String lb) {
        // pageNo and pageSize are already strings, so appending "" leaves their text unchanged.
        RequestBody pageNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody pageSizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody keyBody = RequestBody.create(MediaType.parse("multipart/form-data"), key);
        RequestBody accountBody = RequestBody.create(MediaType.parse("multipart/form-data"), account);
        RequestBody userBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // Fixed parts are built here: "xz" for the left slot, an empty state, and the client
        // marker "APP". The user code comes from UserManager instead of the caller.
        RequestBody leftBody = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody stateBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody dateBody = RequestBody.create(MediaType.parse("multipart/form-data"), date);
        RequestBody pzdhBody = RequestBody.create(MediaType.parse("multipart/form-data"), pzdh);
        RequestBody ccustnoBody = RequestBody.create(MediaType.parse("multipart/form-data"), ccustno);
        RequestBody kh1Body = RequestBody.create(MediaType.parse("multipart/form-data"), kh1);
        RequestBody spBody = RequestBody.create(MediaType.parse("multipart/form-data"), sp);
        RequestBody lbBody = RequestBody.create(MediaType.parse("multipart/form-data"), lb);
        RequestBody appBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The one empty state body fills both the state slot and the slot after it, so fifteen
        // arguments are passed from fourteen bodies.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().getGoodPriceList2(pageNoBody, pageSizeBody, keyBody, accountBody, userBody,
                leftBody, stateBody, stateBody,
                dateBody, pzdhBody, ccustnoBody, kh1Body,
                spBody,  lbBody,
                appBody);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyword, int page, int pageSize, String code, boolean page0) {
        // This goes to the default RetrofitManager service instead of SYBaseUrl and passes the
        // login token and tenant id ahead of the filter arguments. page and pageSize stay integers
        // and page0 stays a boolean, so encoding them is left to that service.
        return RetrofitManager.getInstance().getService().
                getCommonFilter(UserManager.getUserToken(),
                        UserManager.getUserxTenantId(),keyword, page, pageSize, code, page0);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String s) {
        // It uses the same default service and token/tenant pair as getCommonFilter, with s as the
        // only lookup argument.
        return RetrofitManager.getInstance().getService().
                getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),s);
    }

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String code) {
        // Concatenating with "" turns a null code into the text "null" before it reaches
        // RequestBody.create.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), code + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().getKehuInfo(idBody);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String pdh) {
        // pdh is sent as the single part and is converted to text the same way as in getKehuInfo.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), pdh + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().getQudaoInfo(idBody);
    }
}
