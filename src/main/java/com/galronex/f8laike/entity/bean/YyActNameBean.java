/*
 * Mutable holder for a list of EntitiesBean entries, each with a boolean flag, an int id and
 * several String fields. The getter returns the stored list object itself, so adding to or
 * removing from it changes this holder's contents. The list is null until setEntities runs, so
 * iterating a fresh instance throws NullPointerException. The flag on each entry starts false and
 * can be changed freely through setCheck.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class YyActNameBean {
    /**
     * Holds whatever list reference the setter received, duplicates and nulls included, with no
     * copying.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public static class EntitiesBean {
        /**
         * Defaults to false on construction, and isCheck follows the JavaBeans boolean getter
         * naming.
         */
        private boolean check;
        private int id;
        private String memberHeadImg;
        private String name;
        private String sessName;
        /**
         * Kept as raw text with no parsing, so ordering entries by this value compares strings
         * character by character.
         */
        private String actTime;
        private String actionName;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemberHeadImg() {
            return memberHeadImg;
        }

        public void setMemberHeadImg(String memberHeadImg) {
            this.memberHeadImg = memberHeadImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSessName() {
            return sessName;
        }

        public void setSessName(String sessName) {
            this.sessName = sessName;
        }

        public String getActTime() {
            return actTime;
        }

        public void setActTime(String actTime) {
            this.actTime = actTime;
        }

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }
    }
}
