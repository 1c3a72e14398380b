/*
 * Holds four Strings, qyID, qyAgentId, qySecret and qySchema, as a plain holder with getters and
 * setters and no checks, so each value is stored exactly as given and is null until set.
 */
package com.galronex.f8laike.entity.bean;

public class QyShareBean {
    private String qyID;
    private String qyAgentId;
    private String qySecret;
    private String qySchema;

    public String getQyID() {
        return qyID;
    }

    public void setQyID(String qyID) {
        this.qyID = qyID;
    }

    public String getQyAgentId() {
        return qyAgentId;
    }

    public void setQyAgentId(String qyAgentId) {
        this.qyAgentId = qyAgentId;
    }

    public String getQySecret() {
        return qySecret;
    }

    public void setQySecret(String qySecret) {
        this.qySecret = qySecret;
    }

    public String getQySchema() {
        return qySchema;
    }

    public void setQySchema(String qySchema) {
        this.qySchema = qySchema;
    }
}
