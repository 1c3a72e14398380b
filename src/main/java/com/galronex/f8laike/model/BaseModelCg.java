package com.galronex.f8laike.model;

import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

/**
 * BaseModel's counterpart for purchase documents, whose price lookup also takes the supplier.
 */
public abstract class BaseModelCg {

    /** As BaseModel.getGoodPriceList, with the supplier code (ghsdm) last. */
    public abstract Observable<SyShowPriceListEntity> getGoodPriceList(String goodsJson, String khdm, String keyword, String flag,
                                                                      String djbh, String whoType, String qdCode, String ckdm,
                                                                      String xdjg, String discount, String ghsdm);

    /** Saves the changed detail lines (JSON) of document {@code djbh}. */
    public abstract Observable<FormNullEntity> updateDetail(String djbh, String detailJson);
}
