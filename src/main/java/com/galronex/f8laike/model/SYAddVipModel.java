/*
 * Builds the requests behind adding a VIP member (saving the member, listing guides and fetching a
 * common filter list) and returns each one as an RxJava Observable. The save and guide calls send
 * multipart/form-data parts to the service from OtherRetrofitManager at ApiConstants.SYBaseUrl.
 * The filter call goes through RetrofitManager, passing the stored token, the tenant id and plain
 * typed arguments.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYAddVipContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SYAddVipModel implements ISYAddVipContract.Model {

    @Override
    public Observable<SYNomalEntity> saveVip(String account, String vipName, String vipgrade, String sex, String birthday, String wx, String address) {
        // Seven parts go out in the order account, name, grade, sex, birthday, wx, address. None
        // has a default, so a null field fails while its part is being built.
        RequestBody bodyaccount = RequestBody.create(MediaType.parse("multipart/form-data"), account);
        RequestBody bodyvipName = RequestBody.create(MediaType.parse("multipart/form-data"), vipName);
        RequestBody bodyvipgrade = RequestBody.create(MediaType.parse("multipart/form-data"), vipgrade);
        RequestBody bodysex = RequestBody.create(MediaType.parse("multipart/form-data"), sex);
        RequestBody bodybirthday = RequestBody.create(MediaType.parse("multipart/form-data"), birthday);
        RequestBody bodywx = RequestBody.create(MediaType.parse("multipart/form-data"), wx);
        RequestBody bodyaddress = RequestBody.create(MediaType.parse("multipart/form-data"), address);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                saveVip(bodyaccount, bodyvipName, bodyvipgrade, bodysex , bodybirthday, bodywx, bodyaddress);
    }

    @Override
    public Observable<SyGuideEntity> getGuideList(String keyword, String slx) {
        RequestBody bodyaccount = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody bodyvipName = RequestBody.create(MediaType.parse("multipart/form-data"), slx);
        // The third part is "1" when the app-wide hasSYHomePermission flag is set and "0"
        // otherwise, read from BaseApplication.mInstance at call time.
        RequestBody body_kh = RequestBody.create(MediaType.parse("multipart/form-data"), BaseApplication.mInstance.hasSYHomePermission?"1":"0");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGuideList(bodyaccount,bodyvipName,body_kh);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String type, int pageIndex, int pageSize, String keyword, boolean isEnable) {

        // Nothing is wrapped in a RequestBody here: the page numbers, keyword and enable flag go
        // straight to the service, whose declaration decides how they are encoded.
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken()
                ,UserManager.getUserxTenantId(),type,pageIndex,pageSize,keyword,isEnable);
    }
}
