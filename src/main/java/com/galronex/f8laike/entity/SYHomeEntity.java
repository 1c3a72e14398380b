/*
 * Holds a JSON payload read through Gson in three layers: top-level status, code, message and
 * paging counters, then a data wrapper, then a detail record and a sum record that are read
 * independently. A caller reaches the detail through getData().getData().getItemDetail() and the
 * sum through getData().getSum(). Any step can return null when that part was absent, so every hop
 * needs a null check. No method computes anything: each getter returns the field as stored and
 * each setter overwrites it, so the state is only what Gson or a caller last wrote.
 */
package com.galronex.f8laike.entity;

import com.google.gson.annotations.SerializedName;

public class SYHomeEntity {

    /**
     * A missing key or a JSON null leaves 0, because Gson skips null for primitive fields, so a
     * status of 0 looks the same as no status at all.
     */
    private int status;
    /**
     * Gson's String handling also accepts a JSON number or boolean, so a code sent as 200 arrives
     * as the text "200" and must be compared as a string.
     */
    private String code;
    private String message;
    /**
     * Must be a JSON object; if the data key holds a string or an array instead, Gson throws a
     * JsonSyntaxException for the whole read rather than leaving this null.
     */
    private DataDTOX data;
    private int count;
    /**
     * Like the other int fields, a quoted integer such as "5" is accepted and stored as 5, and a
     * whole-valued number such as 5.0 becomes 5, while 5.5 or a value beyond int range makes Gson
     * throw a JsonSyntaxException for the whole read.
     */
    private int shop_vip_count;
    /**
     * No check ties total, page_size, page and page_count together; each keeps whatever value was
     * read or set, so a caller paging through results must not assume page stays within 1 to
     * page_count.
     */
    private int total;
    private int page_size;
    private int page;
    private int page_count;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public DataDTOX getData() {
        return data;
    }

