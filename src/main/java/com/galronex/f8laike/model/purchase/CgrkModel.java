/*
 * Acts as the ICgrkContract model and adds its request builders on top of BaseModelCg. All but two
 * methods wrap their arguments in multipart/form-data text parts, call a service from
 * OtherRetrofitManager bound to ApiConstants.SYBaseUrl, and return the Observable untouched.
 * getCommonFilter and getDisplayNames use RetrofitManager with the UserManager token and tenant id
 * instead. Some parts are fixed here rather than taken from arguments, such as the literal "APP"
 * and the SY user code, so callers cannot set them. No state is stored between calls, so no call
 * order is required.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ICgrkContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModelCg;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CgrkModel extends BaseModelCg implements ICgrkContract.Model {

    /**
     * Sends the number and the header form string as two parts to updateCgrk; the form text is
     * passed through as given, so any serialisation happens in the caller.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String number, String cgrkHeaderForm) {
        RequestBody requestBodyNumber = RequestBody.create(
                MediaType.parse("multipart/form-data"), number);
        RequestBody requestBodyCgrrk = RequestBody.create(
                MediaType.parse("multipart/form-data"), cgrkHeaderForm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateCgrk(
                requestBodyNumber, requestBodyCgrrk
        );
    }

    /**
     * Builds sixteen text parts for the goods detail query; three are filled here rather than from
     * arguments: the literal "APP", the SY user code and a second copy of the filter word.
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String warehouseFilterWord,
                                                              String entryNumberStart, String entryNumberEnd,
                                                              String brandId, String storeId, String inventory,
                                                              String orderField, String orderType, String bdGoodsByAttrsArray, String keyword,
                                                              String startEnd) {
        // "" + pageNo turns the int into decimal text, so page 1 goes out as "1"; pageSize is
        // converted the same way.
        RequestBody requestBodyPageNum = RequestBody.create(
                MediaType.parse("multipart/form-data"), "" + pageNo);
        RequestBody requestBodyPageSize = RequestBody.create(
                MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody requestBodyS = RequestBody.create(
                MediaType.parse("multipart/form-data"), warehouseFilterWord);
        RequestBody requestBodyStart = RequestBody.create(
                MediaType.parse("multipart/form-data"), entryNumberStart);
        RequestBody requestBodyEnd = RequestBody.create(
                MediaType.parse("multipart/form-data"), entryNumberEnd);
        RequestBody requestBodyBrand = RequestBody.create(
                MediaType.parse("multipart/form-data"), brandId);
        // "APP" + "" is just "APP"; it is sent in the part named requestBodyStore, while the
        // storeId argument travels separately in requestBodyStoreId.
        RequestBody requestBodyStore = RequestBody.create(
                MediaType.parse("multipart/form-data"), "APP" + "");
        // The part named requestBodyEntryNumber carries the SY user code from UserManager, not an
        // argument, so the query depends on the signed-in user at call time.
        RequestBody requestBodyEntryNumber = RequestBody.create(
                MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody requestBodyStoreId = RequestBody.create(
                MediaType.parse("multipart/form-data"), storeId);
        RequestBody requestBodyInventory = RequestBody.create(
                MediaType.parse("multipart/form-data"), inventory);
        RequestBody requestBodyOrderField = RequestBody.create(
                MediaType.parse("multipart/form-data"), orderField);
        RequestBody requestBodyOrderType = RequestBody.create(
                MediaType.parse("multipart/form-data"), orderType);
        RequestBody requestBodyBdGoods = RequestBody.create(
                MediaType.parse("multipart/form-data"), bdGoodsByAttrsArray);
        RequestBody requestBodyKeyWord = RequestBody.create(
                MediaType.parse("multipart/form-data"), keyword);
        // the filter word is sent a second time in its own part
        RequestBody requestBodyFilterWord = RequestBody.create(
                MediaType.parse("multipart/form-data"), warehouseFilterWord);
        RequestBody requestBodySs = RequestBody.create(
                MediaType.parse("multipart/form-data"), startEnd);

        // getGoodsDetailListGhs takes the sixteen parts strictly by position, so reordering them
        // here would change which value each service parameter receives.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailListGhs(requestBodyPageNum, requestBodyPageSize, requestBodyS,
                requestBodyStart, requestBodyEnd,
                requestBodyBrand, requestBodyStore, requestBodyEntryNumber, requestBodyStoreId,
                requestBodyInventory, requestBodyOrderField, requestBodyOrderType, requestBodyBdGoods, requestBodyKeyWord,
                requestBodyFilterWord, requestBodySs);

    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String name) {
        // Appending "" sends a null name as the text "null".
        RequestBody requestBodyName = RequestBody.create(
                MediaType.parse("multipart/form-data"), name + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(
                requestBodyName
        );
    }

    /**
     * Wraps the search, date, supplier, warehouse, staff, paging and sort arguments in text parts
     * for cgrkGetList.
     */
    @Override
    public Observable<MatchListBean> getPhckdPageList(String seachWord, String saleOrderCollectStartTime,
                                                      String saleOrderCollectEndTime,
                                                      String supplierId, String warehouseId,
                                                      String staffId, String departmentId,
                                                      String billState, String pageNum, String pageSize,
                                                      String fieldName, String direction) {
        RequestBody requestBodySeachWord = RequestBody.create(
                MediaType.parse("multipart/form-data"), seachWord);
        RequestBody requestBodyBegin = RequestBody.create(
                MediaType.parse("multipart/form-data"), saleOrderCollectStartTime);
        RequestBody requestBodyEnd = RequestBody.create(
                MediaType.parse("multipart/form-data"), saleOrderCollectEndTime);
        RequestBody requestBodySupplier = RequestBody.create(
                MediaType.parse("multipart/form-data"), supplierId);
        RequestBody requestBodyWarehouse = RequestBody.create(
                MediaType.parse("multipart/form-data"), warehouseId);
        RequestBody requestBodyStaff = RequestBody.create(
                MediaType.parse("multipart/form-data"), staffId);
        // department and bill state are built but not sent
        RequestBody.create(
                MediaType.parse("multipart/form-data"), departmentId);
        RequestBody.create(
                MediaType.parse("multipart/form-data"), billState);
        RequestBody requestBodyPageNum = RequestBody.create(
                MediaType.parse("multipart/form-data"), pageNum);
        RequestBody requestBodyPageSize = RequestBody.create(
                MediaType.parse("multipart/form-data"), pageSize);
        RequestBody requestBodyFieldName = RequestBody.create(
                MediaType.parse("multipart/form-data"), fieldName);
        RequestBody requestBodyDirection = RequestBody.create(
                MediaType.parse("multipart/form-data"), direction);
        // The parts are passed in the order they are built, with page number, page size, sort
        // field and direction last.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgrkGetList(
                requestBodySeachWord, requestBodyBegin, requestBodyEnd, requestBodySupplier,
                requestBodyWarehouse, requestBodyStaff,
                requestBodyPageNum, requestBodyPageSize, requestBodyFieldName, requestBodyDirection
        );
    }

    /**
     * Requests one bill's detail with five parts; the fourth is the fixed text "APP", not an
     * argument.
     */
    @Override
    public Observable<WholesaleDetailBean> getPhckdDetail(String Id, String warehouseBillId,
                                                          String billNo,
                                                          String useOtherUnit) {
        RequestBody requestBodyId = RequestBody.create(
                MediaType.parse("multipart/form-data"), Id);
        RequestBody requestBodyWarehouseBillId = RequestBody.create(
                MediaType.parse("multipart/form-data"), warehouseBillId);
        RequestBody requestBodyBillNo = RequestBody.create(
                MediaType.parse("multipart/form-data"), billNo);
        RequestBody requestBodyStore = RequestBody.create(
                MediaType.parse("multipart/form-data"), "APP");
        RequestBody requestBodyUseOtherUnit = RequestBody.create(
                MediaType.parse("multipart/form-data"), useOtherUnit);
        // cgrkGetDetail receives Id, warehouseBillId, billNo, the "APP" part and useOtherUnit, in
        // that order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgrkGetDetail(
                requestBodyId, requestBodyWarehouseBillId,
                requestBodyBillNo, requestBodyStore,
                requestBodyUseOtherUnit
        );
    }

    /**
     * Sends the single id as the only part of cgrkDelete.
     */
    @Override
    public Observable<FormNullEntity> deletePhckd(String phckdRkId) {
        RequestBody requestBodyPhckdId = RequestBody.create(
                MediaType.parse("multipart/form-data"), phckdRkId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgrkDelete(
                requestBodyPhckdId
        );
    }

    /**
     * The save form goes as one text part next to the id. The response type is WholesaleSaveBean,
     * while updateDetail, deletePhckd and acceptPhckd return FormNullEntity.
     */
    @Override
    public Observable<WholesaleSaveBean> savePhckd(String phckdId, String phckdRkSaveForm) {
        RequestBody requestBodyPhckdId = RequestBody.create(
                MediaType.parse("multipart/form-data"), phckdId);
        RequestBody requestBodyPhckdSave = RequestBody.create(
                MediaType.parse("multipart/form-data"), phckdRkSaveForm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgrkSave(
                requestBodyPhckdId, requestBodyPhckdSave
        );
    }

    @Override
    public Observable<FormNullEntity> acceptPhckd(String phckdId, String operater, String remark) {
        RequestBody requestBodyOperater = RequestBody.create(
                MediaType.parse("multipart/form-data"), operater);
        RequestBody requestBodyPhckdId = RequestBody.create(
                MediaType.parse("multipart/form-data"), phckdId);
        RequestBody requestBodyPhckdRemark = RequestBody.create(
                MediaType.parse("multipart/form-data"), remark);
        // cgrkAccept receives id, operator and remark in the method's own order, although the
        // operator part is built first.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgrkAccept(
                requestBodyPhckdId, requestBodyOperater, requestBodyPhckdRemark
        );
    }

    /**
     * Builds sixteen parts for the price list query; five come from literals or UserManager
     * instead of arguments: the user code, "xz", two empty parts and "APP".
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNum, String pageSize, String keyword,
                                                              String supplierId, String brandId,
                                                              String minPrice, String maxPrice,
                                                              String stockStart, String stockEnd,
                                                              String orderField, String warehouseIds) {
        // pageNum and pageSize are already strings, so appending "" only matters for null, which
        // becomes the text "null".
        RequestBody requestBodyPageNum = RequestBody.create(
                MediaType.parse("multipart/form-data"), pageNum + "");
        RequestBody requestBodyPageSize = RequestBody.create(
                MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody requestBodyKeyword = RequestBody.create(
                MediaType.parse("multipart/form-data"), keyword);
        RequestBody requestBodySupplierId = RequestBody.create(
                MediaType.parse("multipart/form-data"), supplierId);
        RequestBody requestBodyUserCode = RequestBody.create(
                MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // A fixed literal part, sent unchanged on every call.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), "xz" + "");
        // This part and the next are always sent with empty content, whatever the caller passes.
        RequestBody requestBodyGoodIds = RequestBody.create(
                MediaType.parse("multipart/form-data"), "" + "");
        RequestBody requestBodyIds = RequestBody.create(
                MediaType.parse("multipart/form-data"), "" + "");
        RequestBody requestBodyBrandIds = RequestBody.create(
                MediaType.parse("multipart/form-data"), brandId);
        RequestBody requestBodyMinPrice = RequestBody.create(
                MediaType.parse("multipart/form-data"), minPrice);
        RequestBody requestBodyMaxPrice = RequestBody.create(
                MediaType.parse("multipart/form-data"), maxPrice);
        // stockStart and stockEnd travel in the parts named requestBodyOnWayStart and
        // requestBodyOnWayEnd.
        RequestBody requestBodyOnWayStart = RequestBody.create(
                MediaType.parse("multipart/form-data"), stockStart);
        RequestBody requestBodyOnWayEnd = RequestBody.create(
                MediaType.parse("multipart/form-data"), stockEnd);
        RequestBody requestBodyOrderField = RequestBody.create(
                MediaType.parse("multipart/form-data"), orderField);
        RequestBody requestBodyShipModel = RequestBody.create(
                MediaType.parse("multipart/form-data"), "APP" + "");
        // warehouseIds is sent in the last part, the one named requestBodyStartEnd.
        RequestBody requestBodyStartEnd = RequestBody.create(
                MediaType.parse("multipart/form-data"),  warehouseIds);
        // getGoodPriceList4 takes the parts strictly by position, so this argument list must stay
        // aligned with its declared parameters.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList4(
                requestBodyPageNum, requestBodyPageSize,
                requestBodyKeyword, requestBodySupplierId, requestBodyUserCode,
                requestBody, requestBodyGoodIds, requestBodyIds,
                requestBodyBrandIds, requestBodyMinPrice,
                requestBodyMaxPrice, requestBodyOnWayStart, requestBodyOnWayEnd,
                requestBodyOrderField,
                requestBodyShipModel, requestBodyStartEnd

        );
    }



    /**
     * Passes the raw int and boolean values and the UserManager token and tenant id to the default
     * RetrofitManager service; no multipart encoding is used here.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String searchWord, int pageNum, int pageSize, String entityCode, boolean includeMd) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),searchWord,pageNum,pageSize,entityCode,includeMd);
    }

    /**
     * Display-name lookup through the default manager, with the token and tenant id read at call
     * time.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String entityCode) {
        return RetrofitManager.getInstance().getService()
                .getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),entityCode);
    }

    @Override
    public Observable<SupplierBean> getWarehouseInfo(String searchWord, String entityCode, String singleCode, String warehouseId) {

        // The local names do not follow their contents: warehouseType holds searchWord,
        // sourceTypeRole entityCode, type singleCode and warehouseName warehouseId, and they are
        // passed to getSupplierInfo in that order.
        RequestBody warehouseType = RequestBody.create(
                MediaType.parse("multipart/form-data"), searchWord);
        RequestBody sourceTypeRole = RequestBody.create(
                MediaType.parse("multipart/form-data"), entityCode);
        RequestBody type = RequestBody.create(
                MediaType.parse("multipart/form-data"), singleCode);
        RequestBody warehouseName = RequestBody.create(
                MediaType.parse("multipart/form-data"), warehouseId);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSupplierInfo(
                warehouseType, sourceTypeRole, type, warehouseName);
    }
}
