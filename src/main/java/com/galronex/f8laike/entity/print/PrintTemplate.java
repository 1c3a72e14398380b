/*
 * Describes one print template: paper width, height and the gap between sheets, a default flag, a
 * print type, a template-wide barcode format and height, and the ordered list of PrintField
 * entries laid out on it. Both constructors start the field list empty. The list is handed out
 * directly rather than copied, so callers build a template by adding to what getFields returns.
 */
package com.galronex.f8laike.entity.print;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印模板类
 */
public class PrintTemplate implements Serializable {
    private String id;              // 模板ID
    private String name;            // 模板名称
    private float paperWidth;       // 纸张宽度
    private float paperHeight;      // 纸张高度
    private float paperSpacing;     // 纸张之间间隔
    private boolean isDefault;      // 是否是默认模板
    private List<PrintField> fields; // 打印字段列表

    /**
     * Marked transient, so Java serialization skips it and a deserialized template comes back
     * unselected.
     */
    private transient boolean isSelected; // 是否被选中

    /**
     * Unlike the format in PrintField, this has no CODE128 fallback and reads null until it is
     * set.
     */
    private String barcodeFormat;
    // 打印类型
    private String printType;

    /**
     * Reads 0 unless set, since neither constructor assigns it. It is kept apart from the
     * barcodeHeight that each PrintField holds.
     */
    private int barcodeHeight;  // 条码统一高度

    public PrintTemplate() {
        fields = new ArrayList<>();
    }

    public PrintTemplate(String id, String name, float paperWidth, float paperHeight, float paperSpacing) {
        this.id = id;
        this.name = name;
        this.paperWidth = paperWidth;
        this.paperHeight = paperHeight;
        this.paperSpacing = paperSpacing;
        this.isDefault = false;
        this.fields = new ArrayList<>();
    }

    // Getters and Setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(float paperWidth) {
        this.paperWidth = paperWidth;
    }

    public float getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(float paperHeight) {
        this.paperHeight = paperHeight;
    }

    public float getPaperSpacing() {
        return paperSpacing;
    }

    public void setPaperSpacing(float paperSpacing) {
        this.paperSpacing = paperSpacing;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public List<PrintField> getFields() {
        return fields;
    }

    /**
     * Stores the given list as is, so later changes the caller makes to it show through the
     * template, and a null argument makes getFields return null.
     */
    public void setFields(List<PrintField> fields) {
        this.fields = fields;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }


    public int getBarcodeHeight() {
        return barcodeHeight;
    }

    public void setBarcodeHeight(int barcodeHeight) {
        this.barcodeHeight = barcodeHeight;
    }
}
