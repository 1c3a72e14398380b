/*
 * Holds one page of task detail rows: page count, total count and a list of rows made entirely of
 * String fields. Values pass through unchanged: no field is parsed, checked or derived from
 * another, so codes and their display texts are set separately. Lists are kept by reference.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class GuidTaskDetailListEntity {

    /**
     * pageCount and totalCount are not checked against each other or against the list size.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities is called, so check for null before iterating.
     */
    private List<EntitiesBean> entities;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public static class EntitiesBean {

        /**
         * status with statusText, and execWay with execWayText, are independent fields. Setting a
         * code does not update its text, so both must be set together to stay consistent.
         */
        private String status;
        /**
         * rowindex is text, so ordering by it compares characters and puts "10" before "9"; parse
         * it before sorting numerically.
         */
        private String rowindex;
        private String taskName;
        /**
         * The field and accessor names spell memebership as shown, so the bean properties are
         * memebershipCode, memebershipName and memebershipId. Renaming them changes the names that
         * reflection-based tools map.
         */
        private String memebershipCode;
        private String memebershipName;
        private String memebershipId;
        private String mobile;
        /**
         * followUpTime and creationTime are plain strings with no date parsing here, so any
         * comparison or formatting is left to callers.
         */
        private String followUpTime;
        private String execWay;
        private String execWayText;
        private String statusText;
        private String headImgUrl;
        private String storeGuideName;
        private String taskTypeId;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRowindex() {
            return rowindex;
        }

        public void setRowindex(String rowindex) {
            this.rowindex = rowindex;
        }

        /**
         * Declared after several accessors, which Java allows. These are ordinary instance fields
         * that start as null like the others.
         */
        private String taskId;
        private String creationTime;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }


        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getMemebershipCode() {
            return memebershipCode;
        }

        public void setMemebershipCode(String memebershipCode) {
            this.memebershipCode = memebershipCode;
        }

        public String getMemebershipName() {
            return memebershipName;
        }

        public void setMemebershipName(String memebershipName) {
            this.memebershipName = memebershipName;
        }

        public String getMemebershipId() {
            return memebershipId;
        }

        public void setMemebershipId(String memebershipId) {
            this.memebershipId = memebershipId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getExecWay() {
            return execWay;
        }

        public void setExecWay(String execWay) {
            this.execWay = execWay;
        }

        public String getFollowUpTime() {
            return followUpTime;
        }

        public void setFollowUpTime(String followUpTime) {
            this.followUpTime = followUpTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getStoreGuideName() {
            return storeGuideName;
        }

        public void setStoreGuideName(String storeGuideName) {
            this.storeGuideName = storeGuideName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getTaskTypeId() {
            return taskTypeId;
        }

        public void setTaskTypeId(String taskTypeId) {
            this.taskTypeId = taskTypeId;
        }

        public String getExecWayText() {
            return execWayText;
        }

        public void setExecWayText(String execWayText) {
            this.execWayText = execWayText;
        }
    }
}
