/*
 * Fetches shop data from two back ends: a goods item's price info, sent as a single multipart form
 * part through OtherRetrofitManager at ApiConstants.SYBaseUrl, and a list of display names
 * matching a text, sent through RetrofitManager along with the token and tenant id from
 * UserManager.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IShopContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopModel implements IShopContract.Model {

    @Override
    public Observable<FormPriceEntity> getCdjgInfo(String goods_code) {
        // The goods code is the only part sent.
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), goods_code);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getCdjgInfo(requestBody2);
    }
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String displayName) {
        return RetrofitManager.getInstance()
                .getService()
                .getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),displayName);
    }

}
