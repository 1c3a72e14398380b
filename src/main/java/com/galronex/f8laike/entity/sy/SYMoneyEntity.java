/*
 * Wraps a list of DataDTO rows and a total count in two levels, SYMoneyEntity.data and then
 * DataDTOX. In each row qmje and qcje are doubles and the other fields are strings; all of them
 * are read-only.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

public class SYMoneyEntity {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;
        /**
         * A separate count kept beside the list, not derived from data.size(), so the two can
         * differ.
         */
        private int total;

        public List<DataDTO> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataDTO {

            /**
             * qmje and qcje are doubles, so summing decimal amounts can carry binary rounding
             * error.
             */
            private double qmje;
            private double qcje;
            private String lxmc;
            private String lxdh;
            private String rq;
            private String description;

            public double getQmje() {
                return qmje;
            }

            public double getQcje() {
                return qcje;
            }

            public String getLxmc() {
                return lxmc;
            }

            public String getLxdh() {
                return lxdh;
            }

            public String getRq() {
                return rq;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
