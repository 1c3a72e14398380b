/*
 * Builds the notice screens' requests the same way: each argument becomes a multipart/form-data
 * text part, and the parts go, by position, to the service OtherRetrofitManager returns for
 * ApiConstants.SYBaseUrl. That service's Observable is returned unchanged. Most write and list
 * calls target the dbtzd endpoints. The goods detail list, the price list and getQudaoInfo share
 * their endpoints with ChannelModel. The two filter lookups use RetrofitManager's default instance
 * with UserManager's token and tenant id. Nothing is stored between calls, so the order of calls
 * does not matter here.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IChannelNoticeContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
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
 * Follows the same RequestBody rules as ChannelModel: text is encoded as UTF-8 since the media
 * type has no charset, and a null String makes RequestBody.create throw a NullPointerException. An
 * argument with "" appended is sent as "null" instead.
 */
public class ChannelNoticeModel extends BaseModel implements IChannelNoticeContract.Model {

    /**
     * id and content go to dbtzdUpdate as two parts; ChannelModel.updateDetail builds the same
     * parts for updateQddb.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String id, String content) {
        RequestBody idbody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody contentbody = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().dbtzdUpdate(idbody, contentbody);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageIndex, int pagesize, String userCode, String keyword, String categoryId, String appType, String date, String file, String outerGoodsId, String propertyScreen, String status, String appType1) {
        RequestBody page_index = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex+"");
        RequestBody pagesize1 = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize+"");
        RequestBody username = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody keyword1 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody appTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), appType);
        RequestBody appType2 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody appuser = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody date1 = RequestBody.create(MediaType.parse("multipart/form-data"), date);
        RequestBody file1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody outerGoodsId1 = RequestBody.create(MediaType.parse("multipart/form-data"), outerGoodsId);
        RequestBody propertyScreen1 = RequestBody.create(MediaType.parse("multipart/form-data"), propertyScreen);
        RequestBody status1 = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody appType3 = RequestBody.create(MediaType.parse("multipart/form-data"), appType1);
        RequestBody username1 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);


        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodsDetailList(page_index, pagesize1, username, keyword1, category_id, appTypeBody, appType2, appuser, date1,
                        file1, outerGoodsId1, propertyScreen1, status1, appType3,username1);
    }

    @Override
    public Observable<ChannelNoticeListBean> getChannelPageList(String pageIndex, String pagesize, String userCode, String keyword, String categoryId, String appType, String date, String file, String outerGoodsId, String propertyScreen, String status) {
        RequestBody page_index = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex);
        RequestBody pagesize1 = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize);
        RequestBody username = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody keyword1 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody appType2 = RequestBody.create(MediaType.parse("multipart/form-data"), appType);
        RequestBody date1 = RequestBody.create(MediaType.parse("multipart/form-data"), date);
        RequestBody file1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // built but not part of the request
        RequestBody.create(MediaType.parse("multipart/form-data"), outerGoodsId);
        RequestBody propertyScreen1 = RequestBody.create(MediaType.parse("multipart/form-data"), propertyScreen);
        RequestBody status1 = RequestBody.create(MediaType.parse("multipart/form-data"), status);


        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getDbtzdPageList(page_index, pagesize1, username, keyword1, category_id, appType2, date1,
                        file1, propertyScreen1, status1);
    }

    @Override
    public Observable<WholesaleDetailBean> getChannelDetail(String userCode, String ranking, String orderDate, String keyword, String orderStatus, String outerGoodsId) {
        RequestBody username = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody ranking1 = RequestBody.create(MediaType.parse("multipart/form-data"), ranking);
        RequestBody order_date = RequestBody.create(MediaType.parse("multipart/form-data"), orderDate);
        RequestBody keyword1 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody status1 = RequestBody.create(MediaType.parse("multipart/form-data"), orderStatus);
        RequestBody appType2 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody appuser = RequestBody.create(MediaType.parse("multipart/form-data"), outerGoodsId);


        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getDbtzdDetail(ranking1, order_date, keyword1, appType2, appuser);
    }

    @Override
    public Observable<FormNullEntity> deleteChannel(String formIds) {
        RequestBody formids = RequestBody.create(MediaType.parse("multipart/form-data"), formIds);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().dbtzdDelete(formids);
    }

    @Override
    public Observable<WholesaleSaveBean> saveChannel(String formId, String objects) {
        RequestBody formid = RequestBody.create(MediaType.parse("multipart/form-data"), formId);
        RequestBody objects1 = RequestBody.create(MediaType.parse("multipart/form-data"), objects);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().dbtzdSave(formid,objects1);
    }

    @Override
    public Observable<FormNullEntity> executeChannel(String userCode, String appletinfo, String description) {
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody vanues = RequestBody.create(MediaType.parse("multipart/form-data"), appletinfo);
        RequestBody avatar_url = RequestBody.create(MediaType.parse("multipart/form-data"), description);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().dbtzdExecute(name,vanues,avatar_url);
    }

    @Override
    public Observable<FormNullEntity> revokeChannel(String userCode, String appletinfo, String description) {
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody vanues = RequestBody.create(MediaType.parse("multipart/form-data"), appletinfo);
        RequestBody avatar_url = RequestBody.create(MediaType.parse("multipart/form-data"), description);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().dbtzdCancel(name,vanues,avatar_url);
    }

    @Override
    public Observable<FormNullEntity> sendChannel(String userCode, String objects,String nextApprover, String opinion) {
        RequestBody formid = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody objects1 = RequestBody.create(MediaType.parse("multipart/form-data"), objects);
        RequestBody opinion1 = RequestBody.create(MediaType.parse("multipart/form-data"), nextApprover);
        RequestBody nextApprover1 = RequestBody.create(MediaType.parse("multipart/form-data"), opinion);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().dbtzdSend(formid,objects1,opinion1,nextApprover1);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String page_index, String pagesize, String keyword, String date, String categoryId, String goodName, String xz,
                                                              String j, String goodCode, String oc) {
        RequestBody page_index1 = RequestBody.create(MediaType.parse("multipart/form-data"), page_index + "");
        RequestBody pagesize1 = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize + "");
        RequestBody keyword1 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), date);
        RequestBody appuser = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody OC = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody brand_id = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody brand_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), goodName);
        RequestBody small_category_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), xz);
        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), j);
        RequestBody brand_id12 = RequestBody.create(MediaType.parse("multipart/form-data"), goodCode);
        RequestBody small_category_id12 = RequestBody.create(MediaType.parse("multipart/form-data"), oc);
        RequestBody appType2 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        // the empty part is sent for two fields
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(page_index1, pagesize1, keyword1, category_id, appuser, OC,
                brand_id, brand_id, type, brand_id1, small_category_id1, type1, brand_id12, small_category_id12, appType2);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String displayName, int displayHead, int displayTenantId, String pageSize, boolean backSkipCount) {
        return RetrofitManager.getInstance().getService()
                .getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),displayName,displayHead,displayTenantId,pageSize,backSkipCount);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String displayName) {return RetrofitManager.getInstance().getService()
            .getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),displayName);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String formId) {
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), formId+"");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(id);
    }
}
