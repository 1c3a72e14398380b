/*
 * Holds a paged result made of a goods list and a SKU list, with pageCount and totalCount kept as
 * Long objects, so they stay null until set. Lombok generates the getters, setters and no-argument
 * constructor for the outer class and both nested classes, so each can be filled field by field.
 * The SKU type is shared: it appears both as the top-level list and inside each goods item.
 */
package com.galronex.f8laike.entity;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class CaiGouHuiZongDetailEntity {
    private List<InventoryGoodsBean> inventoryGoods;
    private List<InventoryGoodsSkusBean> inventoryGoodsSkus;
    private Long pageCount;
    private Long totalCount;

    @NoArgsConstructor
    @Getter
    @Setter
    public static class InventoryGoodsBean {
        private double avgzk;
        private double bzjj;
        private double bzjjje;
        private double bzsj;
        private double bzsjje;
        /**
         * Each row is an untyped list of Object, so callers must cast every element themselves.
         */
        private List<List<Object>> goodsSkuDetails;
        private List<InventoryGoodsSkusBean> inventoryGoodsSkus;
        private double je;
        private double jj1;
        private double jj1Je;
        private double jj2;
        private double jj2Je;
        private String picsmallurl;
        private List<String> picsmallurls;
        private String picurl;
        private List<String> picurls;
        private Long seqno;
        private double sj1;
        private double sj1Je;
        private double sj2;
        private double sj2Je;
        private double sj3;
        private double sj3Je;
        private double sj4;
        private double sj4Je;
        private double sl;
        private String spdm;
        private String spmc;
        private String ssrq;
    }

    @NoArgsConstructor
    @Getter
    @Setter
    public static class InventoryGoodsSkusBean {
        private String gg1Dm;
        private String gg1Mc;
        private String gg2Dm;
        private String gg2Mc;
        private double sl;
        private String spdm;
    }
}
