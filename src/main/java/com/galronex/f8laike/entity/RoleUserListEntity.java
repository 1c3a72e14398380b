/*
 * Read-only page of users with their jobs, plus a total. Every nested type is Serializable, so the
 * whole tree can be written at once. Only the select flag of each user and the code and name of
 * each job can be changed, so selection can be marked on the rows themselves.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

public class RoleUserListEntity implements Serializable {

    private List<DataBean> data;
    /**
     * A string, not a number, so comparing it with a list size needs parsing first.
     */
    private String total;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public static class DataBean implements Serializable {

        /**
         * Starts false and is toggled per user with setSelect, independent of every other field.
         */
        private boolean select;
        /**
         * Null when never filled, so callers that loop over jobs must check it first.
         */
        private List<JobsListBean> jobsList;
        private String code;
        /**
         * An int here, while the list's total is a string.
         */
        private int id;
        private String name;
        private String nickname;
        private String phone;
        private String headPortrait;
        private String createTime;
        private String staffType;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<JobsListBean> getJobsList() {
            return jobsList;
        }

        public String getCode() {
            return code;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStaffType() {
            return staffType;
        }

        /**
         * Serializable for the same reason as DataBean, since it is reached through jobsList.
         */
        public static class JobsListBean implements Serializable {

            private String code;
            private String name;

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
        }
    }
}
