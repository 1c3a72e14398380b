/*
 * Wraps a list of EntitiesBean items, each carrying four string fields: actionName, statusName,
 * sessName and actTime. The accessors keep whatever they are given, so statusName is free text
 * rather than a checked set of values, and actTime is never parsed into a time type.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MemberReservationBean {
    /**
     * Null until set, so callers should check before iterating.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public static class EntitiesBean {
        private String actionName;
        private String statusName;
        private String sessName;
        private String actTime;

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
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
    }
}
