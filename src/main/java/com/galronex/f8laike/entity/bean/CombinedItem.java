/*
 * Collects a grid of rows for one spdm/spmc pair together with a running double total. The
 * constructor seeds the grid with a three-column header row, and callers append data rows through
 * the live list that getGoodsSkuDetails returns.
 */
package com.galronex.f8laike.entity.bean;

import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingDetailEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CombinedItem {
    private StockTakingDetailEntity.DataDTO.Detail details;
    private RejectedDetailEntity.Detail.PageDetail.DataDX.Goods goods;
    private List<List<Object>> goodsSkuDetails;
    private String spdm;
    private String spmc;
    private double totalJe; // 用于存储je字段的总和

    public CombinedItem(String spdm, String spmc) {
        this.spdm = spdm;
        this.spmc = spmc;
        // The header always sits at index 0 of the grid. Arrays.asList makes that row fixed-size,
        // so calling add or remove on it throws UnsupportedOperationException.
        this.goodsSkuDetails = new ArrayList<>();
        // 添加表头行
        goodsSkuDetails.add(Arrays.asList("颜色/尺码", "尺码", "合计"));
    }

    public List<List<Object>> getGoodsSkuDetails() {
        return goodsSkuDetails;
    }

    // 方法用于增加totalJe值
    public void addToTotalJe(double amount) {
        // This is plain double addition, so fractions can drift: adding 0.1 and then 0.2 gives
        // 0.30000000000000004. A negative amount lowers the total.
        this.totalJe = this.totalJe + amount; // 累加操作
    }

    // 获取totalJe的方法
    public double getTotalJe() {
        return this.totalJe;
    }

    public RejectedDetailEntity.Detail.PageDetail.DataDX.Goods getGoods() {
        return goods;
    }

    public void setGoods(RejectedDetailEntity.Detail.PageDetail.DataDX.Goods goods) {
        this.goods = goods;
    }

    public StockTakingDetailEntity.DataDTO.Detail getDetails() {
        return details;
    }

    public void setDetails(StockTakingDetailEntity.DataDTO.Detail details) {
        this.details = details;
    }
}
