/*
 * Holds a single boolean flag, entity, read through isEntity and written through setEntity; it
 * starts false until set.
 */
package com.galronex.f8laike.entity.bean;

public class MenuSaveCostPriceBean {
    private boolean entity;

    public boolean isEntity() {
        return entity;
    }

    public void setEntity(boolean entity) {
        this.entity = entity;
    }
}
