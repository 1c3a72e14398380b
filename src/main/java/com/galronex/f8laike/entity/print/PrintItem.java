/*
 * Holds one goods line to print: codes and names for goods, colour and size, a print count, sku,
 * price and a map of extra field values. Screens fill it through the constructor or setters and
 * read it back through getters; getAdditionalFieldValue looks up one extra field without requiring
 * the map to be present.
 */
package com.galronex.f8laike.entity.print;

import java.io.Serializable;
import java.util.Map;

/**
 * One label line of the print list. Passed between screens as Serializable.
 */
public class PrintItem implements Serializable {

    /**
     * Java serialization writes every field here, so any map set into additionalFields must itself
     * be serializable or writing the item throws NotSerializableException; no serialVersionUID is
     * declared, so changing the fields breaks reading older copies.
     */
    private String goodsCode;
    private String goodsName;
    private String goodsImage;
    private String colorCode;
    private String colorName;
    private String sizeCode;
    private String sizeName;
    private int printCount;
    private String sku;
    private double price;
    /**
     * Values of the goods' extra fields, keyed by field name.
     */
    private Map<String, String> additionalFields;

    public PrintItem() {
    }

    /**
     * Leaves sku, price, goodsImage and additionalFields at their defaults (null, 0.0, null); set
     * them afterwards when needed.
     */
    public PrintItem(String goodsCode, String goodsName, String colorCode, String colorName,
                     String sizeCode, String sizeName, int printCount) {
        this.goodsCode = goodsCode;
        this.goodsName = goodsName;
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.sizeCode = sizeCode;
        this.sizeName = sizeName;
        this.printCount = printCount;
    }

    /**
     * Returns null both when the map is unset and when the key is absent, so callers cannot tell
     * the two apart; with the map {"season"="S1"}, asking for "season" gives "S1" and "year" gives
     * null.
     */
    public String getAdditionalFieldValue(String field) {
        return additionalFields == null ? null : additionalFields.get(field);
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * goodsImage has a setter but no getter, so it is stored but never read back through this
     * class.
     */
    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Map<String, String> getAdditionalFields() {
        return additionalFields;
    }

    public void setAdditionalFields(Map<String, String> additionalFields) {
        this.additionalFields = additionalFields;
    }
}
