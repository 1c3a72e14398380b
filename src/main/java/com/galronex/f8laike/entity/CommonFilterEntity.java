/*
 * Holds a parsed list of EntitiesDTO options together with pageCount, both read-only here. Each
 * option is fully mutable, so a screen can flip its check flag or fill its other fields in place,
 * and every holder of that same object sees the change.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of filter options. Serializable because selected entries travel in Intents and saved
 * state.
 */
public class CommonFilterEntity implements Serializable {

    private List<EntitiesDTO> entities;
    private int pageCount;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Must implement Serializable as well, because serializing the outer entity writes each
     * option; all its fields are Strings, ints and booleans, which serialize directly.
     */
    public static class EntitiesDTO implements Serializable {

        private String code;
        private String name;
        private boolean check;
        private int type;
        private String status;
        /**
         * je is a String while mibh and mxbh are ints, so each keeps the form it arrives in; check
         * defaults to false and type to 0.
         */
        private String je;
        private int mibh;
        private int mxbh;
        private String attribute;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public int getMibh() {
            return mibh;
        }

        public void setMibh(int mibh) {
            this.mibh = mibh;
        }

        public int getMxbh() {
            return mxbh;
        }

        public void setMxbh(int mxbh) {
            this.mxbh = mxbh;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }
    }
}
