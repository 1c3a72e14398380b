/*
 * Holds one decoded reply as plain mutable fields: an envelope of int status, String code and
 * message, four int counters, and a DataDTO. The DataDTO joins a single Outline of twelve String
 * values with a list of Settlement entries of three String values each. Nothing here computes,
 * checks or converts a value. Each getter returns the stored reference as is, and each setter
 * stores what it is given. A reader has to walk data, then outline or js, testing each level for
 * null.
 */
package com.galronex.f8laike.entity.business;

import java.io.Serializable;
import java.util.List;

/**
 * 今日营业数据
 *
 */
public class TodayBusinessEntity {

    /**
     * Being an int, status reads 0 when it was never set, so an absent value and a real 0 cannot
     * be told apart.
     */
    private int status;

    /**
     * The four int counters are independent of each other and of the js list. For example, total
     * 30 with page_size 10 stays as set even if js holds 4 entries.
     */
    private int page;
    private int page_size;
    private int total;
    private int shop_vip_count;
    /**
     * Because code and message are Strings, they are null until set, so compare them with
     * "x".equals(code) rather than code.equals("x").
     */
    private String code;
    private String message;
    /**
     * data stays null until set, so getData().getOutline() throws NullPointerException on a reply
     * without it.
     */
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getShop_vip_count() {
        return shop_vip_count;
    }

    public void setShop_vip_count(int shop_vip_count) {
        this.shop_vip_count = shop_vip_count;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * DataDTO and its two nested types implement Serializable, but none declares a
     * serialVersionUID. The JVM therefore derives one from the class shape, and adding or removing
     * a field makes earlier serialized forms fail to read back. Being static, each nested type can
     * be created on its own through its implicit no-argument constructor.
     */
    public static class DataDTO implements Serializable {

        private Outline outline;
        /**
         * js is typed as the List interface, so Java serialization of a DataDTO succeeds only if
         * the concrete list put here is itself serializable. getJs hands out this same list, and
         * changes made through it change the DataDTO.
         */
        private List<Settlement> js;

        public Outline getOutline() {
            return outline;
        }

        public void setOutline(Outline outline) {
            this.outline = outline;
        }

        public List<Settlement> getJs() {
            return js;
        }

        public void setJs(List<Settlement> js) {
            this.js = js;
        }

        /**
         * je is kept as text, so any arithmetic on it needs parsing first, and parsing fails on
         * null or empty text.
         */
        public static class Settlement implements Serializable {
            private String js_id;
            private String jsmc;
            private String je;

            public String getJs_id() {
                return js_id;
            }

            public void setJs_id(String js_id) {
                this.js_id = js_id;
            }

            public String getJsmc() {
                return jsmc;
            }

            public void setJsmc(String jsmc) {
                this.jsmc = jsmc;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }
        }


        /**
         * All twelve values are Strings and stay exactly as set, including null, empty or
         * non-numeric text. Sorting or summing them therefore compares text unless the caller
         * parses each one.
         */
        public static class Outline implements Serializable {

            private String cjbs;
            private String xsje;
            private String xssl;
            private String thsl;
            private String thje;
            private String jxse;
            private String jxsbzje;
            private String yxyjje;
            private String vpje;
            private String gkdj;
            private String vpczje;
            private String ldl;

            public String getCjbs() {
                return cjbs;
            }

            public void setCjbs(String cjbs) {
                this.cjbs = cjbs;
            }

            public String getXsje() {
                return xsje;
            }

            public void setXsje(String xsje) {
                this.xsje = xsje;
            }

            public String getXssl() {
                return xssl;
            }

            public void setXssl(String xssl) {
                this.xssl = xssl;
            }

            public String getThsl() {
                return thsl;
            }

            public void setThsl(String thsl) {
                this.thsl = thsl;
            }

            public String getThje() {
                return thje;
            }

            public void setThje(String thje) {
                this.thje = thje;
            }

            public String getJxse() {
                return jxse;
            }

            public void setJxse(String jxse) {
                this.jxse = jxse;
            }

            public String getJxsbzje() {
                return jxsbzje;
            }

            public void setJxsbzje(String jxsbzje) {
                this.jxsbzje = jxsbzje;
            }

            public String getYxyjje() {
                return yxyjje;
            }

            public void setYxyjje(String yxyjje) {
                this.yxyjje = yxyjje;
            }

            public String getVpje() {
                return vpje;
            }

            public void setVpje(String vpje) {
                this.vpje = vpje;
            }

            public String getGkdj() {
                return gkdj;
            }

            public void setGkdj(String gkdj) {
                this.gkdj = gkdj;
            }

            public String getVpczje() {
                return vpczje;
            }

            public void setVpczje(String vpczje) {
                this.vpczje = vpczje;
            }

            public String getLdl() {
                return ldl;
            }

            public void setLdl(String ldl) {
                this.ldl = ldl;
            }
        }
    }
}
