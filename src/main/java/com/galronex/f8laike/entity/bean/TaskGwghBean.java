/*
 * Groups a task type code and name with a count and a list of PcListBean entries, each carrying
 * its own taskTypeCode, an int pageCount, and begin and end numbers as strings. Both classes
 * implement Serializable, but serializing a whole TaskGwghBean also needs the runtime List behind
 * pcList to be serializable.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class TaskGwghBean implements Serializable {
    /**
     * Stored separately from each PcListBean's taskTypeCode, and nothing keeps the two in step.
     */
    private String taskTypeCode;
    private List<PcListBean> pcList;
    private String taskTypeName;
    /**
     * A String, so arithmetic on it requires parsing first.
     */
    private String count;

    public String getTaskTypeCode() {
        return taskTypeCode;
    }

    public void setTaskTypeCode(String taskTypeCode) {
        this.taskTypeCode = taskTypeCode;
    }

    public List<PcListBean> getPcList() {
        return pcList;
    }

    public void setPcList(List<PcListBean> pcList) {
        this.pcList = pcList;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public static class PcListBean implements Serializable {
        private String orderNum;
        private String taskTypeCode;
        /**
         * Primitive int that defaults to 0.
         */
        private int pageCount;
        /**
         * beginNum and endNum are Strings with no range check, so nothing here ensures that
         * beginNum precedes endNum.
         */
        private String beginNum;
        private String endNum;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getTaskTypeCode() {
            return taskTypeCode;
        }

        public void setTaskTypeCode(String taskTypeCode) {
            this.taskTypeCode = taskTypeCode;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public String getBeginNum() {
            return beginNum;
        }

        public void setBeginNum(String beginNum) {
            this.beginNum = beginNum;
        }

        public String getEndNum() {
            return endNum;
        }

        public void setEndNum(String endNum) {
            this.endNum = endNum;
        }
    }
}
