/*
 * Describes one row of a table rendered through the SmartTable annotations. The class annotation
 * names the table, and each field's SmartColumn id sets its column position: store, arrival date,
 * turnover days, sales volume, inventory and sell-through rate take ids 1 to 6.
 */
package com.galronex.f8laike.entity.table;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "门店单品分析表")
public class StoreSingleGoodsTableBean {
    /**
     * Every column value is a String, so the table shows exactly the text supplied. Any number or
     * percent formatting must happen before construction.
     */
    @SmartColumn(id =  1, name = "门店")
    private String storeName;
    @SmartColumn(id = 2,name = "到货日期")
    private String arrivalDate;
    @SmartColumn(id = 3,name = "周转天数")
    private String turnoverDays;
    @SmartColumn(id = 4,name = "销量")
    private String salesVolume;
    @SmartColumn(id = 5,name = "库存")
    private String inventory;
    @SmartColumn(id = 6,name = "售罄率")
    private String sellThroughRate;

    /**
     * This is the only constructor, with no no-argument form. Arguments follow column order 1 to 6
     * and are stored unchanged, null included.
     */
    public StoreSingleGoodsTableBean(String storeName, String arrivalDate, String turnoverDays, String salesVolume, String inventory, String sellThroughRate) {
        this.storeName = storeName;
        this.arrivalDate = arrivalDate;
        this.turnoverDays = turnoverDays;
        this.salesVolume = salesVolume;
        this.inventory = inventory;
        this.sellThroughRate = sellThroughRate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getTurnoverDays() {
        return turnoverDays;
    }

    public void setTurnoverDays(String turnoverDays) {
        this.turnoverDays = turnoverDays;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getSellThroughRate() {
        return sellThroughRate;
    }

    public void setSellThroughRate(String sellThroughRate) {
        this.sellThroughRate = sellThroughRate;
    }
}
