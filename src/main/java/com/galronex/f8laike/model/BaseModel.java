package com.galronex.f8laike.model;

import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

/**
 * What the scan screens need from any wholesale/allot document model: prices for scanned goods
 * and saving changed detail lines. Subclasses pick the document's own endpoints.
 */
public abstract class BaseModel {

    /**
     * Prices of the scanned goods: goods as a JSON array, customer code, two filter values, the
     * document number, document type, channel, warehouse, price column and discount.
     */
    public abstract Observable<SyShowPriceListEntity> getGoodPriceList(String goodsJson, String khdm, String keyword, String flag,
                                                                      String djbh, String whoType, String qdCode, String ckdm,
                                                                      String xdjg, String discount);

    /** Saves the changed detail lines (JSON) of document {@code djbh}. */
    public abstract Observable<FormNullEntity> updateDetail(String djbh, String detailJson);
}
