/*
 * Holds one parsed page of permission groups, a pageSize and a list of DataDTO, with getters only.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so that standard Java serialization can write it together with its list.
 */
public class AuthGroupListEntity implements Serializable {

    private int pageSize;
    private List<DataDTO> data;

    public int getPageSize() {
        return pageSize;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Must also be Serializable, because serializing the outer object writes every element of
     * data, and a non-Serializable element would throw NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        private String name;
        private String remark;
        private int menuType;
        private String code;
        /**
         * id and createTime are kept as Strings, so no number or date parsing happens in this
         * class.
         */
        private String id;
        private boolean hasPermission;
        private String createTime;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getMenuType() {
            return menuType;
        }

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public boolean isHasPermission() {
            return hasPermission;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
