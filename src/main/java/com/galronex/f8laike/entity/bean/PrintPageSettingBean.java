/*
 * Wraps one DataBean holding four strings: id, djmc, header and footer, reached through getData.
 * Unlike the list-based print beans here, the payload is a single object. getData returns null
 * when nothing was set, so chained calls such as getData().getHeader() need a null check first.
 */
package com.galronex.f8laike.entity.bean;

public class PrintPageSettingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String djmc;
        private String header;
        private String footer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDjmc() {
            return djmc;
        }

        public void setDjmc(String djmc) {
            this.djmc = djmc;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getFooter() {
            return footer;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }
    }
}
