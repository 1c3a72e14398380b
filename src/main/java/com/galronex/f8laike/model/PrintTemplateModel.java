/*
 * Wraps the remote calls that add, list, update and delete Bluetooth print templates, each
 * returning the RxJava Observable from the service that OtherRetrofitManager builds for
 * ApiConstants.SYBaseUrl. The add, update and delete calls take a JSON string the caller has
 * already built and send it unchanged as one form-data part, while listing sends the template type
 * plus paging values.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrintTemplateModel {

    public Observable<FormNullEntity> addBluetoothPrintTemplate(String json) {
        // The JSON text goes in as given, so its shape must match what the endpoint expects;
        // nothing here checks it.
        RequestBody parameter = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().addBluetoothPrintTemplate(parameter);
    }

    public Observable<BluetoothPrintTemplateListEntity> getBluetoothPrintTemplateList(String type) {
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // Page 1 with a page size of Integer.MAX_VALUE, sent as the text "2147483647", asks for
        // all templates of the type in a single page.
        RequestBody currentIndex = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody pageSize = RequestBody.create(MediaType.parse("multipart/form-data"), Integer.MAX_VALUE + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getBluetoothPrintTemplateList(typeBody, currentIndex, pageSize);
    }

    public Observable<FormNullEntity> updateBluetoothPrintTemplate(String json) {
        RequestBody parameter = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateBluetoothPrintTemplate(parameter);
    }

    public Observable<FormNullEntity> deleteBluetoothPrintTemplate(String json) {
        RequestBody parameter = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteBluetoothPrintTemplate(parameter);
    }

}
