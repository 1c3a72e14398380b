/*
 * Supplies the query-condition screen with member tags, the filter condition list, common filter
 * options and two inventory lists, each as an RxJava Observable. Most calls read the token and
 * tenant id from UserManager, but getZbckList and getLdckList take them as arguments and send them
 * as form-data parts. getList picks between two back ends at call time, so the same caller can
 * reach either one depending on CommonUtils.checkServerApi.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.retrofit.MemberRetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QueryConditionModel extends XDModel implements IQueryConditionContract.Model {

    @Override
    public Observable<MemberTagListBean> getMemberTags(String memberCode) {
        // Built as a fastjson object and passed as the request argument together with the token
        // and tenant id; "source" is fixed to "query" for every call from this model.
        JSONObject obj = new JSONObject();
            obj.put("MemberCode", memberCode);
            obj.put("source", "query");
        return MemberRetrofitManager.getInstance().getService().getMemberTags(UserManager.getUserToken(), UserManager.getUserxTenantId(),obj);
    }

    @Override
    public Observable<QueryConditionEntity> getList(String userExten) {
        // Checked on every call, so a change in the server setting takes effect on the next
        // request without creating a new model.
        if (CommonUtils.checkServerApi()) {
            LogUtils.i("使用新的api");
            RequestBody userInfo = RequestBody.create(MediaType.parse("multipart/form-data"), userExten);
            // Both flags below are read from SPUtils with an empty-string default, so their parts
            // are still sent when the setting was never stored.
            SPUtils spUtils = SPUtils.getInstance();
            //是否显示供货商筛选条件
            RequestBody showSupplier = RequestBody.create(MediaType.parse("multipart/form-data"), spUtils.getString("IS_SHOW_SUPPLIER", ""));
            //是否显示指定品牌筛选条件
            RequestBody showBrand = RequestBody.create(MediaType.parse("multipart/form-data"), spUtils.getString("IS_SHOW_BRAND", ""));
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQueryConditionNew(UserManager.getUserToken(), UserManager.getUserxTenantId(), userInfo, showSupplier, showBrand);
        } else {
            LogUtils.i("使用旧的api");
            // The older endpoint gets userExten as a plain string, not wrapped as a form-data
            // part.
            return RetrofitManager.getInstance().getService().getQueryCondition(UserManager.getUserToken(), UserManager.getUserxTenantId(), userExten);
        }
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyWord, int index, int numPerPage, String type, boolean getAll) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), keyWord, index, numPerPage, type, getAll);
    }

    @Override
    public Observable<InventoryZbckListBean> getZbckList(String token, String xUserTenantId, String phoneNumber) {
        // Unlike the calls above, the token and tenant id come from the caller and are wrapped as
        // form-data parts, passed to the service in the order token, tenant id, phone number.
        RequestBody mSubmitCode = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody mXTenantId = RequestBody.create(MediaType.parse("multipart/form-data"), xUserTenantId);
        RequestBody mPhoneNumber = RequestBody.create(MediaType.parse("multipart/form-data"), phoneNumber);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getZbckList(mSubmitCode, mXTenantId, mPhoneNumber);
    }

    @Override
    public Observable<InventoryLdckListBean> getLdckList(String token, String xUserTenantId) {
        RequestBody mSubmitCode = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody mXTenantId = RequestBody.create(MediaType.parse("multipart/form-data"), xUserTenantId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getLdckList(mSubmitCode, mXTenantId);
    }
}
