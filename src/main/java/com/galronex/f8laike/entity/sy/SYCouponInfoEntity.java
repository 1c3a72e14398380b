/*
 * Holds a response as plain mutable JavaBeans: top-level status, code and message, one nested
 * Coupon in data, and a set of paging counters. Coupon in turn holds a TypeInfo and a DataBean,
 * and DataBean holds two typed lists of row objects plus one untyped list. No method computes
 * anything: every getter returns its field as stored and every setter replaces it, so list and
 * object references are shared with whoever set them. Nothing imposes an order of calls. Unset int
 * fields read as 0 and unset references read as null.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

/**
 *
 * 优惠券
 */

public class SYCouponInfoEntity {
    /**
     * Kept separately from Coupon.status, and setting one never changes the other. Because it is a
     * primitive, it reads 0 both when it was never set and when it was set to 0.
     */
    private int status;
    private String code;
    private String message;

    /**
     * Static nested, so it can be created as new SYCouponInfoEntity.Coupon() without an outer
     * instance. In this class the outer data field is the only link between the two.
     */
    public static class Coupon{
        private int status;
        /**
         * The only double in the whole structure. Every other non-int scalar below is a String,
         * which callers must parse themselves and which is null until it is set.
         */
        private double zj_syje;
        private String syspje;
        private String unicode;
        private TypeInfo czklb_info;
        /**
         * Stored and returned as the same instance. Changes made through getData() on the DataBean
         * are therefore visible to every holder of this Coupon.
         */
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getZj_syje() {
            return zj_syje;
        }

        public void setZj_syje(double zj_syje) {
            this.zj_syje = zj_syje;
        }

        public String getSyspje() {
            return syspje;
        }

        public void setSyspje(String syspje) {
            this.syspje = syspje;
        }

        public String getUnicode() {
            return unicode;
        }

        public void setUnicode(String unicode) {
            this.unicode = unicode;
        }

        public TypeInfo getCzklb_info() {
            return czklb_info;
        }

        public void setCzklb_info(TypeInfo czklb_info) {
            this.czklb_info = czklb_info;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }



        /**
         * Declares five private String fields and no methods. The enclosing top-level class can
         * reach them directly, but code outside SYCouponInfoEntity can only read or set them
         * through reflection.
         */
        public static class TypeInfo{
            private String lq;
            private String lbmc;
            private String lbdm;
            private String lqlx;
            private String lqzk;


        }

        /**
         * The lists are stored and returned by reference, with no copying and no empty default.
         * getGoods_ok() and getSyspmx() return null until their setters run, so iterating them
         * unguarded throws NullPointerException.
         */
        public static class DataBean {
            private int xpzssz;
            private String xpzsxz;
            private String zdzs;
            /**
             * Wildcard element type: the setter accepts a list of any element type, and elements
             * read through the getter are known only as Object, so callers must cast each one.
             */
            private List<?> goods_no;
            /**
             * GoodsOkBean shares several field names with SyspmxBean, such as goods_code,
             * color_code, size_code, num, price, rebate and refer_price. The two are unrelated
             * types, so a row of one cannot go in the other's list, and values must be copied
             * field by field.
             */
            private List<GoodsOkBean> goods_ok;
            private List<SyspmxBean> syspmx;

            public int getXpzssz() {
                return xpzssz;
            }

            public void setXpzssz(int xpzssz) {
                this.xpzssz = xpzssz;
            }

            public String getXpzsxz() {
                return xpzsxz;
            }

            public void setXpzsxz(String xpzsxz) {
                this.xpzsxz = xpzsxz;
            }

            public String getZdzs() {
                return zdzs;
            }

            public void setZdzs(String zdzs) {
                this.zdzs = zdzs;
            }

            public List<?> getGoods_no() {
                return goods_no;
            }

            public void setGoods_no(List<?> goods_no) {
                this.goods_no = goods_no;
            }

            public List<GoodsOkBean> getGoods_ok() {
                return goods_ok;
            }

            public void setGoods_ok(List<GoodsOkBean> goods_ok) {
                this.goods_ok = goods_ok;
            }

            public List<SyspmxBean> getSyspmx() {
                return syspmx;
            }

            public void setSyspmx(List<SyspmxBean> syspmx) {
                this.syspmx = syspmx;
            }

            /**
             * Has fourteen String fields with matching accessors. Numeric-looking values are kept
             * as text exactly as set: num "2" and price "9.90" are never multiplied or checked
             * against money anywhere here.
             */
            public static class GoodsOkBean {
                private String size_code;
                private String sp_status;
                private String color_code;
                private String goods_code;
                private String goods_sort_index;
                /**
                 * is_cx and is_sr are Strings, not booleans, so a caller testing them must compare
                 * text.
                 */
                private String is_cx;
                private String is_sr;
                private String money;
                private String num;
                private String price;
                private String price_init;
                private String rebate;
                private String refer_price;
                private String tj;

                public String getSize_code() {
                    return size_code;
                }

                public void setSize_code(String size_code) {
                    this.size_code = size_code;
                }

                public String getSp_status() {
                    return sp_status;
                }

                public void setSp_status(String sp_status) {
                    this.sp_status = sp_status;
                }

