/*
 * Holds a goods type as two strings, typeCode and typeName, which are set and read through plain
 * getters and setters with no checks.
 */
package com.galronex.f8laike.entity.bean;

public class GoodsTypeBean {
    private String typeCode;
    private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
