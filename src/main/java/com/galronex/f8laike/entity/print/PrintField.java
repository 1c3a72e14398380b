/*
 * Holds the settings for one element of a print layout: what to print (a bound data field name or
 * fixed text), where to place it (top, left and bottom margins, a fixed-position flag, alignment)
 * and how to draw it (font size, title and content sizes, bold, wrapping, barcode height and
 * format). It is a plain Serializable bean with little logic of its own. The two-argument
 * constructor seeds a few defaults, and the barcode-format getter substitutes CODE128 when no
 * format is stored. Nothing here validates the numeric codes or sizes it is given.
 */
package com.galronex.f8laike.entity.print;

import java.io.Serializable;

/**
 * 打印字段模板类
 */
public class PrintField implements Serializable {
    private String id;              // 字段ID
    private int type;               // 字段类型
    private String fieldName;       // 字段名称
    private String bindField;       // 绑定的字段（如expenseDate）
    private String fixedText;       // 固定文本（如"订单号："、"预售券"）
    private float topMargin;        // 顶部边距
    private float leftMargin;       // 左侧边距
    private boolean fixedPosition;  // 是否固定位置
    private int barcodeHeight;      // 条码高度
    private int fontSize;           // 字体大小
    private boolean isBold;         // 是否加粗
    /**
     * Uses the same 0/1/2 codes as the TYPE_ constants below. The type and contentType fields are
     * separate, and neither setter checks its value, so a field can hold, for example, type 1 with
     * contentType 0.
     */
    private int contentType;        // 内容类型（0:文本，1:条码，2:二维码）
    private int align;              // 对齐方式
    private boolean autoWrap;       // 是否自动换行
    private boolean lineBreak;      // 是否换行
    private boolean multiLine;      // 是否多行
    private String barcodeFormat;   // 条码格式，未设置时为CODE128
    /**
     * Neither constructor sets this, so it stays 0.0f until setBottomMargin is called.
     */
    private float bottomMargin;

    // 分别设置标题和内容的字体大小
    private float titleSize;        // 标题字体大小
    private float contentSize;      // 内容字体大小

    // 打印字段类型常量
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_BARCODE = 1;
    public static final int TYPE_QRCODE = 2;

    /**
     * Leaves every field at its Java default. So fontSize and barcodeHeight read 0 here rather
     * than the 12 and 50 chosen by the other constructor, and the string fields read null, apart
     * from what getBarcodeFormat substitutes.
     */
    public PrintField() { }

    /**
     * Sets the type and name plus a few layout defaults. contentType is not derived from type, so
     * new PrintField(TYPE_BARCODE, name) still has contentType 0, and titleSize, contentSize and
     * bottomMargin stay 0.0f.
     */
    public PrintField(int type, String fieldName) {
        this.type = type;
        this.fieldName = fieldName;
        this.fixedPosition = false;
        this.topMargin = 0.0f;
        this.leftMargin = 0.0f;
        this.barcodeHeight = 50;
        this.fontSize = 12;
        this.isBold = false;
    }

    // Getters and Setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getBindField() {
        return bindField;
    }

    public void setBindField(String bindField) {
        this.bindField = bindField;
    }

    public String getFixedText() {
        return fixedText;
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
    }

    public float getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;
    }

    public boolean isFixedPosition() {
        return fixedPosition;
    }

    public void setFixedPosition(boolean fixedPosition) {
        this.fixedPosition = fixedPosition;
    }

    public int getBarcodeHeight() {
        return barcodeHeight;
    }

    public void setBarcodeHeight(int barcodeHeight) {
        this.barcodeHeight = barcodeHeight;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public boolean isAutoWrap() {
        return autoWrap;
    }

    public void setAutoWrap(boolean autoWrap) {
        this.autoWrap = autoWrap;
    }

    public boolean isLineBreak() {
        return lineBreak;
    }

    public void setLineBreak(boolean lineBreak) {
        this.lineBreak = lineBreak;
    }

    public boolean isMultiLine() {
        return multiLine;
    }

    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
    }

    public String getBarcodeFormat() {
        // A null format falls back to CODE128, so this getter never returns null. An empty string
        // is not null and is returned unchanged, and setBarcodeFormat(null) brings back the
        // default.
        if (barcodeFormat == null)  return  "CODE128";
        return barcodeFormat;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public float getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    public float getContentSize() {
        return contentSize;
    }

    public void setContentSize(float contentSize) {
        this.contentSize = contentSize;
    }
}
