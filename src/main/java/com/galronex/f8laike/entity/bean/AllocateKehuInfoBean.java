/*
 * Wraps a DataBeanX page that carries an int totalPage, two strings ks and sl, and a list of
 * DataBean rows. Each row has name, code, a check flag, an int type and its own ks and sl strings.
 * All members are plain get/set pairs, so null and default values pass through unchanged.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class AllocateKehuInfoBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Defaults to 0 when absent; nothing here compares it with the size of data.
         */
        private int totalPage;
        private String ks;
        /**
         * ks and sl are held as Strings at both levels; no parsing or trimming is done here.
         */
        private String sl;
        private List<DataBean> data;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getKs() {
            return ks;
        }

        public void setKs(String ks) {
            this.ks = ks;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String name;
            private String code;
            /**
             * Starts false for each new row, and within this class only setCheck changes it.
             */
            private boolean check;
            /**
             * Primitive int, so an absent value reads as 0.
             */
            private int type;
            private String ks;
            private String sl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getKs() {
                return ks;
            }

            public void setKs(String ks) {
                this.ks = ks;
            }

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }
        }
    }
}
