/*
 * Wraps a list of DataBean rows holding five strings: fsource, FCODE, FTJCODE, FWHERE and FVALUE.
 * They are stored and returned unchanged.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class CustomFilterBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All five values are kept as strings, FWHERE and FVALUE included. Nothing here parses, trims
     * or checks them, so null and empty strings pass straight through.
     */
    public static class DataBean {
        /**
         * Spelled in lower case, unlike the upper-case fields beside it, so its accessors are
         * getFsource and setFsource rather than an upper-case pair.
         */
        private String fsource;
        private String FCODE;
        private String FTJCODE;
        private String FWHERE;
        private String FVALUE;

        public String getFsource() {
            return fsource;
        }

        public void setFsource(String fsource) {
            this.fsource = fsource;
        }

        public String getFCODE() {
            return FCODE;
        }

        public void setFCODE(String FCODE) {
            this.FCODE = FCODE;
        }

        public String getFTJCODE() {
            return FTJCODE;
        }

        public void setFTJCODE(String FTJCODE) {
            this.FTJCODE = FTJCODE;
        }

        public String getFWHERE() {
            return FWHERE;
        }

        public void setFWHERE(String FWHERE) {
            this.FWHERE = FWHERE;
        }

        public String getFVALUE() {
            return FVALUE;
        }

        public void setFVALUE(String FVALUE) {
            this.FVALUE = FVALUE;
        }
    }
}
