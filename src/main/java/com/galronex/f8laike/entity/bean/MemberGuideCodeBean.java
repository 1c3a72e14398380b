/*
 * Holds two strings, codeType and codeUrl, behind plain getters and setters; both are null until
 * set and neither is checked or parsed.
 */
package com.galronex.f8laike.entity.bean;

public class MemberGuideCodeBean {
    private String codeType;
    private String codeUrl;

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
