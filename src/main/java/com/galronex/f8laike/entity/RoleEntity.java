/*
 * Read-only list of roles with name, remark, code, id and createTime. It is Serializable so the
 * whole object can be passed or stored as one unit. Only name and code can be changed after
 * loading.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

public class RoleEntity implements Serializable {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Must stay Serializable, because serializing RoleEntity writes its list, and a
     * non-serializable element would make that throw NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        private String name;
        private String remark;
        private String code;
        private String id;
        private String createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
