/*
 * Turns each request's arguments into text form parts and hands them to a remote service client,
 * returning that client's Observable to the caller without subscribing to it. Most methods build
 * one RequestBody per value with the type multipart/form-data. They call a service obtained from
 * OtherRetrofitManager for ApiConstants.SYBaseUrl, and the parts are matched to the service's
 * slots only by their position in the call. Two methods go through RetrofitManager instead and
 * pass plain values along with the user token and tenant id read from UserManager. The class keeps
 * no state of its own, and each method fetches its manager instance afresh, so no call depends on
 * another having run first.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchNoticeContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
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
 * Each method is a thin mapping from its parameters to exactly one service method, with no fields
 * shared between calls.
 */
public class MatchNoticeModel extends BaseModel implements IMatchNoticeContract.Model {
    @Override
    public Observable<FormNullEntity> updateDetail(String type, String content) {
        // The MediaType carries no charset, so OkHttp encodes the string as UTF-8 and adds that
        // charset to the type. A null string fails here, when it is turned into bytes, before any
        // request is made; this holds for every part built from a String below.
        RequestBody typeBody= RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody contentBody= RequestBody.create(MediaType.parse("multipart/form-data"), content);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePhtzd(typeBody, contentBody);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageIndex, int pageSize, String orderCode, String goodCode, String remark, String shopName, String code, String type, String deliverCode, String time, String status, String sort) {
        // pageIndex + "" writes the int in decimal, so page 3 with 20 rows is sent as the parts
        // "3" and "20".
        RequestBody page = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody rows = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody OrderCode = RequestBody.create(MediaType.parse("multipart/form-data"), orderCode);
        RequestBody GoodCode = RequestBody.create(MediaType.parse("multipart/form-data"), goodCode);
        RequestBody Type = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody deliverName = RequestBody.create(MediaType.parse("multipart/form-data"), shopName);
        // The source is fixed at APP, and the user code is read from UserManager on each call
        // rather than taken from the caller.
        RequestBody source = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody ShopCode = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody OrderTime = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody OrderStatus = RequestBody.create(MediaType.parse("multipart/form-data"), deliverCode);
        RequestBody Company = RequestBody.create(MediaType.parse("multipart/form-data"), time);
        RequestBody ConsigneePerson = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody Mobile = RequestBody.create(MediaType.parse("multipart/form-data"), sort);
        // the order code is sent a second time as the last part
        RequestBody OrderCodeAgain = RequestBody.create(MediaType.parse("multipart/form-data"), orderCode);
        // The fifteen parts are read by position, so the local names follow the slot they fill,
        // not the argument they hold. remark fills the fifth slot, shopName the sixth and code the
        // ninth. type, deliverCode, time, status and sort fill the tenth to fourteenth slots in
        // that order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(
                page,
                rows,
                OrderCode,
                GoodCode,
                Type,
                deliverName,
                source,
                userCode,
                ShopCode,
                OrderTime,
                OrderStatus,
                Company,
                ConsigneePerson,
                Mobile,
                OrderCodeAgain
        );
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String id) {
        // id + "" leaves a non-null string unchanged, while a null id becomes the four-letter text
        // "null" instead of failing in RequestBody.create.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), id + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(idBody);
    }

    @Override
    public Observable<DocumentAuditBean> doAudit(String id, String code, String mobile) {
        // The three parts go to documentAudit in the order id, code, mobile, and the reply is
        // parsed as a DocumentAuditBean.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody mobileBody = RequestBody.create(MediaType.parse("multipart/form-data"), mobile);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().documentAudit(idBody, codeBody, mobileBody);
    }

    @Override
    public Observable<MatchListBean> getPhtzdPageList(String page, String rows, String keyword, String name, String deliverName, String startTime, String endTime, String status, String matchCode, String sort, String order, String addressee, String company) {
        // page and rows arrive as strings and are sent exactly as given, with no numeric check or
        // default.
        RequestBody _page = RequestBody.create(MediaType.parse("multipart/form-data"), page);
        RequestBody _rows = RequestBody.create(MediaType.parse("multipart/form-data"), rows);
        RequestBody _keyword = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody _name = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody _deliverName = RequestBody.create(MediaType.parse("multipart/form-data"), deliverName);
        RequestBody _startTime = RequestBody.create(MediaType.parse("multipart/form-data"), startTime);
        RequestBody _endTime = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);
        RequestBody _status = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        // built but not sent to the service
        RequestBody.create(MediaType.parse("multipart/form-data"), matchCode);
        RequestBody _sort = RequestBody.create(MediaType.parse("multipart/form-data"), sort);
        RequestBody _order = RequestBody.create(MediaType.parse("multipart/form-data"), order);
        RequestBody _addressee = RequestBody.create(MediaType.parse("multipart/form-data"), addressee);
        RequestBody _company = RequestBody.create(MediaType.parse("multipart/form-data"), company);

        // Twelve parts are passed, with status followed directly by sort, order, addressee and
        // company. The service pairs them by position, so adding a part in the middle would shift
        // every later value into the wrong slot.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phtzdGetList(_page, _rows, _keyword, _name, _deliverName, _startTime, _endTime, _status, _sort, _order, _addressee, _company);
    }

    @Override
    public Observable<WholesaleDetailBean> getPhtzdDetail(String id, String code, String deliverCode, String company) {
        RequestBody _id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody _code = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody _deliverCode = RequestBody.create(MediaType.parse("multipart/form-data"), deliverCode);
        // "APP" + "" is the plain text APP, the same fixed source that getGoodsDetailList sends.
        RequestBody _source = RequestBody.create(MediaType.parse("multipart/form-data"), "APP" + "");
        RequestBody _company = RequestBody.create(MediaType.parse("multipart/form-data"), company);


        // This builds the same five parts in the same order as getPhddDetail and differs only in
        // calling phtzdGetDetail.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phtzdGetDetail(_id, _code, _deliverCode, _source, _company);
    }

    @Override
    public Observable<FormNullEntity> deletePhtzd(String arrayString) {
        // The string is sent unchanged as a single part; this method does not split, parse or
        // check it.
        RequestBody _arrayString = RequestBody.create(MediaType.parse("multipart/form-data"), arrayString);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phtzdDelete(_arrayString);
    }

    @Override
    public Observable<WholesaleSaveBean> savePhtzd(String object, String list) {
        // object and list are forwarded unchanged as two parts, so any serialization has to happen
        // before this call.
        RequestBody _object = RequestBody.create(MediaType.parse("multipart/form-data"), object);
        RequestBody _list = RequestBody.create(MediaType.parse("multipart/form-data"), list);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phtzdSave(_object, _list);
    }

    @Override
    public Observable<FormNullEntity> executPhtzd(String code, String id, String callBack) {
        // Execute and revoke build identical code, id and callBack parts in the same order and
        // differ only in the service method they call.
        RequestBody _code = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody _id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody _callBack = RequestBody.create(MediaType.parse("multipart/form-data"), callBack);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phtzdExecut(_code, _id, _callBack);
    }

    @Override
    public Observable<FormNullEntity> revokePhtzd(String code, String id, String callBack) {
        RequestBody _code = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody _id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody _callBack = RequestBody.create(MediaType.parse("multipart/form-data"), callBack);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phtzdRevoke(_code, _id, _callBack);
    }

    @Override
    public Observable<FormNullEntity> sendPhtzd(String code, String id, String userCode, String shopCode) {
        // Unlike the list and price queries, this request takes the user code from the caller
        // rather than from UserManager.
        RequestBody _code = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody _id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody _userCode = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody _shopCode = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);


        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phtzdSend(_code, _id, _userCode, _shopCode);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String page, String rows, String shopCode, String materialName, String keyword, String priceCode, String customerCode, String shopType, String cloudShopCode, String priceList) {
        // page and rows are already strings, so + "" changes nothing except a null, which becomes
        // the text "null".
        RequestBody _page = RequestBody.create(MediaType.parse("multipart/form-data"), page + "");
        RequestBody _rows = RequestBody.create(MediaType.parse("multipart/form-data"), rows + "");
        RequestBody _shopCode = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody _materialName = RequestBody.create(MediaType.parse("multipart/form-data"), materialName);
        RequestBody _userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The fixed literal xz and the empty part are not taken from any argument, so callers
        // cannot change them.
        RequestBody _xz = RequestBody.create(MediaType.parse("multipart/form-data"), "xz" + "");
        RequestBody _empty = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody _keyword = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        // The local names from _fz onward do not describe their values: priceCode, customerCode,
        // shopType, cloudShopCode and priceList fill the tenth to fourteenth slots in that order.
        RequestBody _fz = RequestBody.create(MediaType.parse("multipart/form-data"), priceCode);
        RequestBody _feizhou = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody _meizhou = RequestBody.create(MediaType.parse("multipart/form-data"), shopType);
        RequestBody _oumeizhou = RequestBody.create(MediaType.parse("multipart/form-data"), cloudShopCode);
        RequestBody _yazhou = RequestBody.create(MediaType.parse("multipart/form-data"), priceList);
        // json holds the fixed source APP, which goes in the fifteenth and last slot.
        RequestBody json = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        // the empty part fills two slots of the request
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(
                _page,
                _rows,
                _shopCode,
                _materialName,
                _userCode,
                _xz,
                _empty,
                _empty,
                _keyword,
                _fz,
                _feizhou,
                _meizhou,
                _oumeizhou,
                _yazhou,
                json);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyword, int page, int rows, String priceCode, boolean isInventory) {
        // The token and tenant id are read from UserManager on each call rather than stored. page,
        // rows and isInventory are passed as typed values, not wrapped as form parts, because this
        // service is reached through RetrofitManager with no base URL argument.
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), keyword, page, rows, priceCode, isInventory);
    }

    @Override
    public Observable<WholesaleDetailBean> getPhddDetail(String id, String code, String deliverCode, String company) {
        // This builds the same parts as getPhtzdDetail, including the fixed APP source; only the
        // service method phddGetDetail differs.
        RequestBody _id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody _code = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody _deliverCode = RequestBody.create(MediaType.parse("multipart/form-data"), deliverCode);
        RequestBody _source = RequestBody.create(MediaType.parse("multipart/form-data"), "APP" + "");
        RequestBody _company = RequestBody.create(MediaType.parse("multipart/form-data"), company);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phddGetDetail(_id, _code, _deliverCode, _source, _company);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String array) {
        // The array string is passed unchanged alongside the token and tenant id, and the reply is
        // a list of DisplayNameEntity rather than a single bean.
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), array);
    }

    @Override
    public Observable<MatchWarehouseInfoBean> getWarehouseInfo(String deliverCode) {
        // A single part holding deliverCode goes to phckdGetCk, and the reply is parsed as a
        // MatchWarehouseInfoBean.
        RequestBody _deliverCode = RequestBody.create(MediaType.parse("multipart/form-data"), deliverCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdGetCk(_deliverCode);
    }
}
