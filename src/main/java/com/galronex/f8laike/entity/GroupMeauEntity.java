/*
 * Holds a parsed menu tree, read-only throughout. Top-level EntityDTO menus hold ChildrenDTO
 * children, which nest to any depth through their own children list. PermissionListDTO entries can
 * hang at any level of the tree.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class GroupMeauEntity {

    private List<EntityDTO> entity;

    public List<EntityDTO> getEntity() {
        return entity;
    }

    /**
     * Top-level menus carry no hasPermission or icon, so nothing at this level records a
     * permission of its own; only ChildrenDTO and PermissionListDTO have the flag.
     */
    public static class EntityDTO {

        private String menuCode;
        private String menuName;
        private List<ChildrenDTO> children;
        private List<PermissionListDTO> permissionList;

        public String getMenuCode() {
            return menuCode;
        }

        public String getMenuName() {
            return menuName;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public List<PermissionListDTO> getPermissionList() {
            return permissionList;
        }

        public static class ChildrenDTO {

            private String icon;
            private String menuCode;
            private boolean hasPermission;
            private String menuName;
            /**
             * Has the same type as the enclosing node, so depth is unbounded. Code that walks the
             * tree needs recursion or a stack, and must treat a null list as having no children.
             */
            private List<ChildrenDTO> children;
            private List<PermissionListDTO> permissionList;

            public String getIcon() {
                return icon;
            }

            public String getMenuCode() {
                return menuCode;
            }

            public boolean isHasPermission() {
                return hasPermission;
            }

            public String getMenuName() {
                return menuName;
            }

            public List<ChildrenDTO> getChildren() {
                return children;
            }

            public List<PermissionListDTO> getPermissionList() {
                return permissionList;
            }
        }

        public static class PermissionListDTO {

            /**
             * Carries a menuCode next to its own permissionsCode, so entries can be grouped or
             * matched to menu nodes by that code without walking the tree.
             */
            private String menuCode;
            private boolean hasPermission;
            private String permissionsCode;
            private String permissionsName;

            public String getMenuCode() {
                return menuCode;
            }

            public boolean isHasPermission() {
                return hasPermission;
            }

            public String getPermissionsCode() {
                return permissionsCode;
            }

            public String getPermissionsName() {
                return permissionsName;
            }
        }
    }
}
