/*
 * Two levels of data wrap a list of rows holding the strings hkfs, czje, hkje and hkbl, reached by
 * getData().getData().
 */
package com.galronex.f8laike.entity.balance;

import java.util.List;

public class SYGeneralEntity {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        /**
         * Either level can be null, so a caller must check the outer data before reading this
         * list.
         */
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            /**
             * All four are strings, so any total needs parsing first.
             */
            private String hkfs;
            private String czje;
            private String hkje;
            private String hkbl;

            public String getHkfs() {
                return hkfs;
            }

            public String getCzje() {
                return czje;
            }

            public String getHkje() {
                return hkje;
            }

            public String getHkbl() {
                return hkbl;
            }
        }
    }
}
