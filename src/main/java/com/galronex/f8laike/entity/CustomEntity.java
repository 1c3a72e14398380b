/*
 * Builds a two-level menu tree. Each item carries its own name, code, menuCode, level, showType
 * and icon, and may hold child items of the same type in secondList.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class CustomEntity {

    private String name;
    private String code;
    private boolean hasPermision;
    private String menuCode;
    private int level;
    private int showType;
    private String icon;
    /**
     * Not set by the constructor, so it stays null until setSecondList is called, and callers must
     * null-check it before iterating.
     */
    private List<CustomEntity> secondList;

    public CustomEntity(String name, String code, boolean hasPermision, String menuCode, int level,
                        int showType, String icon) {
        this.name = name;
        this.code = code;
        this.hasPermision = hasPermision;
        this.menuCode = menuCode;
        this.level = level;
        this.showType = showType;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isHasPermision() {
        return hasPermision;
    }

    /**
     * Besides secondList, this is the only field that can change after construction.
     */
    public void setHasPermision(boolean hasPermision) {
        this.hasPermision = hasPermision;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public int getLevel() {
        return level;
    }

    public int getShowType() {
        return showType;
    }

    public String getIcon() {
        return icon;
    }

    public List<CustomEntity> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<CustomEntity> secondList) {
        this.secondList = secondList;
    }
}
