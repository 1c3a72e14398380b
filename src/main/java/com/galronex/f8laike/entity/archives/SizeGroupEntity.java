/*
 * Size group with its code, name and sizes, where the group and each size carry their own check
 * flag.
 */
package com.galronex.f8laike.entity.archives;

import java.util.List;

public class SizeGroupEntity {

    /**
     * Independent of the sizes' flags: setting it does not check or uncheck any size, and it does
     * not follow them.
     */
    private boolean check;
    /**
     * No setter; it is null if never filled, so check it before iterating.
     */
    private List<Size> sizes;
    private String sizeGroupCode;
    private String sizeGroupName;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<Size> getSizes() {
        return sizes;
    }

    public String getSizeGroupCode() {
        return sizeGroupCode;
    }

    public String getSizeGroupName() {
        return sizeGroupName;
    }

    public static class Size {

        private boolean check;
        private String code;
        private String name;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
