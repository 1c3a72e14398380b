/*
 * Holds a menu's name, icon and int permissions, plus a list of NodeVosBean children that each
 * carry their own name and int permissions. The parent and child permission values are stored
 * separately, and nothing here combines them or checks them against each other.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class CustomDocAuthBean {
    /**
     * Reads 0 when never set, the same as an explicit 0.
     */
    private int permissions;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<NodeVosBean> nodeVos;
    private String menuName;
    private String menuIcon;

    public int getPermissions() {
        return permissions;
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public List<NodeVosBean> getNodeVos() {
        return nodeVos;
    }

    public void setNodeVos(List<NodeVosBean> nodeVos) {
        this.nodeVos = nodeVos;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    /**
     * One child entry; its permissions field is independent of the parent's field of the same
     * name.
     */
    public static class NodeVosBean {
        private int permissions;
        private String name;

        public int getPermissions() {
            return permissions;
        }

        public void setPermissions(int permissions) {
            this.permissions = permissions;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
