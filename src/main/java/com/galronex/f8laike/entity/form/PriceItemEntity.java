/*
 * Pairs a price key and name with an old price held as a double and a new price held as a String.
 * Because newPrice is stored unparsed, empty or non-numeric input is kept as is, and any
 * conversion happens in the caller.
 */
package com.galronex.f8laike.entity.form;

public class PriceItemEntity {

    private double oldPrice;
    private String newPrice;
    private String key;
    private String name;

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
