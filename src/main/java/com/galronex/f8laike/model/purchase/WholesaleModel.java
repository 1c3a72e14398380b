/*
 * Builds the network calls behind the wholesale screens' contract model and returns each as an
 * RxJava Observable. Most methods turn every argument into a plain-text RequestBody tagged
 * multipart/form-data and pass them, in a fixed order, to the service obtained from
 * OtherRetrofitManager for ApiConstants.SYBaseUrl. The filter and display-name lookups instead go
 * through RetrofitManager's default service, passing the user token and tenant id from
 * UserManager. Nothing is kept between calls, so every method builds its request from scratch. The
 * order in which bodies are handed to each service method must match that method's parameter list.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IWholesaleContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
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
 * Holds no fields, so every method depends only on its arguments and on what UserManager returns
 * at the moment of the call.
 */
public class WholesaleModel extends BaseModel implements IWholesaleContract.Model {


    //商品明细报价
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String kehuCode,
                                                             String quanbu, String DESC,
                                                             String beginDate, String finishDate,
                                                             String goodsCode, String goodsName,
                                                             String brandCode, String warehouseCode,
                                                             String pandianType) {
        // The int page values become decimal text through string concatenation, so pageNo 3 and
        // pageSize 20 are sent as "3" and "20".
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), kehuCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), quanbu);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), DESC);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate);
        // The seventh field is always the literal "APP", whatever the caller passes.
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The user code is read from UserManager on each call, so a change of user takes effect on
        // the next request without rebuilding this model.
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), finishDate);
        RequestBody body10 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCode);
        RequestBody body11 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        RequestBody body12 = RequestBody.create(MediaType.parse("multipart/form-data"), brandCode);
        RequestBody body13 = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseCode);
        RequestBody body14 = RequestBody.create(MediaType.parse("multipart/form-data"), pandianType);
        // keyWord carries the same kehuCode as body3, so the customer code is sent twice: as the
        // third field and as the fifteenth.
        RequestBody keyWord = RequestBody.create(MediaType.parse("multipart/form-data"), kehuCode);

        // The service binds these parts by position, so swapping any two bodies here would send
        // each value under the other's field name.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(body1, body2,
                body3, body4, body5,
                body6, body7,
                body8, body9,
                body10, body11, body12,
                body13, body14,keyWord);
    }


    /**
     * Forwards twelve string arguments unchanged to getPfckdPageList; body1 through body12 follow
     * the parameter order of this signature exactly.
     */
    @Override
    public Observable<PurchaseWholesaleEntity> getSpthdPageList(String kehuCode,
                                                                    String pageNumber,
                                                                    String pageSize,
                                                                    String jhddh, String status, String beiZhu,
                                                                    String startDate, String endDate,
                                                                    String warehouseCode,
                                                                    String deptCode,
                                                                    String orderType,
                                                                    String applyPurchasePrice) {

        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), kehuCode);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNumber);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), jhddh);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), beiZhu);
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseCode);
        RequestBody body10 = RequestBody.create(MediaType.parse("multipart/form-data"), deptCode);
        RequestBody body11 = RequestBody.create(MediaType.parse("multipart/form-data"), orderType);
        RequestBody body12 = RequestBody.create(MediaType.parse("multipart/form-data"), applyPurchasePrice);
        // Paging values arrive here already as strings, unlike getGoodsDetailList, which converts
        // ints itself.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getPfckdPageList(body1, body2, body3, body4,
                        body5, body6, body7, body8,
                        body9, body10, body11, body12);
    }

    /**
     * Shares its request shape with getSpthdDetailNotice below. The two differ only in the service
     * method called: getPfckdDetail here, pftzGetDetail there.
     */
    @Override
    public Observable<WholesaleDetailBean> getSpthdDetail(String pfckdId,
                                                          String orderType,
                                                          String tenantId,
                                                          String customerCode,
                                                          String token,
                                                          String confirmOrNot) {

        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pfckdId);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), orderType);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), tenantId);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        // The constant "APP" is placed sixth, between token and confirmOrNot, so callers supply
        // only six of the seven fields.
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), confirmOrNot);


        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getPfckdDetail(body1, body2, body3, body4, body5, body6,body7);
    }
    /**
     * Sends the same seven fields in the same order as getSpthdDetail, with "APP" sixth again, but
     * asks pftzGetDetail for the result.
     */
    @Override
    public Observable<WholesaleDetailBean> getSpthdDetailNotice(String pfckdId,
                                                          String orderType,
                                                          String tenantId,
                                                          String customerCode,
                                                          String token,
                                                          String confirmOrNot) {

        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pfckdId);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), orderType);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), tenantId);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), confirmOrNot);


        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .pftzGetDetail(body1, body2, body3, body4, body5, body6,body7);
    }

    /**
     * Sends a single field holding the order number to deletePfckd; the result type FormNullEntity
     * carries no order data back.
     */
    @Override
    public Observable<FormNullEntity> deleteSpthd(String jhdh) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), jhdh);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deletePfckd(body1);
    }

    /**
     * The tenant id comes first and the order number second; updatePfxhd receives them in that
     * order.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String tenantId, String jhddh) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), tenantId);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), jhddh);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePfxhd(body1, body2);
    }

    /**
     * Wraps the three arguments in signature order for acceptPfckd, with no fixed fields added.
     */
    @Override
    public Observable<FormNullEntity> executeSpthd(String token,
                                                          String orderType,
                                                          String customerCode) {

        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), orderType);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().acceptPfckd(body1, body2, body3);
    }


    /**
     * The head argument is sent as given, so the caller must already have serialized the whole
     * order into that one string before calling.
     */
    @Override
    public Observable<WholesaleSaveBean> saveSpthdApp(String head,
                                                          String appTenantId) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), head);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), appTenantId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveSpthdApp(body1, body2);
    }

    /**
     * Has the same two-field shape as saveSpthdApp, but targets saveWholesale and takes its tenant
     * id from the tenantId parameter.
     */
    @Override
    public Observable<WholesaleSaveBean> saveWholesale(String head,
                                                          String tenantId) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), head);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), tenantId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveWholesale(body1, body2);
    }

    /**
     * body1 is built from xOrder and body2 from token, but body2 is passed first, so the service
     * still receives token before xOrder, matching this method's parameter order.
     */
    @Override
    public Observable<FormNullEntity> refreshGoodsPrice(String token,
                                                       String xOrder) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), xOrder);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().refreshGoodsPrice(body2, body1);
    }


    /**
     * Sends tenant id, page number and page size as text, and maps the reply to
     * RejectedTypeEntity.
     */
    @Override
    public Observable<RejectedTypeEntity> getGongHuosShangList(String tenantId, String pageNo, String pageSize) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), tenantId);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGongHuosShangList(body1, body2, body3);
    }



    /**
     * Picks one of two price-list endpoints by orderType. The endpoint for JORDER, SPTHD and SPJHD
     * takes one more field than the other.
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNo,
                                                              String pageSize,
                                                              String kehuCode,
                                                              String warehouseCode,
                                                              String goodsCode,
                                                              String orderType,
                                                              String goodsCodeString,
                                                              String brandCode,
                                                              String fromWhere,
                                                              String queryCondition) {

        // pageNo and pageSize are already Strings, so concatenating "" changes nothing for normal
        // values; a null argument becomes the text "null" rather than failing.
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), kehuCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseCode);
        // As in getGoodsDetailList, the user code is fetched from UserManager for each request
        // rather than passed in.
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The sixth field is always the literal "xz", and the seventh and eighth are always sent
        // blank, whatever the caller passes.
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCode);
        RequestBody body10 = RequestBody.create(MediaType.parse("multipart/form-data"), orderType);
        RequestBody body11 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCodeString);
        RequestBody body12 = RequestBody.create(MediaType.parse("multipart/form-data"), brandCode);
        RequestBody body13 = RequestBody.create(MediaType.parse("multipart/form-data"), fromWhere);
        RequestBody body14 = RequestBody.create(MediaType.parse("multipart/form-data"), queryCondition);
        // "APP" occupies the fifteenth slot, which both endpoints receive.
        RequestBody body15 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // body16 repeats pageSize, this time without concatenation. Only the four-suffixed
        // endpoint is given it.
        RequestBody body16 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);


        // These order types use the endpoint with the extra trailing field
        if("JORDER".equals(orderType)||"SPTHD".equals(orderType)||"SPJHD".equals(orderType)){
           // For example, orderType "SPTHD" takes this branch and sends all sixteen parts. Because
           // the check uses the constant's equals, a null orderType does not throw but falls
           // through to the else branch.
           return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                   .getGoodPriceList4(body1,
                           body2,
                           body3,
                           body4,
                           body5,
                           body6,
                           body7,
                           body8,
                           body9,
                           body10,
                           body11,
                           body12,
                           body13,
                           body14, body15, body16);
        }else {
            // Every other orderType, including null or an unlisted code, reaches getGoodPriceList2
            // with fifteen parts, and body16 is dropped.
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                    .getGoodPriceList2(body1,
                            body2,
                            body3,
                            body4,
                            body5,
                            body6,
                            body7,
                            body8,
                            body9,
                            body10,
                            body11,
                            body12,
                            body13,
                            body14, body15);
        }


    }


    /**
     * This call builds no RequestBody: the ints and the boolean go to the service as they are,
     * after the token and tenant id that UserManager returns at call time.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String accessToken, int pageNumber, int pageSize, String dataType, boolean fromWorkSpace) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),accessToken,pageNumber,pageSize,dataType,fromWorkSpace);
    }

    /**
     * Uses the same token and tenant id pair as getCommonFilter, plus the data type. The reply is
     * a list that is not wrapped in an entity.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String dataType) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),dataType);
    }

    /**
     * Sends the customer id as a single text field; the concatenation with "" turns a null id into
     * the text "null".
     */
    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String customerId) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), customerId + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(body);
    }

    /**
     * Mirrors getKehuInfo, sending the channel id as one field to getQudaoInfo and mapping the
     * reply to WholesaleChannelBean.
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String channelId) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), channelId + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(body);
    }


}
