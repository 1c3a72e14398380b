/*
 * Holds four Strings: three addresses and a due date. It is stored and returned without
 * validation, joining or parsing.
 */
package com.galronex.f8laike.entity.bean;

public class UserStatusBean {
    private String baseMemberUrl;
    private String baseGoodsUrl;//基本商品
    /**
     * Plain text. Any comparison with the current time must parse it in the caller first.
     */
    private String dueDate;
    private String apiUrl;


    public String getBaseGoodsUrl() {
        return baseGoodsUrl;
    }

    public void setBaseGoodsUrl(String baseGoodsUrl) {
        this.baseGoodsUrl = baseGoodsUrl;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getBaseMemberUrl() {
        return baseMemberUrl;
    }

    public void setBaseMemberUrl(String baseMemberUrl) {
        this.baseMemberUrl = baseMemberUrl;
    }
}
