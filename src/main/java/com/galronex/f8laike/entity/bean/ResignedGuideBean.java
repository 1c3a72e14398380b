/*
 * Wraps a list of EntitiesBean records, each holding a check flag, several strings, an int
 * storeGuideType and a double radio. Only the nested EntitiesBean implements Serializable, not the
 * outer wrapper, so an EntitiesBean can be serialized on its own but the wrapper cannot. All
 * fields are plain mutable values with no checks.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class ResignedGuideBean {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * Declares no serialVersionUID, so the runtime computes one from the class shape. Adding,
     * removing or retyping a field changes it, and earlier serialized instances then fail to read
     * back.
     */
    public static class EntitiesBean implements Serializable {
        /**
         * Starts false and is changed only through setCheck; each record keeps its own flag.
         */
        private boolean check;
        private String guiderCode;
        private String headImg;
        private String guiderName;
        private String guiderMobile;
        /**
         * A String rather than a number, so counting or sorting by it needs parsing; as text, "10"
         * sorts before "9".
         */
        private String memberCount;
        private int storeGuideType;
        private String storeName;
        private double radio;
        private String disableDate;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getGuiderCode() {
            return guiderCode;
        }

        public void setGuiderCode(String guiderCode) {
            this.guiderCode = guiderCode;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getGuiderName() {
            return guiderName;
        }

        public void setGuiderName(String guiderName) {
            this.guiderName = guiderName;
        }

        public String getGuiderMobile() {
            return guiderMobile;
        }

        public void setGuiderMobile(String guiderMobile) {
            this.guiderMobile = guiderMobile;
        }

        public String getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(String memberCount) {
            this.memberCount = memberCount;
        }

        public int getStoreGuideType() {
            return storeGuideType;
        }

        public void setStoreGuideType(int storeGuideType) {
            this.storeGuideType = storeGuideType;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public double getRadio() {
            return radio;
        }

        public void setRadio(double radio) {
            this.radio = radio;
        }

        public String getDisableDate() {
            return disableDate;
        }

        public void setDisableDate(String disableDate) {
            this.disableDate = disableDate;
        }
    }
}
