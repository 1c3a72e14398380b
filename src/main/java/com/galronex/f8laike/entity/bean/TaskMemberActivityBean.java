package com.galronex.f8laike.entity.bean;

import java.util.List;

public class TaskMemberActivityBean {
    /**
     * Null until setEntities is called; getEntities returns the stored list itself.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public static class EntitiesBean {
        private String title;
        /**
         * validBeginDate and validEndDate are unparsed Strings, and nothing checks that the begin
         * comes before the end.
         */
        private String validEndDate;
        private String validBeginDate;
        private String toDoNum;
        /**
         * Named doNum here but doneNum in TaskMainBean, so copying between the two needs an
         * explicit mapping.
         */
        private String doNum;
        private String taskTypeId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValidEndDate() {
            return validEndDate;
        }

        public void setValidEndDate(String validEndDate) {
            this.validEndDate = validEndDate;
        }

        public String getValidBeginDate() {
            return validBeginDate;
        }

        public void setValidBeginDate(String validBeginDate) {
            this.validBeginDate = validBeginDate;
        }

        public String getToDoNum() {
            return toDoNum;
        }

        public void setToDoNum(String toDoNum) {
            this.toDoNum = toDoNum;
        }

        public String getDoNum() {
            return doNum;
        }

        public void setDoNum(String doNum) {
            this.doNum = doNum;
        }

        public String getTaskTypeId() {
            return taskTypeId;
        }

        public void setTaskTypeId(String taskTypeId) {
            this.taskTypeId = taskTypeId;
        }
    }
}
