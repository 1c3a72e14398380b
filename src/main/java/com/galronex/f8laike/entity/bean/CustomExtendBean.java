/*
 * Wraps a list of DataBean records, each pairing a KKEYFIELD string with a KCODE string. Both
 * holder and records implement Serializable, so a whole holder can be serialized with its list as
 * long as the list's own class is serializable.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class CustomExtendBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String KKEYFIELD;
        private String KCODE;

        public String getKKEYFIELD() {
            return KKEYFIELD;
        }

        public void setKKEYFIELD(String KKEYFIELD) {
            this.KKEYFIELD = KKEYFIELD;
        }

        public String getKCODE() {
            return KCODE;
        }

        public void setKCODE(String KCODE) {
            this.KCODE = KCODE;
        }
    }
}
