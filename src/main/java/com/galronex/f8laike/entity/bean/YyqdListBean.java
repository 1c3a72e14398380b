/*
 * Mutable holder for a list of EntitiesBean entries, each a flat set of eighteen String fields
 * with matching getters and setters. Counts, times, status values and share details are all stored
 * as text, so nothing is validated or derived when values are set. A caller that totals counts
 * across entries must parse each one, for example Integer.parseInt("12") gives 12, while null or
 * "" throws NumberFormatException, so an entry with an unset count breaks the whole sum unless it
 * is guarded. The list getter returns the stored list object itself, so changes to it are seen
 * through this holder, and it is null until setEntities runs.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class YyqdListBean {
    /**
     * Null on a fresh instance, so a loop over getEntities() needs a null check first.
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
         * Each count below is a String, so "10" sorts before "9" when compared as text; parse the
         * values before ordering or adding them.
         */
        private String todPreBookNum;
        private String todSignInNum;
        private String tomPreBookNum;
        private String startTime;
        private String endTime;
        /**
         * Kept apart from status with no rule linking the two, so setting one leaves the other as
         * it was.
         */
        private String statusName;
        private String actionId;
        private String sharePic;
        private String shareTitle;
        private String origId;
        private String path;
        /**
         * A String rather than a number, so matching a status value means comparing text with
         * equals, not ==.
         */
        private String status;
        private String actionName;
        /**
         * The four guide-prefixed counts mirror todPreBookNum, todSignInNum and tomPreBookNum by
         * name, but no code keeps them equal or summed; each is set on its own.
         */
        private String guidePreBookNum;
        private String guideTodPreBookNum;
        private String guideTodSignInNum;
        private String guideTomPreBookNum;
        /**
         * Separate from startTime and endTime, and none of the three is parsed or checked against
         * the others.
         */
        private String actTime;

        public String getTodPreBookNum() {
            return todPreBookNum;
        }

        public void setTodPreBookNum(String todPreBookNum) {
            this.todPreBookNum = todPreBookNum;
        }

        public String getTodSignInNum() {
            return todSignInNum;
        }

        public void setTodSignInNum(String todSignInNum) {
            this.todSignInNum = todSignInNum;
        }

        public String getTomPreBookNum() {
            return tomPreBookNum;
        }

        public void setTomPreBookNum(String tomPreBookNum) {
            this.tomPreBookNum = tomPreBookNum;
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

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getGuidePreBookNum() {
            return guidePreBookNum;
        }

        public void setGuidePreBookNum(String guidePreBookNum) {
            this.guidePreBookNum = guidePreBookNum;
        }

        public String getGuideTodPreBookNum() {
            return guideTodPreBookNum;
        }

        public void setGuideTodPreBookNum(String guideTodPreBookNum) {
            this.guideTodPreBookNum = guideTodPreBookNum;
        }

        public String getGuideTodSignInNum() {
            return guideTodSignInNum;
        }

        public void setGuideTodSignInNum(String guideTodSignInNum) {
            this.guideTodSignInNum = guideTodSignInNum;
        }

        public String getGuideTomPreBookNum() {
            return guideTomPreBookNum;
        }

        public void setGuideTomPreBookNum(String guideTomPreBookNum) {
            this.guideTomPreBookNum = guideTomPreBookNum;
        }

        public String getActTime() {
            return actTime;
        }

        public void setActTime(String actTime) {
            this.actTime = actTime;
        }
    }
}
