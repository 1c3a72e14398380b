/*
 * Talks to two services for printing. A cloud print service handles device status, binding and
 * print jobs, and the SYBaseUrl service holds saved printer and page settings. Cloud calls build a
 * fastjson object and send it through PrintRetrofitManager, whose base URL comes from the system
 * property f8laike.cloudPrintUrl, with a built-in default when the property is unset. Settings
 * calls wrap string values as multipart text parts for OtherRetrofitManager. The class keeps no
 * state, so each call stands alone.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IPrintContract;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.PrintRetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrintModel implements IPrintContract.Model{
    @Override
    public Observable<PrintStatusBean> getPrintStatus(String dsNumber) {
        JSONObject object = new JSONObject();
        // The status query carries the fixed app_id and the device number under device_id.
        object.put("app_id","YOUR_DASCOM_APP_ID");
        object.put("device_id",dsNumber);
        // System.getProperty is evaluated on every call, so a property set before a call applies
        // to that call; when absent, the default is used.
        return PrintRetrofitManager.getInstance(System.getProperty("f8laike.cloudPrintUrl", "https://open.dascomyun.com")).getService().getPrintStatus(object);
    }

    @Override
    public Observable<Map<String, Object>> bindPrint(String dsNumber) {
        JSONObject object = new JSONObject();
        object.put("app_id","YOUR_DASCOM_APP_ID");
        // Binding sends the number under device_codes as a single string, not a list.
        object.put("device_codes",dsNumber);
        return PrintRetrofitManager.getInstance(System.getProperty("f8laike.cloudPrintUrl", "https://open.dascomyun.com")).getService().printBind(object);

    }

    @Override
    public Observable<PrintResultBean> getPrintResult(String dsNumber, String printData) {
        JSONObject object = new JSONObject();
        // The device number is wrapped in a one-element list, so the body looks like
        // {"dsNumber":["D1"],"fileType":"photo","printData":...}.
        List<String> list = new ArrayList<>();
        list.add(dsNumber);
        object.put("dsNumber",list);
        // fileType is always "photo" in both print methods.
        object.put("fileType","photo");
        object.put("printData",printData);
        return PrintRetrofitManager.getInstance(System.getProperty("f8laike.cloudPrintUrl", "https://open.dascomyun.com")).getService().getPrintResult(object);
    }

    @Override
    public Observable<PrintResultBean> getPrintResultBytes(String dsNumber, byte[] printData) {
        JSONObject object = new JSONObject();
        List<String> list = new ArrayList<>();
        list.add(dsNumber);
        object.put("dsNumber",list);
        object.put("fileType","photo");
        // The byte array is placed in the object as is and sent to the same getPrintResult
        // endpoint as the string variant. How the bytes appear in JSON is left to the serializer.
        object.put("printData",printData);
        return PrintRetrofitManager.getInstance(System.getProperty("f8laike.cloudPrintUrl", "https://open.dascomyun.com")).getService().getPrintResult(object);
    }

    //保存打印设置
    @Override
    public Observable<FormNullEntity> savePrintDevice(String body) {
        // The whole settings payload is one prebuilt string, sent as a single multipart part.
        RequestBody STBODY = RequestBody.create(MediaType.parse("multipart/form-data"), body);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().printSave(STBODY);
    }

    //解绑打印设备
    @Override
    public Observable<FormNullEntity> deletePrintDevice(String body) {
        // Same single-part shape as savePrintDevice, sent to printDelete.
        RequestBody STBODY = RequestBody.create(MediaType.parse("multipart/form-data"), body);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().printDelete(STBODY);
    }

    @Override
    public Observable<PrintInfoBean> getPrintDeviceInfo(String caption,String type,String shopCode) {
        // COLPK is sent as empty text. Caption, type and shop code come from the caller, with type
        // filling the ISDEFAULTPRINT part.
        RequestBody COLPK = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody COLCAPTION = RequestBody.create(MediaType.parse("multipart/form-data"), caption);
        RequestBody ISDEFAULTPRINT = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody SHOPCODE = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().printGetInfo(COLPK,COLCAPTION,ISDEFAULTPRINT,SHOPCODE);
    }

    @Override
    public Observable<FormNullEntity> savePageSetting(String body) {
        // The page setting payload is one prebuilt string in a single part.
        RequestBody SETTINGDETAIL = RequestBody.create(MediaType.parse("multipart/form-data"), body);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().printSavePage(SETTINGDETAIL);
    }

    @Override
    public Observable<PrintPageSettingBean> getPageSetting(String pk,String type) {
        // pk fills the STSTTINGCODE part and type fills the ISDEFAULTLABEL part, passed in that
        // order.
        RequestBody STSTTINGCODE = RequestBody.create(MediaType.parse("multipart/form-data"), pk);
        RequestBody ISDEFAULTLABEL = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().printPageDetail(STSTTINGCODE,ISDEFAULTLABEL);
    }

    @Override
    public Observable<PrintTypeBean> getPageType() {
        // The only part, REMARKS, is empty text, so this call takes no caller input.
        RequestBody REMARKS = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().printPageType(REMARKS);
    }
}
