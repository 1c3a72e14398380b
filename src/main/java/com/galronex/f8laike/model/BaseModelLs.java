package com.galronex.f8laike.model;

import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

/**
 * BaseModel's counterpart for retail documents, whose detail update also names the member.
 */
public abstract class BaseModelLs {

    /** As BaseModel.getGoodPriceList. */
    public abstract Observable<SyShowPriceListEntity> getGoodPriceList(String goodsJson, String khdm, String keyword, String flag,
                                                                      String djbh, String whoType, String qdCode, String ckdm,
                                                                      String xdjg, String discount);

    /** Saves the changed detail lines (JSON) of document {@code djbh} for member {@code vpdm}. */
    public abstract Observable<FormNullEntity> updateDetail(String djbh, String detailJson, String vpdm);
}
