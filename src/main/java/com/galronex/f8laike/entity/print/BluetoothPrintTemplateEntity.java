/*
 * Holds one print template's settings: type, name, content, size, interval, barcode format,
 * printer model and shop. It is Serializable so it can be written with Java serialization, and
 * most fields have setters so a template can be edited in place. BluetoothPrintTemplateListEntity
 * returns a list of these.
 */
package com.galronex.f8laike.entity.print;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field makes earlier serialized copies fail to read back.
 */
public class BluetoothPrintTemplateEntity implements Serializable {

    private String printType;
    private String templateName;
    private String templateContent;
    /**
     * tableName has a getter but no setter, and shopCode has a setter but no getter, so each is
     * one-way from this class's side.
     */
    private String tableName;
    private int width;
    /**
     * isDefault is a String, not a boolean, so checks on it compare text.
     */
    private String isDefault;
    private String id;
    private int height;
    private int interval;
    private String barcodeFormat;
    private String printerModel;
    private String shopCode;

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getTableName() {
        return tableName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public String getPrinterModel() {
        return printerModel;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }
}
