/*
 * Pairs taskTypeName with taskTypeId, both strings. Because taskTypeId is text rather than a
 * number, it is matched by string comparison and reads null when unset.
 */
package com.galronex.f8laike.entity.bean;

public class ReturnVisitSettingBean {
    private String taskTypeName;
    private String taskTypeId;

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }
}
