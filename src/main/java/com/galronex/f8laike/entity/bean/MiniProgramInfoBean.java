/*
 * Carries four independent strings: type, appId, origId and path. Each has a plain getter and
 * setter, no field is checked or derived from another, and any field never set reads as null.
 */
package com.galronex.f8laike.entity.bean;

public class MiniProgramInfoBean {
    private String type;
    private String appId;
    private String origId;
    private String path;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrigId() {
        return origId;
    }

    public void setOrigId(String origId) {
        this.origId = origId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
