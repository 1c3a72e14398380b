/*
 * Turns the channel screens' arguments into calls on a Retrofit service and returns that service's
 * RxJava Observable unchanged, with no mapping, threading or error handling of its own. Most
 * methods wrap each argument as a text part with media type multipart/form-data. They pass the
 * parts, in the exact order the service method declares them, to the service that
 * OtherRetrofitManager gives for ApiConstants.SYBaseUrl. The two filter lookups instead go through
 * RetrofitManager's default instance, with plain arguments plus the token and tenant id read from
 * UserManager. No state is kept between calls, so the methods can be called in any order.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IChannelContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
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
 * Every part built here goes through okhttp3's RequestBody.create with a String. That encodes the
 * text as UTF-8 because the media type names no charset, and it throws a NullPointerException on a
 * null String before any request exists. Methods that append "" to an argument send the text
 * "null" instead.
 */
public class ChannelModel extends BaseModel implements IChannelContract.Model {

    /**
     * Sends id and content as two parts, in that order, to updateQddb on the SY base URL service
     * and hands back its FormNullEntity stream as it is.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String id, String content) {
        RequestBody idbody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody contentbody = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().updateQddb(idbody, contentbody);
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
                        file1, outerGoodsId1, propertyScreen1, status1, appType3, username1);
    }

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String id) {
        RequestBody idbody = RequestBody.create(MediaType.parse("multipart/form-data"), id + "");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(idbody);
    }

    @Override
    public Observable<ChannelListBean> getChannelPageList(String pageIndex, String pagesize, String userCode, String keyword, String categoryId, String appType, String date, String file, String outerGoodsId, String propertyScreen, String status, String appType1) {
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
        RequestBody appType3 = RequestBody.create(MediaType.parse("multipart/form-data"), appType1);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getChannelPageList(page_index, pagesize1, username, keyword1, category_id, appType2, date1,
                        file1, propertyScreen1, status1, appType3);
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
                .getChannelDetail(ranking1, order_date, keyword1, appType2, appuser);
    }

    @Override
    public Observable<WholesaleDetailBean> getChannelNoticeDetail(String userCode, String ranking, String orderDate, String keyword, String orderStatus, String outerGoodsId) {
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
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteChannel(formids);
    }

    @Override
    public Observable<WholesaleSaveBean> saveChannel(String formId, String objects) {
        RequestBody formid = RequestBody.create(MediaType.parse("multipart/form-data"), formId);
        RequestBody objects1 = RequestBody.create(MediaType.parse("multipart/form-data"), objects);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveChannel(formid,objects1);
    }

    @Override
    public Observable<FormNullEntity> executeChannel(String userCode, String appletinfo, String description) {
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody vanues = RequestBody.create(MediaType.parse("multipart/form-data"), appletinfo);
        RequestBody avatar_url = RequestBody.create(MediaType.parse("multipart/form-data"), description);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().executeChannel(name,vanues,avatar_url);
    }

    @Override
    public Observable<FormNullEntity> sendChannel(String userCode, String objects,String nextApprover) {
        RequestBody formid = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody objects1 = RequestBody.create(MediaType.parse("multipart/form-data"), objects);
        RequestBody opinion1 = RequestBody.create(MediaType.parse("multipart/form-data"), nextApprover);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sendChannel(formid,objects1,opinion1);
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
    public Observable<CommonFilterEntity> getCommonFilter(String displayName, int displayHead, int displayTenantId, String pageSize, boolean backSkipCount) {return RetrofitManager.getInstance().getService()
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
