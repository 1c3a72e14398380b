/*
 * Wraps one code string in an entity object; getEntity() returns null when unset.
 */
package com.galronex.f8laike.entity.old;

public class CodeEntity {

    private EntityDTO entity;

    public EntityDTO getEntity() {
        return entity;
    }

    public static class EntityDTO {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
