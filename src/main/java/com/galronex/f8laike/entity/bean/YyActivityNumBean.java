/*
 * Pairs an activity id with a participation count as plain fields. The count reads 0 until setNum
 * assigns it.
 */
package com.galronex.f8laike.entity.bean;

public class YyActivityNumBean {
    private String actionId;//活动id
    private int num;//参与数量


    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
