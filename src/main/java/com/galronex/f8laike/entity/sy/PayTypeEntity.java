/*
 * Wraps the list of payment types in two levels, PayTypeEntity.data and then DataDTOX.data; each
 * DataDTO is one type with its name and code. All fields are read-only and keep their defaults
 * unless filled by reflection, so data at either level can be null and has to be checked before
 * use.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

public class PayTypeEntity {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * This DataDTO is nested in DataDTOX and differs from same-named classes in other
         * entities, so an import has to name the right one.
         */
        public static class DataDTO {

            private String trade_type_name;
            private String settlement_cate;
            private String trade_type_code;
            private String wwsb_dm;
            private String zl;
            private String method;

            public String getTrade_type_name() {
                return trade_type_name;
            }

            public String getSettlement_cate() {
                return settlement_cate;
            }

            public String getTrade_type_code() {
                return trade_type_code;
            }

            public String getWwsb_dm() {
                return wwsb_dm;
            }

            public String getZl() {
                return zl;
            }

            public String getMethod() {
                return method;
            }
        }
    }
}
