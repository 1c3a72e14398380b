/*
 * List of entries whose id, name and tempExampleUrl are read-only, plus a selected flag that
 * callers can flip for each entry.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class MuBanEntity {

    private List<EntityDTO> entity;

    public List<EntityDTO> getEntity() {
        return entity;
    }

    public static class EntityDTO {

        /**
         * The only mutable field; it starts false, and setting it on one entry does not clear it
         * on the others.
         */
        private boolean selected;
        private String id;
        private String name;
        private String tempExampleUrl;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTempExampleUrl() {
            return tempExampleUrl;
        }
    }
}
