/*
 * Holds a list of DataBean records with plain getters and setters. Each record carries five string
 * values: FJDSTATE, FJDCODE, FJDNAME, FMID and FQJDTYPE. Values are stored and returned exactly as
 * given, with no parsing or checks.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class CustomDocEventBean {
    /**
     * Null until setData is called. getData hands back that same list reference, so changes made
     * through it show in the holder.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so a single record can go through Java serialization on its own,
     * even though the outer holder does not implement it.
     */
    public static class DataBean implements Serializable {
        private String FJDSTATE;
        private String FJDCODE;
        private String FJDNAME;
        private String FMID;
        private String FQJDTYPE;

        public String getFJDSTATE() {
            return FJDSTATE;
        }

        public void setFJDSTATE(String FJDSTATE) {
            this.FJDSTATE = FJDSTATE;
        }

        public String getFJDCODE() {
            return FJDCODE;
        }

        public void setFJDCODE(String FJDCODE) {
            this.FJDCODE = FJDCODE;
        }

        public String getFJDNAME() {
            return FJDNAME;
        }

        public void setFJDNAME(String FJDNAME) {
            this.FJDNAME = FJDNAME;
        }

        public String getFMID() {
            return FMID;
        }

        public void setFMID(String FMID) {
            this.FMID = FMID;
        }

        public String getFQJDTYPE() {
            return FQJDTYPE;
        }

        public void setFQJDTYPE(String FQJDTYPE) {
            this.FQJDTYPE = FQJDTYPE;
        }
    }
}
