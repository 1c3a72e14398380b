/*
 * Holds a status code and a DataDX whose dymx list carries Cooper rows. Unlike the read-only rows
 * elsewhere, every Cooper field has a setter, so a row can be built or edited in code after it
 * arrives.
 */
package com.galronex.f8laike.entity.clerk;

import java.util.List;

public class CooperEntity {

    /**
     * status has no setter; if it is never assigned it reads 0.
     */
    private int status;
    private DataDX data;

    public int getStatus() {
        return status;
    }

    public DataDX getData() {
        return data;
    }

    public static class DataDX {

        private List<Cooper> dymx;

        public List<Cooper> getDymx() {
            return dymx;
        }

        public static class Cooper {

            private String dianyuanmx_sddm;
            private String dianyuanmx_dydm;
            private String dianyuanmx_sdmc;
            /**
             * check and type are plain fields that default to false and 0. They change only
             * through setCheck and setType, independently of the three code and name strings.
             */
            private boolean check;
            private int type;

            public String getDianyuanmx_sddm() {
                return dianyuanmx_sddm;
            }

            public void setDianyuanmx_sddm(String dianyuanmx_sddm) {
                this.dianyuanmx_sddm = dianyuanmx_sddm;
            }

            public String getDianyuanmx_dydm() {
                return dianyuanmx_dydm;
            }

            public void setDianyuanmx_dydm(String dianyuanmx_dydm) {
                this.dianyuanmx_dydm = dianyuanmx_dydm;
            }

            public String getDianyuanmx_sdmc() {
                return dianyuanmx_sdmc;
            }

            public void setDianyuanmx_sdmc(String dianyuanmx_sdmc) {
                this.dianyuanmx_sdmc = dianyuanmx_sdmc;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
