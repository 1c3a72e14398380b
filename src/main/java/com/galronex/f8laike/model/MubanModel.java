/*
 * Loads the page templates available to a guider and saves the chosen template for a code. Both
 * calls use the general RetrofitManager service with the current token and tenant id.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IMuBanContract;
import com.galronex.f8laike.entity.CodeBackEntity;
import com.galronex.f8laike.entity.MuBanEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class MubanModel implements IMuBanContract.Model {
    @Override
    public Observable<MuBanEntity> getMuban(String guider) {
        return RetrofitManager.getInstance().getService().getMuban(UserManager.getUserToken(), UserManager.getUserxTenantId(), guider);
    }

    /**
     * code goes under code and id under pageTemplateId in the JSON body.
     */
    @Override
    public Observable<CodeBackEntity> save(String code, String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("pageTemplateId", id);
        return RetrofitManager.getInstance().getService().saveMuban(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }
}
