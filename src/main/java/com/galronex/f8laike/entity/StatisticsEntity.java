/*
 * Mutable section with a title and a list of content entries; each entry carries index, code,
 * name, an optional mipmap or icon, and a permission child entry.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class StatisticsEntity {

    private String title;
    /**
     * Null until setContentDTOList runs, so callers must check it before iterating.
     */
    private List<ContentDTO> contentDTOList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ContentDTO> getContentDTOList() {
        return contentDTOList;
    }

    public void setContentDTOList(List<ContentDTO> contentDTOList) {
        this.contentDTOList = contentDTOList;
    }

    public static class ContentDTO {

        private int index;
        private String code;
        private String name;
        /**
         * An Integer, so it can be null, and unboxing a null value into an int throws
         * NullPointerException.
         */
        private Integer mipmap;
        /**
         * Stored beside mipmap; nothing here prefers one over the other.
         */
        private String icon;
        /**
         * Holds a reference to the given child object, so later changes to that object show
         * through this entry.
         */
        private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getMipmap() {
            return mipmap;
        }

        public void setMipmap(Integer mipmap) {
            this.mipmap = mipmap;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
            return permission;
        }

        public void setPermission(PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission) {
            this.permission = permission;
        }
    }
}
