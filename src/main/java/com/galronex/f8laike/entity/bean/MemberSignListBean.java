/*
 * Holds a list of DataBean records, each made of eight string fields with no numeric or date
 * parsing. DataBean implements Serializable but the outer MemberSignListBean does not. A single
 * record can therefore go through Java serialization, while writing the wrapper itself would throw
 * NotSerializableException.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class MemberSignListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Without a declared serialVersionUID the JVM derives one from the class shape, so adding or
     * removing a field breaks reading records serialized before the change.
     */
    public static class DataBean implements Serializable {
        private String gkmc;
        /**
         * dqjf and tzjf are strings, so any arithmetic between them needs explicit parsing first.
         */
        private String dqjf;
        private String tzjf;
        private String bz;
        private String zdrq;
        private String vipksj;
        private String djbh;
        private String zdr;

        public String getGkmc() {
            return gkmc;
        }

        public void setGkmc(String gkmc) {
            this.gkmc = gkmc;
        }

        public String getDqjf() {
            return dqjf;
        }

        public void setDqjf(String dqjf) {
            this.dqjf = dqjf;
        }

        public String getTzjf() {
            return tzjf;
        }

        public void setTzjf(String tzjf) {
            this.tzjf = tzjf;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getZdrq() {
            return zdrq;
        }

        public void setZdrq(String zdrq) {
            this.zdrq = zdrq;
        }

        public String getVipksj() {
            return vipksj;
        }

        public void setVipksj(String vipksj) {
            this.vipksj = vipksj;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getZdr() {
            return zdr;
        }

        public void setZdr(String zdr) {
            this.zdr = zdr;
        }
    }
}