                public String getColor_code() {
                    return color_code;
                }

                public void setColor_code(String color_code) {
                    this.color_code = color_code;
                }

                public String getGoods_code() {
                    return goods_code;
                }

                public void setGoods_code(String goods_code) {
                    this.goods_code = goods_code;
                }

                public String getGoods_sort_index() {
                    return goods_sort_index;
                }

                public void setGoods_sort_index(String goods_sort_index) {
                    this.goods_sort_index = goods_sort_index;
                }

                public String getIs_cx() {
                    return is_cx;
                }

                public void setIs_cx(String is_cx) {
                    this.is_cx = is_cx;
                }

                public String getIs_sr() {
                    return is_sr;
                }

                public void setIs_sr(String is_sr) {
                    this.is_sr = is_sr;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPrice_init() {
                    return price_init;
                }

                public void setPrice_init(String price_init) {
                    this.price_init = price_init;
                }

                public String getRebate() {
                    return rebate;
                }

                public void setRebate(String rebate) {
                    this.rebate = rebate;
                }

                public String getRefer_price() {
                    return refer_price;
                }

                public void setRefer_price(String refer_price) {
                    this.refer_price = refer_price;
                }

                public String getTj() {
                    return tj;
                }

                public void setTj(String tj) {
                    this.tj = tj;
                }
            }

            /**
             * Has sixteen fields. Unlike GoodsOkBean, it mixes capitalised names with underscore
             * names, and two of its fields are int rather than String.
             */
            public static class SyspmxBean {
                /**
                 * Under JavaBeans rules, the property derived from getColorName is colorName,
                 * while the field itself is ColorName. A binding that matches by field name
                 * therefore sees a different key than one that matches by accessor name. The same
                 * holds for GoodsName and SizeName, and renaming either side changes the key that
                 * binding uses.
                 */
                private String ColorName;
                private String size_code;
                private String GoodsName;
                private String SizeName;
                private String color_code;
                /**
                 * cx_rl and kbfj_rl are primitive ints, so a row built without setting them reads
                 * 0 and cannot be told apart from one explicitly set to 0.
                 */
                private int cx_rl;
                private String goods_code;
                private String goods_sort_index;
                private String je;
                private int kbfj_rl;
                private String num;
                private String price;
                private String rebate;
                private String refer_price;
                private String sku_code;
                private String sp_id;

                public String getColorName() {
                    return ColorName;
                }

                public void setColorName(String ColorName) {
                    this.ColorName = ColorName;
                }

                public String getSize_code() {
                    return size_code;
                }

                public void setSize_code(String size_code) {
                    this.size_code = size_code;
                }

                public String getGoodsName() {
                    return GoodsName;
                }

                public void setGoodsName(String GoodsName) {
                    this.GoodsName = GoodsName;
                }

                public String getSizeName() {
                    return SizeName;
                }

                public void setSizeName(String SizeName) {
                    this.SizeName = SizeName;
                }

                public String getColor_code() {
                    return color_code;
                }

                public void setColor_code(String color_code) {
                    this.color_code = color_code;
                }

                public int getCx_rl() {
                    return cx_rl;
                }

                public void setCx_rl(int cx_rl) {
                    this.cx_rl = cx_rl;
                }

                public String getGoods_code() {
                    return goods_code;
                }

                public void setGoods_code(String goods_code) {
                    this.goods_code = goods_code;
                }

                public String getGoods_sort_index() {
                    return goods_sort_index;
                }

                public void setGoods_sort_index(String goods_sort_index) {
                    this.goods_sort_index = goods_sort_index;
                }

                public String getJe() {
                    return je;
                }

                public void setJe(String je) {
                    this.je = je;
                }

                public int getKbfj_rl() {
                    return kbfj_rl;
                }

                public void setKbfj_rl(int kbfj_rl) {
                    this.kbfj_rl = kbfj_rl;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRebate() {
                    return rebate;
                }

                public void setRebate(String rebate) {
                    this.rebate = rebate;
                }

                public String getRefer_price() {
                    return refer_price;
                }

                public void setRefer_price(String refer_price) {
                    this.refer_price = refer_price;
                }

                public String getSku_code() {
                    return sku_code;
                }

                public void setSku_code(String sku_code) {
                    this.sku_code = sku_code;
                }

                public String getSp_id() {
                    return sp_id;
                }

                public void setSp_id(String sp_id) {
                    this.sp_id = sp_id;
                }
            }
        }
    }


    /**
     * Declared after the nested class, but it is an ordinary instance field like status. It is
     * null until setData is called, so on a fresh instance getData().getData() throws
     * NullPointerException.
     */
    private Coupon data;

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

    public Coupon getData() {
        return data;
    }

    public void setData(Coupon data) {
        this.data = data;
    }

    /**
     * Each of the six paging counters is kept on its own, and no setter updates any other. For
     * example, setting total to 45 and page_size to 20 leaves page_count at 0, or at its last set
     * value, rather than 3.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    private int page_size;
    /**
     * Stored as given, with no check against page_count, so page 5 with page_count 3 is accepted.
     */
    private int page;
    private int page_count;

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
}
