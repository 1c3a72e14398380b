/*
 * Holds a list of DataDTO rows, each with two String fields and five double amounts, read only
 * through getters. No setter exists, so the shown code never writes these fields: unset doubles
 * read as 0.0, and unset strings and the list read as null.
 */
package com.galronex.f8laike.entity.business;

import java.util.List;

public class EmployeeRankingEntity {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String rowindex;
        private String dymc;
        private double mbje;
        private double bzje;
        private double xsje;
        private double yxyjje;
        private double dcl;

        public String getRowindex() {
            return rowindex;
        }

        public String getDymc() {
            return dymc;
        }

        public double getMbje() {
            return mbje;
        }

        public double getBzje() {
            return bzje;
        }

        public double getXsje() {
            return xsje;
        }

        public double getYxyjje() {
            return yxyjje;
        }

        public double getDcl() {
            return dcl;
        }
    }
}
