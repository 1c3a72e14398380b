/*
 * Mutable holder for a list of EntitiesBean pairs, each holding an actionId String and an
 * actionName String. The getter returns the stored list itself, which is null until setEntities
 * runs.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class YyhdListBean {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * Neither String field is checked, so entries with null or repeated ids are kept as given.
     */
    public static class EntitiesBean {
        private String actionId;
        private String actionName;

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }
    }
}
