/*
 * Holds a status, a message and a flat List of DataBean rows, each with four upper-case String
 * fields: GPDM, GPMC, GGMC and GGDM. Unlike GoodsColorsBean it has no middle wrapper, so rows are
 * reached as getData().get(i).
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsGg1ColorBean {
    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Upper-case field names produce accessors such as getGPDM and setGGDM; renaming a field
         * means renaming its accessor pair as well.
         */
        private String GPDM;
        private String GPMC;
        private String GGMC;
        private String GGDM;

        public String getGPDM() {
            return GPDM;
        }

        public void setGPDM(String GPDM) {
            this.GPDM = GPDM;
        }

        public String getGPMC() {
            return GPMC;
        }

        public void setGPMC(String GPMC) {
            this.GPMC = GPMC;
        }

        public String getGGMC() {
            return GGMC;
        }

        public void setGGMC(String GGMC) {
            this.GGMC = GGMC;
        }

        public String getGGDM() {
            return GGDM;
        }

        public void setGGDM(String GGDM) {
            this.GGDM = GGDM;
        }
    }
}
