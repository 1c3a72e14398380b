/*
 * Wraps a list of DataBean rows with five string fields: return_je, jsdm, jsmc, dm and je. Nothing
 * here relates return_je to je or does arithmetic on either, so both stay text until a caller
 * parses them.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class DepositReturnInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only snake-case field, so its accessors are getReturn_je and setReturn_je. Renaming
         * the field would also change those accessor names.
         */
        private String return_je;
        private String jsdm;
        private String jsmc;
        private String dm;
        private String je;

        public String getReturn_je() {
            return return_je;
        }

        public void setReturn_je(String return_je) {
            this.return_je = return_je;
        }

        public String getJsdm() {
            return jsdm;
        }

        public void setJsdm(String jsdm) {
            this.jsdm = jsdm;
        }

        public String getJsmc() {
            return jsmc;
        }

        public void setJsmc(String jsmc) {
            this.jsmc = jsmc;
        }

        public String getDm() {
            return dm;
        }

        public void setDm(String dm) {
            this.dm = dm;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }
    }
}
