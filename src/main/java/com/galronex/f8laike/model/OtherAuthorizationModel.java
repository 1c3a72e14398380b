/*
 * Wraps the authorization endpoints of the main service as RxJava Observables for prices, data
 * permissions, staff and group price permissions and display names. Every method reads the current
 * user token and tenant id from UserManager at the moment it is called and passes them first, then
 * a body. Read methods send either a JSON object holding the id under "code" or the id as its own
 * argument beside an empty object. Save methods send the entity converted by fastjson. The class
 * declares no state, so it imposes no order of calls.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IOtherAuthorizationContract;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class OtherAuthorizationModel implements IOtherAuthorizationContract.Model{
    @Override
    public Observable<PriceEntity> getPriceList(String id) {
        // The id travels only inside the body, so for id "A01" the whole payload is
        // {"code":"A01"}.
        JSONObject object = new JSONObject();
        object.put("code", id);
        // Token and tenant id are read when this method runs, not when the Observable is
        // subscribed, so a token refreshed in between is not seen by an Observable already built.
        return RetrofitManager.getInstance().getService().getPriceList(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(), object);
    }

    @Override
    public Observable<AuthDataEntity> getDataList(String id) {
        // Same body shape as getPriceList, {"code": id}, but the response is parsed as
        // AuthDataEntity.
        JSONObject object = new JSONObject();
        object.put("code", id);
        return RetrofitManager.getInstance().getService().getDataList(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),object);
    }

    @Override
    public Observable<Object> savePrice(PriceEntity priceEntity) {
        // JSONObject.toJSON turns the entity's bean properties into a fastjson tree that becomes
        // the body; the response is left untyped as Object.
        return RetrofitManager.getInstance().getService().savePrice(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),JSONObject.toJSON(priceEntity));
    }

    @Override
    public Observable<Object> saveData(AuthDataEntity dataEntity) {
        // Same conversion as savePrice, applied to the data-permission entity.
        return RetrofitManager.getInstance().getService().saveData(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),JSONObject.toJSON(dataEntity));
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String id) {
        // Unlike the other reads, the id is passed straight to the service with no JSON wrapper,
        // and the result is a list.
        return RetrofitManager.getInstance().getService().getDisplayNames(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),id);
    }

    @Override
    public Observable<AuthDataEntity> getStaffDataPermissionList(String id) {
        // The body stays an empty object and the id goes to the service as a separate argument, so
        // the id is never placed under "code".
        JSONObject object = new JSONObject();
        return RetrofitManager.getInstance().getService().getStaffDataPermissionList(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),id,object);
    }

    @Override
    public Observable<Object> saveStaffDataPermission(AuthDataEntity authDataEntity) {
        return RetrofitManager.getInstance().getService().saveStaffDataPermission(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),JSONObject.toJSON(authDataEntity));
    }

    @Override
    public Observable<PriceEntity> getStaffPricePermissionList(String id) {
        JSONObject object = new JSONObject();
        // Same split as getStaffDataPermissionList: an empty object as body, with the id passed on
        // its own.
        return RetrofitManager.getInstance().getService().getStaffPricePermissionList(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),id,object);
    }

    @Override
    public Observable<Object> saveStaffPricePermission(PriceEntity entity) {
        // The price entity is serialized whole by fastjson, as in savePrice, but sent to the staff
        // price endpoint.
        return RetrofitManager.getInstance().getService().saveStaffPricePermission(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),JSONObject.toJSON(entity));
    }

    @Override
    public Observable<Object> saveStaffPricePermissionBill(PriceEntity entity) {
        // Same serialization as saveStaffPricePermission, sent to the staff bill endpoint.
        return RetrofitManager.getInstance().getService().saveStaffPricePermissionBill(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),JSONObject.toJSON(entity));
    }

    @Override
    public Observable<Object> saveGroupPricePermissionBill(PriceEntity entity) {
        // Group counterpart of saveStaffPricePermissionBill, with the same body conversion.
        return RetrofitManager.getInstance().getService().saveGroupPricePermissionBill(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),JSONObject.toJSON(entity));
    }

    @Override
    public Observable<PriceEntity> getStaffPricePermissionListBill(String id) {
        JSONObject object = new JSONObject();
        // Empty body with the id as its own argument, as in the other staff reads.
        return RetrofitManager.getInstance().getService().getStaffPricePermissionListBill(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),id,object);
    }

    @Override
    public Observable<PriceEntity> getGroupPricePermissionListBill(String id) {
        // Unlike the staff bill read above, the group bill read puts the id in the body under
        // "code" and sends no separate id.
        JSONObject object = new JSONObject();
        object.put("code", id);
        return RetrofitManager.getInstance().getService().getGroupPricePermissionListBill(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),object);
    }


}
