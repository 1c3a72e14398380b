/*
 * Wraps a list of DataDTO entries in two levels, SYCouponEntity.data and then DataDTOX.data. Most
 * of an entry's fields are read-only. select and type have setters, so code can mark entries and
 * assign a type after loading. Amounts such as dqje are kept as strings, so they must be parsed
 * before any arithmetic.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

public class SYCouponEntity {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            private String lqlx;
            /**
             * Defaults to false and changes only through setSelect or by reflective filling.
             */
            private boolean select;
            private String czkdm;
            private String lbmc;
            private String dqje;
            private String description;
            private String cz_yxrq;
            /**
             * Defaults to 0 until setType or reflective filling sets it.
             */
            private int type;
            private String xpstatus;

            public String getLqlx() {
                return lqlx;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getCzkdm() {
                return czkdm;
            }

            public String getLbmc() {
                return lbmc;
            }

            public String getDqje() {
                return dqje;
            }

            public String getDescription() {
                return description;
            }

            public String getCz_yxrq() {
                return cz_yxrq;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getXpstatus() {
                return xpstatus;
            }
        }
    }
}
