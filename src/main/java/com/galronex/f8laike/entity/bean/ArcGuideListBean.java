/*
 * Holds a list of EntitiesBean entries, each a storeGuideCode and storeGuideName string pair, with
 * plain accessors that neither copy nor check the list.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class ArcGuideListBean {
    /**
     * The list field is named entities rather than data; it is null until setEntities is called.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public static class EntitiesBean {
        private String storeGuideCode;
        private String storeGuideName;

        public String getStoreGuideCode() {
            return storeGuideCode;
        }

        public void setStoreGuideCode(String storeGuideCode) {
            this.storeGuideCode = storeGuideCode;
        }

        public String getStoreGuideName() {
            return storeGuideName;
        }

        public void setStoreGuideName(String storeGuideName) {
            this.storeGuideName = storeGuideName;
        }
    }
}
