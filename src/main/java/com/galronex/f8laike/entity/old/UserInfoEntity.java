/*
 * Models the login result as an envelope of code, message and an EntityDTO with the user's
 * account, staff, token and URL fields. Only the entity can be replaced after construction,
 * through setEntity; every other field is read-only here.
 */
package com.galronex.f8laike.entity.old;

import java.util.List;

/**
 * Signed-in user from the login answer. UserManager stores it as Gson JSON and reads it back.
 */
public class UserInfoEntity {

    /**
     * Gson matches JSON keys to these field names, so renaming any field here or in EntityDTO
     * stops an already stored copy from filling it back, leaving it null or 0.
     */
    private EntityDTO entity;
    private int code;
    private String message;

    public EntityDTO getEntity() {
        return entity;
    }

    public void setEntity(EntityDTO entity) {
        this.entity = entity;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * All fields are read-only here and come back as null or 0 when absent from the JSON read
     * back; staffType and staffTypeList are held separately and nothing shown keeps them in step.
     */
    public static class EntityDTO {

        private String accountCode;
        private String subProductCode;
        private String customerId;
        private String staffCode;
        private String mobile;
        private String userName;
        private String token;
        private String baseMemberUrl;
        private int staffType;
        private String baseGoodsUrl;
        private String dueDate;
        private String orgCreateTime;
        private List<Integer> staffTypeList;
        private String baseSystemUrl;
        private String erpSystemAccount;
        private String apiUrl;
        /**
         * erpType, like staffType, is an int, so a missing value reads back as 0 rather than null.
         */
        private int erpType;
        private String nickName;

        public String getAccountCode() {
            return accountCode;
        }

        public String getSubProductCode() {
            return subProductCode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getStaffCode() {
            return staffCode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getToken() {
            return token;
        }

        public String getBaseMemberUrl() {
            return baseMemberUrl;
        }

        public int getStaffType() {
            return staffType;
        }

        public String getBaseGoodsUrl() {
            return baseGoodsUrl;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getOrgCreateTime() {
            return orgCreateTime;
        }

        public List<Integer> getStaffTypeList() {
            return staffTypeList;
        }

        public String getBaseSystemUrl() {
            return baseSystemUrl;
        }

        public String getErpSystemAccount() {
            return erpSystemAccount;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public int getErpType() {
            return erpType;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
