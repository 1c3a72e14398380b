/*
 * Describes one form field for display. It pairs a returned field code and its display name with a
 * string value, a hide flag, and the ids of the two views that show the name and the value.
 * fieldCode and both view ids cannot change after construction, while keyName, value and the hide
 * flag can.
 */
package com.galronex.f8laike.entity;

//解析form的实体
public class NewDisPlayNameEntity {
    private String fieldCode;      //返回的字段名
    private String keyName;        //字段的中文名称
    private boolean isHide;        // 是否隐藏
    private String value;          //对应字段的值
    private int nameViewId;        //字段中文名显示的TextView
    private int valueViewId;       //显示字段对应值的TextView

    /**
     * Leaves every field null, 0 or false. Because fieldCode and the view ids have no setters,
     * objects built this way keep those empty values.
     */
    public NewDisPlayNameEntity() {
    }

    /**
     * Sets every field except isHide, which stays false until setHide is called.
     */
    public NewDisPlayNameEntity(String fieldCode, String keyName, String value, int nameViewId, int valueViewId) {
        this.fieldCode = fieldCode;
        this.keyName = keyName;
        this.value = value;
        this.nameViewId = nameViewId;
        this.valueViewId = valueViewId;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getNameViewId() {
        return nameViewId;
    }

    public int getValueViewId() {
        return valueViewId;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    @Override
    public String toString() {
        // The string lists five fields and leaves out isHide, so two entries that differ only in
        // visibility print the same.
        return "NewDisPlayNameEntity{" +
                "fieldCode='" + fieldCode + '\'' +
                ", keyName='" + keyName + '\'' +
                ", value='" + value + '\'' +
                ", nameViewId=" + nameViewId +
                ", valueViewId=" + valueViewId +
                '}';
    }
}
