/*
 * Flat mutable holder of fifteen String fields with matching getters and setters. No field is
 * parsed, checked or derived from another: each reads null until set and reads back exactly what
 * was stored. The start, end, session and record time fields are plain text, so any comparison or
 * arithmetic on them needs parsing first, and comparing them as strings is ordered character by
 * character: "9:00" sorts after "10:00". The accessor names are derived from the field names, so
 * renaming a field or its accessors changes the property names that reflective tools see.
 */
package com.galronex.f8laike.entity.bean;

public class YyRecordDetailBean {
    private String mobile;
    /**
     * Accessor names repeat this spelling exactly, getMemebershipCode and setMemebershipCode, so
     * keep all three in step when renaming.
     */
    private String memebershipCode;
    private String actionId;
    private String openId;
    private String unionId;
    private String startTime;
    /**
     * No check ties this value to startTime, so an end earlier than the start is stored as given.
     */
    private String endTime;
    private String headImgUrl;
    private String name;
    private String cardTypeName;
    private String sessName;
    private String sessTime;
    private String recordTime;
    private String storeName;
    private String storeGuideName;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMemebershipCode() {
        return memebershipCode;
    }

    public void setMemebershipCode(String memebershipCode) {
        this.memebershipCode = memebershipCode;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getSessName() {
        return sessName;
    }

    public void setSessName(String sessName) {
        this.sessName = sessName;
    }

    public String getSessTime() {
        return sessTime;
    }

    public void setSessTime(String sessTime) {
        this.sessTime = sessTime;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreGuideName() {
        return storeGuideName;
    }

    public void setStoreGuideName(String storeGuideName) {
        this.storeGuideName = storeGuideName;
    }
}