    /**
     * Replaces the whole middle layer; the detail and sum records hang off it, so a new DataDTOX
     * without them makes both unreachable from this object.
     */
    public void setData(DataDTOX data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getShop_vip_count() {
        return shop_vip_count;
    }

    public void setShop_vip_count(int shop_vip_count) {
        this.shop_vip_count = shop_vip_count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    /**
     * Middle layer whose own field is again named data, so the JSON nests a data key inside the
     * top-level data key; sum sits beside it and is read separately, so either may be null while
     * the other is set.
     */
    public static class DataDTOX {
        private DataDTO data;
        private SumDTO sum;

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public SumDTO getSum() {
            return sum;
        }

        public void setSum(SumDTO sum) {
            this.sum = sum;
        }

        /**
         * Holds the single detail record; any other keys at this level of the JSON are dropped,
         * since Gson ignores keys that have no matching field.
         */
        public static class DataDTO {
            /**
             * Gson reads and writes this field only under the exact key written in the annotation,
             * not under itemDetail; input that keys the record under any other value parses
             * without error but leaves itemDetail null.
             */
            @SerializedName("1713749495")
            private ItemDetail itemDetail;

            public ItemDetail getItemDetail() {
                return itemDetail;
            }

            /**
             * Setting the record here does not change the key Gson uses when it writes this object
             * back out; that is still the annotated literal.
             */
            public void setItemDetail(ItemDetail dto) {
                this.itemDetail = dto;
            }

            /**
             * Flat record whose fields mix three Java types (int, String and Object); each field's
             * type decides how Gson converts the matching JSON value, so changing a declared type
             * changes what callers get back.
             */
            public static class ItemDetail {

                /**
                 * Declared as Object, so under Gson's default handling it holds a String, a Double
                 * for any JSON number, a Boolean, a map, a list or null, depending on what
                 * arrives; the same holds for every Object field in this record.
                 */
                private Object pjzk;
                /**
                 * String fields also accept JSON numbers, kept as the text that was sent, so 12.50
                 * arrives as "12.50" rather than a rounded value; parse it before doing
                 * arithmetic.
                 */
                private String zbje;
                private Object bz;
                private String sl;
                private Object rq_e;
                private Object trynum;
                private Object lqsl;
                private Object xssl;
                private String wcl;
                private Object cjl;
                private String bzje;
                private Object rq_s;
                private Object lqje;
                private Object yxldl;
                private Object yxsl;
                private String xzvp;
                private String sjje;
                private String yxyjje;
                private String sjsl;
                private String je;
                private String vpje;
                private Object qw;
                private Object tq;
                private String czje;
                private String vpzb;
                /**
                 * Object here but String in SumDTO, so the same key comes back as different Java
                 * types from the two records.
                 */
                private Object xsje;
                private Object dcl;
                /**
                 * One of the three int fields; SumDTO declares jdj as String, so code that reads
                 * both must convert one side, and a missing key reads 0 here but null there.
                 */
                private int jdj;
                private String kdj;
                private String ldl;
                /**
                 * int here but String in SumDTO; a fractional value such as 2.5 fails the whole
                 * read here, while SumDTO would keep it as text. ltje below has the same split.
                 */
                private int ltsl;
                private Object gksl;
                private Object rjzt;
                private int ltje;
                private Object yyzt;
                private Object vpsl;
                private Object pjdj;
                private String gkdj;
                private Object tryrate;
                private String cjbs;
                private Object rq;
                private Object yxxp;

                /**
                 * Callers must test the runtime type before casting; a JSON number read into an
                 * Object field is a Double, so casting the result to Integer throws
                 * ClassCastException.
                 */
                public Object getPjzk() {
                    return pjzk;
                }

                public void setPjzk(Object pjzk) {
                    this.pjzk = pjzk;
                }

                public String getZbje() {
                    return zbje;
                }

                public void setZbje(String zbje) {
                    this.zbje = zbje;
                }

                public Object getBz() {
                    return bz;
                }

                public void setBz(Object bz) {
                    this.bz = bz;
                }

                public String getSl() {
                    return sl;
                }

                public void setSl(String sl) {
                    this.sl = sl;
                }

                public Object getRq_e() {
                    return rq_e;
                }

                public void setRq_e(Object rq_e) {
                    this.rq_e = rq_e;
                }

                public Object getTrynum() {
                    return trynum;
                }

                public void setTrynum(Object trynum) {
                    this.trynum = trynum;
                }

                public Object getLqsl() {
                    return lqsl;
                }

                public void setLqsl(Object lqsl) {
                    this.lqsl = lqsl;
                }

                public Object getXssl() {
                    return xssl;
                }

                public void setXssl(Object xssl) {
                    this.xssl = xssl;
                }

                public String getWcl() {
                    return wcl;
                }

                public void setWcl(String wcl) {
                    this.wcl = wcl;
                }

                public Object getCjl() {
                    return cjl;
                }

                public void setCjl(Object cjl) {
                    this.cjl = cjl;
                }

                public String getBzje() {
                    return bzje;
                }

                public void setBzje(String bzje) {
                    this.bzje = bzje;
                }

                public Object getRq_s() {
                    return rq_s;
                }

                public void setRq_s(Object rq_s) {
                    this.rq_s = rq_s;
                }

                public Object getLqje() {
                    return lqje;
                }

                public void setLqje(Object lqje) {
                    this.lqje = lqje;
                }

                public Object getYxldl() {
                    return yxldl;
                }

                public void setYxldl(Object yxldl) {
                    this.yxldl = yxldl;
                }

                public Object getYxsl() {
                    return yxsl;
                }

                public void setYxsl(Object yxsl) {
                    this.yxsl = yxsl;
                }

                public String getXzvp() {
                    return xzvp;
                }

                public void setXzvp(String xzvp) {
                    this.xzvp = xzvp;
                }

                public String getSjje() {
                    return sjje;
                }

                public void setSjje(String sjje) {
                    this.sjje = sjje;
                }

                public String getYxyjje() {
                    return yxyjje;
                }

                public void setYxyjje(String yxyjje) {
                    this.yxyjje = yxyjje;
                }

                public String getSjsl() {
                    return sjsl;
                }

                public void setSjsl(String sjsl) {
                    this.sjsl = sjsl;
                }

                public String getJe() {
                    return je;
                }

                public void setJe(String je) {
                    this.je = je;
                }

                public String getVpje() {
                    return vpje;
                }

                public void setVpje(String vpje) {
                    this.vpje = vpje;
                }

                public Object getQw() {
                    return qw;
                }

                public void setQw(Object qw) {
                    this.qw = qw;
                }

                public Object getTq() {
                    return tq;
                }

                public void setTq(Object tq) {
                    this.tq = tq;
                }

                public String getCzje() {
                    return czje;
                }

                public void setCzje(String czje) {
                    this.czje = czje;
                }

                public String getVpzb() {
                    return vpzb;
                }

                public void setVpzb(String vpzb) {
                    this.vpzb = vpzb;
                }

                public Object getXsje() {
                    return xsje;
                }

                public void setXsje(Object xsje) {
                    this.xsje = xsje;
                }

                public Object getDcl() {
                    return dcl;
                }

                public void setDcl(Object dcl) {
                    this.dcl = dcl;
                }

                /**
                 * Returns 0 both for a real zero and for a key that was missing or null.
                 */
                public int getJdj() {
                    return jdj;
                }

                public void setJdj(int jdj) {
                    this.jdj = jdj;
                }

                public String getKdj() {
                    return kdj;
                }

                public void setKdj(String kdj) {
                    this.kdj = kdj;
                }

                public String getLdl() {
                    return ldl;
                }

                public void setLdl(String ldl) {
                    this.ldl = ldl;
                }

                public int getLtsl() {
                    return ltsl;
                }

                public void setLtsl(int ltsl) {
                    this.ltsl = ltsl;
                }

                public Object getGksl() {
                    return gksl;
                }

                public void setGksl(Object gksl) {
                    this.gksl = gksl;
                }

                public Object getRjzt() {
                    return rjzt;
                }

                public void setRjzt(Object rjzt) {
                    this.rjzt = rjzt;
                }

                public int getLtje() {
                    return ltje;
                }

                public void setLtje(int ltje) {
                    this.ltje = ltje;
                }

                public Object getYyzt() {
                    return yyzt;
                }

                public void setYyzt(Object yyzt) {
                    this.yyzt = yyzt;
                }

                public Object getVpsl() {
                    return vpsl;
                }

                public void setVpsl(Object vpsl) {
                    this.vpsl = vpsl;
                }

                public Object getPjdj() {
                    return pjdj;
                }

                public void setPjdj(Object pjdj) {
                    this.pjdj = pjdj;
                }

                public String getGkdj() {
                    return gkdj;
                }

                public void setGkdj(String gkdj) {
                    this.gkdj = gkdj;
                }

                public Object getTryrate() {
                    return tryrate;
                }

                public void setTryrate(Object tryrate) {
                    this.tryrate = tryrate;
                }

                public String getCjbs() {
                    return cjbs;
                }

                public void setCjbs(String cjbs) {
                    this.cjbs = cjbs;
                }

                public Object getRq() {
                    return rq;
                }

                public void setRq(Object rq) {
                    this.rq = rq;
                }

                public Object getYxxp() {
                    return yxxp;
                }

                public void setYxxp(Object yxxp) {
                    this.yxxp = yxxp;
                }
            }
        }

        /**
         * Every key in this record also appears in ItemDetail, but jdj, ltsl, ltje and xsje are
         * String here where ItemDetail uses int or Object; SumDTO is read from the sum key beside
         * the inner data layer.
         */
        public static class SumDTO {

            /**
             * Object fields here behave as in ItemDetail: numbers arrive as Double and strings as
             * String, so check the type before casting.
             */
            private Object lqje;
            private String sjsl;
            private Object pjzk;
            private String cjbs;
            /**
             * Text here, so a JSON number 12 arrives as "12", and a missing key leaves null
             * instead of 0; parse it with a null check before comparing it with ItemDetail's int
             * jdj.
             */
            private String jdj;
            private String ltsl;
            private Object yxxp;
            private Object lqsl;
            private String ldl;
            private String kdj;
            private String ltje;
            private String zbje;
            /**
             * String here but Object in ItemDetail, so a number under this key is text in the sum
             * record and a Double in the detail record.
             */
            private String xsje;
            private String czje;
            private String gkdj;
            private String sl;
            private String bzje;
            private Object xssl;
            private String je;
            private Object yxsl;
            private String yxyjje;
            private String sjje;
            private String vpje;
            private String wcl;
            private Object vpsl;
            private String vpzb;
            private String xzvp;

            public Object getLqje() {
                return lqje;
            }

            public void setLqje(Object lqje) {
                this.lqje = lqje;
            }

            public String getSjsl() {
                return sjsl;
            }

            public void setSjsl(String sjsl) {
                this.sjsl = sjsl;
            }

            public Object getPjzk() {
                return pjzk;
            }

            public void setPjzk(Object pjzk) {
                this.pjzk = pjzk;
            }

            public String getCjbs() {
                return cjbs;
            }

            public void setCjbs(String cjbs) {
                this.cjbs = cjbs;
            }

            /**
             * May return null, unlike ItemDetail.getJdj, which returns 0 for the same missing key.
             */
            public String getJdj() {
                return jdj;
            }

            public void setJdj(String jdj) {
                this.jdj = jdj;
            }

            public String getLtsl() {
                return ltsl;
            }

            public void setLtsl(String ltsl) {
                this.ltsl = ltsl;
            }

            public Object getYxxp() {
                return yxxp;
            }

            public void setYxxp(Object yxxp) {
                this.yxxp = yxxp;
            }

            public Object getLqsl() {
                return lqsl;
            }

            public void setLqsl(Object lqsl) {
                this.lqsl = lqsl;
            }

            public String getLdl() {
                return ldl;
            }

            public void setLdl(String ldl) {
                this.ldl = ldl;
            }

            public String getKdj() {
                return kdj;
            }

            public void setKdj(String kdj) {
                this.kdj = kdj;
            }

            public String getLtje() {
                return ltje;
            }

            public void setLtje(String ltje) {
                this.ltje = ltje;
            }

            public String getZbje() {
                return zbje;
            }

            public void setZbje(String zbje) {
                this.zbje = zbje;
            }

            public String getXsje() {
                return xsje;
            }

            public void setXsje(String xsje) {
                this.xsje = xsje;
            }

            public String getCzje() {
                return czje;
            }

            public void setCzje(String czje) {
                this.czje = czje;
            }

            public String getGkdj() {
                return gkdj;
            }

            public void setGkdj(String gkdj) {
                this.gkdj = gkdj;
            }

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }

            public String getBzje() {
                return bzje;
            }

            public void setBzje(String bzje) {
                this.bzje = bzje;
            }

            public Object getXssl() {
                return xssl;
            }

            public void setXssl(Object xssl) {
                this.xssl = xssl;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public Object getYxsl() {
                return yxsl;
            }

            public void setYxsl(Object yxsl) {
                this.yxsl = yxsl;
            }

            public String getYxyjje() {
                return yxyjje;
            }

            public void setYxyjje(String yxyjje) {
                this.yxyjje = yxyjje;
            }

            public String getSjje() {
                return sjje;
            }

            public void setSjje(String sjje) {
                this.sjje = sjje;
            }

            public String getVpje() {
                return vpje;
            }

            public void setVpje(String vpje) {
                this.vpje = vpje;
            }

            public String getWcl() {
                return wcl;
            }

            public void setWcl(String wcl) {
                this.wcl = wcl;
            }

            public Object getVpsl() {
                return vpsl;
            }

            public void setVpsl(Object vpsl) {
                this.vpsl = vpsl;
            }

            public String getVpzb() {
                return vpzb;
            }

            public void setVpzb(String vpzb) {
                this.vpzb = vpzb;
            }

            public String getXzvp() {
                return xzvp;
            }

            public void setXzvp(String xzvp) {
                this.xzvp = xzvp;
            }
        }
    }
}
