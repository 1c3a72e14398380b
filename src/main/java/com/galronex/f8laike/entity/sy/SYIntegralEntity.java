/*
 * One page of DataDTO entries plus totalPage. Each entry keeps integral, operation_name and
 * add_time as strings, so integral needs parsing before it can be summed.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

public class SYIntegralEntity {

    private List<DataDTO> data;
    /**
     * Page count that comes with this page; 0 when unfilled.
     */
    private int totalPage;

    public List<DataDTO> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataDTO {

        private String integral;
        private String operation_name;
        private String add_time;

        public String getIntegral() {
            return integral;
        }

        public String getOperation_name() {
            return operation_name;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
