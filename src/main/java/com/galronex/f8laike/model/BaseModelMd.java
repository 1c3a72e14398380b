/*
 * Declares two abstract operations, a paged goods price lookup and a detail update keyed by
 * assignCode, that subclasses implement, each returning an Observable.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

public abstract class BaseModelMd {
    public abstract Observable<SyShowPriceListEntity> getGoodPriceList(String currtenIndx, String pagesize, String dateStr, String goodCode);

    public abstract Observable<FormNullEntity> updateDetail(String assignCode,String params);
}
