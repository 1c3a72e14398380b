/*
 * Wraps each caller's arguments as multipart/form-data text parts and hands them to a remote
 * service, returning the service's Observable unchanged so the caller picks threads and
 * subscription. Most methods use OtherRetrofitManager bound to ApiConstants.SYBaseUrl.
 * getCommonFilter, getCommonFilterPcpd and getDisplayNames use RetrofitManager instead and pass
 * the user token and tenant id from UserManager as plain arguments. No state is kept between
 * calls: the user code, token, tenant id and permission flag are read fresh on every call, and no
 * method depends on another having run first.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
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
 * Holds no fields, so one instance can serve any number of calls. Each method builds new
 * RequestBody parts per request and returns the service's Observable as is.
 */
public class MatchModel extends BaseModel implements IMatchContract.Model {

    /**
     * Sends the id and an already-built JSON string as two parts to updatePhckd. The JSON is
     * neither built nor checked here.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String id, String json) {

        // With OkHttp 3's create(MediaType, String), a media type with no charset gets
        // charset=utf-8 added and the text is encoded as UTF-8. The string's bytes are read at
        // once, so a null argument throws here before any request exists.
        RequestBody mOkId = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody mJsonStr = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePhckd(mOkId, mJsonStr);
    }

    /**
     * Turns paging, sorting and search values into parts and adds a fixed client type "APP" and
     * the SY user code from UserManager, then calls getGoodsDetailList.
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int rows, String sort, String order, String searchValue
            , String searchKey, String netCodeVal, String materialCodeVal, String proName, String priceWareId, String wareId, String time) {

        // The ints become decimal text through concatenation, e.g. page 2 and rows 20 are sent as
        // "2" and "20".
        RequestBody mPage = RequestBody.create(MediaType.parse("multipart/form-data"), page + "");
        RequestBody mRows = RequestBody.create(MediaType.parse("multipart/form-data"), rows + "");
        RequestBody msort = RequestBody.create(MediaType.parse("multipart/form-data"), sort);
        RequestBody morder = RequestBody.create(MediaType.parse("multipart/form-data"), order);
        RequestBody mClientType = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody msearchValue = RequestBody.create(MediaType.parse("multipart/form-data"), searchValue);
        RequestBody msearchKey = RequestBody.create(MediaType.parse("multipart/form-data"), searchKey);
        RequestBody mUserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody mNetCodeVal = RequestBody.create(MediaType.parse("multipart/form-data"), netCodeVal);
        RequestBody mMaterialCodeVal = RequestBody.create(MediaType.parse("multipart/form-data"), materialCodeVal);
        RequestBody mproName = RequestBody.create(MediaType.parse("multipart/form-data"), proName);
        // wareId goes into the part named mnotWareHouseCode, and priceWareId into mnotBarCode on
        // the next line.
        RequestBody mnotWareHouseCode = RequestBody.create(MediaType.parse("multipart/form-data"), wareId);
        RequestBody mnotBarCode = RequestBody.create(MediaType.parse("multipart/form-data"), priceWareId);
        RequestBody mtime = RequestBody.create(MediaType.parse("multipart/form-data"), time);
        // the sort value is sent a second time as the last part
        RequestBody msort2 = RequestBody.create(MediaType.parse("multipart/form-data"), sort);

        // Parts are matched to the service by position, not by variable name, so this order must
        // follow the service declaration. Client type goes after search key, and mnotBarCode comes
        // before mnotWareHouseCode.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(mPage, mRows, msort, morder, msearchValue, msearchKey, mClientType, mUserCode, mNetCodeVal,
        mMaterialCodeVal, mproName, mnotBarCode, mnotWareHouseCode, mtime, msort2);
    }

    /**
     * Fetches channel info for one zdputh value.
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String zdputh) {
        // Concatenating with "" means a null zdputh is sent as the four-letter text "null" rather
        // than throwing inside RequestBody.create.
        RequestBody mZDPUTH = RequestBody.create(MediaType.parse("multipart/form-data"), zdputh + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(mZDPUTH);
    }

    /**
     * Builds the paged list request for phckd entries from caller strings plus a
     * permission-derived flag. Every string is wrapped directly, so each one must be non-null.
     */
    @Override
    public Observable<MatchListBean> getPhckdPageList(String page,
                                                      String rows,
                                                      String sort,
                                                      String order,
                                                      String clientType,
                                                      String search,
                                                      String time,String centerCode,String wareHouseCode,
                                                      String thDate1,String thDate2,
                                                      String bizStatus,
                                                      String isThr) {

        RequestBody mPage = RequestBody.create(MediaType.parse("multipart/form-data"), page);
        RequestBody mRows = RequestBody.create(MediaType.parse("multipart/form-data"), rows);
        RequestBody msort = RequestBody.create(MediaType.parse("multipart/form-data"), sort);
        RequestBody morder = RequestBody.create(MediaType.parse("multipart/form-data"), order);
        RequestBody mcenterCode = RequestBody.create(MediaType.parse("multipart/form-data"), centerCode);
        RequestBody mClientType = RequestBody.create(MediaType.parse("multipart/form-data"), clientType);
        RequestBody mwareHouseCode = RequestBody.create(MediaType.parse("multipart/form-data"), wareHouseCode);
        RequestBody mthDate1 = RequestBody.create(MediaType.parse("multipart/form-data"), thDate1);
        RequestBody mthDate2 = RequestBody.create(MediaType.parse("multipart/form-data"), thDate2);
        RequestBody mbizStatus = RequestBody.create(MediaType.parse("multipart/form-data"), bizStatus);
        RequestBody misThr = RequestBody.create(MediaType.parse("multipart/form-data"), isThr);
        RequestBody msearchValue = RequestBody.create(MediaType.parse("multipart/form-data"), search);
        RequestBody mtime = RequestBody.create(MediaType.parse("multipart/form-data"), time);


        //1：有权限，0：无权限
        RequestBody misMaker = RequestBody.create(MediaType.parse("multipart/form-data"),
                BaseApplication.mInstance.hasSYHomePermission.booleanValue()?"1":"0");

        // The isMaker flag is read from BaseApplication.mInstance.hasSYHomePermission on each
        // call, so a permission change shows on the next list request. Unboxing with
        // booleanValue() throws NullPointerException if that Boolean is null. isMaker is placed
        // just before isThr in the argument list.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdGetList(mPage, mRows, msort, morder, mClientType,
                msearchValue, mtime, mcenterCode, mthDate1, mthDate2, mbizStatus, misMaker, misThr);
    }

    /**
     * Loads one phtzd detail. The parts go out in the order no, delno, centerCode, the fixed "APP"
     * value, then time.
     */
    @Override
    public Observable<WholesaleDetailBean> getPhtzdDetail(String no,String delno, String centerCode,String time) {

        RequestBody mdelno = RequestBody.create(MediaType.parse("multipart/form-data"), delno);
        RequestBody mcenterCode = RequestBody.create(MediaType.parse("multipart/form-data"), centerCode);
        RequestBody mtime = RequestBody.create(MediaType.parse("multipart/form-data"), time);
        RequestBody mNo = RequestBody.create(MediaType.parse("multipart/form-data"), no);
        RequestBody maddtion = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phtzdGetDetail(mNo, mdelno,mcenterCode,maddtion, mtime);
    }

    /**
     * Same request shape as getPhtzdDetail, with checkCode in the second slot, sent to
     * phckdGetDetail.
     */
    @Override
    public Observable<WholesaleDetailBean> getPhckdDetail(String no,String checkCode, String centerCode,String time) {

        RequestBody mcheckCode = RequestBody.create(MediaType.parse("multipart/form-data"), checkCode);
        RequestBody mcenterCode = RequestBody.create(MediaType.parse("multipart/form-data"), centerCode);
        RequestBody mtime = RequestBody.create(MediaType.parse("multipart/form-data"), time);
        RequestBody mNo = RequestBody.create(MediaType.parse("multipart/form-data"), no);
        RequestBody maddtion = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdGetDetail(mNo, mcheckCode,mcenterCode,maddtion, mtime);
    }

    /**
     * Deletes by sending a single id part. The returned FormNullEntity carries the service's
     * reply.
     */
    @Override
    public Observable<FormNullEntity> deletePhckd(String id) {

        RequestBody mOkId = RequestBody.create(MediaType.parse("multipart/form-data"), id);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdDelete(mOkId);
    }

    /**
     * Same two parts as updateDetail, posted to phckdSave instead, and the reply is typed as
     * WholesaleSaveBean.
     */
    @Override
    public Observable<WholesaleSaveBean> savePhckd(String id, String json) {

        RequestBody mOkId = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody mJsonStr = RequestBody.create(MediaType.parse("multipart/form-data"), json);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdSave(mOkId, mJsonStr);
    }

    /**
     * Sends id, type and refuseReason to phckdAccept. The id goes first even though type is built
     * first. The reason part is always sent, so callers must pass a non-null string even when
     * nothing is refused.
     */
    @Override
    public Observable<FormNullEntity> acceptPhckd(String id, String type,String refuseReason) {

        RequestBody mType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody mID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody mRefuseReason = RequestBody.create(MediaType.parse("multipart/form-data"), refuseReason);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdAccept(mID, mType,mRefuseReason);
    }

    /**
     * Same three-part shape as acceptPhckd, posted to phckdSend.
     */
    @Override
    public Observable<FormNullEntity> sendPhckd(String id, String type,String refuseReason) {

        RequestBody mType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody mID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody mRefuseReason = RequestBody.create(MediaType.parse("multipart/form-data"), refuseReason);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdSend(mID, mType,mRefuseReason);
    }

    /**
     * Builds the price list request from caller values plus the SY user code, two fixed parts and
     * the fixed client type "APP".
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String showType, String id, String zdputh, String zdputhName,
                                                              String selectSupply,
                                                              String sort, String order, String netcodemin, String netcodemax,
                                                              String times) {
        // showType and id are concatenated with "", so null turns into the text "null". The other
        // caller strings are wrapped as is and must be non-null.
        RequestBody mShowType = RequestBody.create(MediaType.parse("multipart/form-data"), (showType)+"");
        RequestBody mFlag = RequestBody.create(MediaType.parse("multipart/form-data"), id+"");
        RequestBody mZDPUTH = RequestBody.create(MediaType.parse("multipart/form-data"), zdputh);
        RequestBody mZDTGDH = RequestBody.create(MediaType.parse("multipart/form-data"), zdputhName);
        RequestBody mSitemCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The fixed text "xz" is sent in the mBSNAME slot.
        RequestBody mBSNAME = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody mBSNAMEValue = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody mSelectSupply = RequestBody.create(MediaType.parse("multipart/form-data"), selectSupply);
        RequestBody mSort = RequestBody.create(MediaType.parse("multipart/form-data"), sort);
        RequestBody mOrder = RequestBody.create(MediaType.parse("multipart/form-data"), order);
        RequestBody mNetcodemin = RequestBody.create(MediaType.parse("multipart/form-data"), netcodemin);
        RequestBody mNetcodemax = RequestBody.create(MediaType.parse("multipart/form-data"), netcodemax);
        RequestBody mTimes = RequestBody.create(MediaType.parse("multipart/form-data"), times);
        RequestBody mClientType = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // mBSNAMEValue is passed in two adjacent argument positions, so the service gets the same
        // content twice. Because arguments are positional, the order here must match
        // getGoodPriceList2's declaration.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(mShowType, mFlag, mZDPUTH, mZDTGDH, mSitemCode,mBSNAME,mBSNAMEValue,mBSNAMEValue,mSelectSupply,mSort,mOrder,mNetcodemin,mNetcodemax,mTimes,mClientType);
    }

    /**
     * Uses the default RetrofitManager service. Nothing is wrapped as a part: token and tenant id
     * from UserManager lead, and page, rows and isShowAll are passed as their own types.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String companyId, int page, int rows,String name, boolean isShowAll) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), companyId, page, rows,name,isShowAll);
    }

    /**
     * Same call as getCommonFilter with centerCode and supplyCode added at the end, sent to
     * getCommonFilterPcpd.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilterPcpd(String companyId, int page, int rows,String name, boolean isShowAll,String centerCode,String supplyCode) {
        return RetrofitManager.getInstance().getService().getCommonFilterPcpd(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), companyId, page, rows,name,isShowAll,centerCode,supplyCode);
    }

    /**
     * Asks the default service for display names of one type and gets a list back.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String type) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), type);
    }

    /**
     * Fetches warehouse info for a center by wrapping centerCode as the only part sent to
     * phckdGetCk.
     */
    @Override
    public Observable<MatchWarehouseInfoBean> getWarehouseInfo(String centerCode) {

        RequestBody mCenterCode = RequestBody.create(MediaType.parse("multipart/form-data"), centerCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdGetCk(mCenterCode);
    }
}
