/*
 * Holds a list of MxBeanXX rows; each row has gg1_dm, gg2_dm and spdm Strings and one
 * Map<String,Object> field, kbzddz_no.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;
import java.util.Map;

public class GoodsPromotionBean {
    private List<MxBeanXX> mx;

    public List<MxBeanXX> getMx() {
        return mx;
    }

    public void setMx(List<MxBeanXX> mx) {
        this.mx = mx;
    }

    public static class MxBeanXX {
        private String gg1_dm;
        private String gg2_dm;
        private String spdm;
        /**
         * Untyped map: values come back as Object, so a caller must cast each one, and a wrong
         * cast throws ClassCastException at run time. The getter returns the stored map itself, so
         * edits to it change this row.
         */
        private Map<String,Object> kbzddz_no;

        public String getGg1_dm() {
            return gg1_dm;
        }

        public void setGg1_dm(String gg1_dm) {
            this.gg1_dm = gg1_dm;
        }

        public String getGg2_dm() {
            return gg2_dm;
        }

        public void setGg2_dm(String gg2_dm) {
            this.gg2_dm = gg2_dm;
        }

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public Map<String,Object> getKbzddz_no() {
            return kbzddz_no;
        }

        public void setKbzddz_no(Map<String,Object> kbzddz_no) {
            this.kbzddz_no = kbzddz_no;
        }
    }
}
