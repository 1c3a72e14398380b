/*
 * Holds one decoded sales-document detail response as plain mutable objects, with no parsing,
 * validation or arithmetic of its own. The outer type carries the response status, code and
 * message, a set of counters and paging numbers, and one DataDTO. DataDTO groups a single
 * RecordDTO header with a list of PaymentDTO rows and a list of RecordDetailDTO lines. Each detail
 * line can hold further detail lines in changeList. Every value, including money and quantities
 * held as strings, is stored and returned exactly as set, so callers do any parsing, rounding or
 * cross-checking themselves.
 */
package com.galronex.f8laike.entity.sy;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope for a sales detail query. Every field starts at the Java default (0 for the
 * ints, null for the strings and data) until a decoder or caller sets it, and every setter
 * overwrites without checks.
 */
public class SYSalesDetailEntity {

    /**
     * Plain int, so a response that never sets it reads as 0, the same as an explicit 0; callers
     * cannot tell the two apart from this object.
     */
    private int status;
    private String code;
    private String message;
    /**
     * Null until set; a caller reaching into getData().getRecord() or the lists must check each
     * level for null first.
     */
    private DataDTO data;
    /**
     * Counters kept side by side with the paging fields; no method here derives one from another.
     */
    private int count;
    private int shop_vip_count;
    /**
     * total, page_size, page and page_count are independent ints, and nothing here keeps
     * page_count consistent with total and page_size or keeps page inside 1..page_count. Whatever
     * the source sends is what callers read.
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

    /**
     * Returns the stored object itself, not a copy, so changes made through it are seen by every
     * holder of this envelope.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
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
     * Payload of the response: one header record plus two lists. Any of the three may be null if
     * never set, and the lists may also be empty.
     */
    public static class DataDTO {
        /**
         * A single header for the whole document, as opposed to the per-line entries in
         * record_detail.
         */
        private RecordDTO record;
        /**
         * Payment rows in whatever order they were set; nothing here sorts them, totals them or
         * compares them with the header amounts.
         */
        private List<PaymentDTO> payment;
        /**
         * Item lines of the document. Each element is a RecordDetailDTO, which may nest more lines
         * of the same type through its own changeList.
         */
        private List<RecordDetailDTO> record_detail;

        public RecordDTO getRecord() {
            return record;
        }

        public void setRecord(RecordDTO record) {
            this.record = record;
        }

        /**
         * Hands back the stored list reference, so adding or removing rows through it changes this
         * DataDTO directly.
         */
        public List<PaymentDTO> getPayment() {
            return payment;
        }

        /**
         * Keeps the caller's list instance rather than copying it; later changes to that list show
         * up here.
         */
        public void setPayment(List<PaymentDTO> payment) {
            this.payment = payment;
        }

        public List<RecordDetailDTO> getRecord_detail() {
            return record_detail;
        }

        public void setRecord_detail(List<RecordDetailDTO> record_detail) {
            this.record_detail = record_detail;
        }

        /**
         * One item line. It mixes ints and booleans, which default to 0 and false, with strings
         * for quantities, prices and flags. It implements Serializable, so Java serialization of a
         * line also walks its changeList, whose elements are this same type.
         */
        public static class RecordDetailDTO implements Serializable {

            /**
             * Nested lines of the same type hung under this one, kept apart from the top-level
             * record_detail list; null unless set.
             */
            private List<RecordDetailDTO> changeList;
            /**
             * Default false. The accessors are named isChange and setChange, so an accessor-based
             * mapper sees a bean property called change while a field-based mapper sees isChange.
             * Keep both in mind before renaming.
             */
            private boolean isChange;//是否换货
            private boolean isExit;//是否已退货
            private boolean isBanEdit;//是否禁止编辑
            /**
             * change_num and exit_num are ints, unlike num, return_num and yssl, which are
             * strings. Arithmetic mixing them needs the string ones parsed first.
             */
            private int change_num; //换货数量
            private int exit_num; //退货数量
            private String bz; //颜色备注
            private String dzbh; //多种条码
            private String possptm; //防伪码
            private String kwdm; //库位代码
            private String dzyhje; //多种优惠金额
            /**
             * Only a getter and a setter use this field here, and its value passes through
             * untouched.
             */
            private String zk1;
            private String dzzk; //多种折扣
            private String zk; //折扣
            private String goods_code; //商品编码
            private String goods_name; //商品名称
            private String zjf; //总积分
            private String color_code; //颜色代码
            private String color_name; //颜色名称
            private String size_code; //规格代码
            private String size_name; //规格名称
            /**
             * Kept as a string, so an absent value is null and a non-numeric one only fails when a
             * caller parses it.
             */
            private String num; //数量
            private String thcl; //退货参数
            private String return_num; //已退货的数量
            private String yssl; //允许退货的数量
            /**
             * Held as a string, so checks must compare text such as "1"; an int comparison or a
             * null value needs handling by the caller.
             */
            private String mx_allow_ddth; //单据明细是否允许单品退货，0-不允许，1-允许
            private String mx_allow_ddhh; //单据明细是否允许单品换货，0-不允许，1-允许
            private String receipt_record_detail_id; //订单产生物理表ID
            private String ckj; //参考价
            private String bzsj; //标准售价
            private String refer_price; //参考价
            private String rebate; //返点
            private String price; //参考售价
            /**
             * Both price and money are strings, and nothing in this class computes money from
             * price and zk. The stored money is whatever was set, even if it disagrees with the
             * other two.
             */
            private String money; //售价，参考售价*折扣
            private String kl; //扣率
            /**
             * cashStore, kwdm, kwmc and the guide fields also exist on RecordDTO; the two copies
             * are separate fields and are never synced here.
             */
            private String cashStore; //实体仓库ID
            private String kwmc; //库位名称
            private String guide_user_code; //导购ID
            private String guide_user_name; //导购姓名
            /**
             * The status and promotion fields that follow are opaque strings carried through
             * without interpretation in this class.
             */
            private String sp_status;
            private String kbcxdh;
            private String kbcxmc;
            private String zdcxdh;
            private String zdcxmc;
            private String remark; //备注
            private String goods_status;
            private String sl; //商品单据数量
            /**
             * Kept as a string. Code that matches it against other lines must compare it as text
             * or parse it consistently.
             */
            private String detail_index;  //记录明细序号，用于退货明细的查询
            /**
             * Default false. The getter is isIs_return, which still maps to the bean property
             * is_return, so field-based and accessor-based names agree here.
             */
            private boolean is_return; //退货标识
            private String ppdm; //品牌代码
            private String ppmc; //品牌名称
            private String small_img; //缩略图
            private String big_img; //大图

            /**
             * Getter for the isChange field. Its name makes the bean property change, not
             * isChange.
             */
            public boolean isChange() {
                return isChange;
            }

            /**
             * Overwrites the flag; no other field, such as change_num or changeList, is updated
             * with it.
             */
            public void setChange(boolean change) {
                isChange = change;
            }

            /**
             * Same naming pattern as isChange: the field is isExit, but the bean property is exit.
             */
            public boolean isExit() {
                return isExit;
            }

            public void setExit(boolean exit) {
                isExit = exit;
            }

            /**
             * Null unless setChangeList was called; loops over it need a null check.
             */
            public List<RecordDetailDTO> getChangeList() {
                return changeList;
            }

            /**
             * Stores the given list reference as is, so the caller and this line share one list.
             */
            public void setChangeList(List<RecordDetailDTO> changeList) {
                this.changeList = changeList;
            }

            /**
             * Default false; the getter and setter pair likewise make the bean property banEdit
             * rather than isBanEdit.
             */
            public boolean isBanEdit() {
                return isBanEdit;
            }

            public void setBanEdit(boolean banEdit) {
                isBanEdit = banEdit;
            }

            /**
             * Reads 0 both when never set and when set to 0.
             */
            public int getChange_num() {
                return change_num;
            }

            public void setChange_num(int change_num) {
                this.change_num = change_num;
            }

            /**
             * Same int default rule as change_num.
             */
            public int getExit_num() {
                return exit_num;
            }

            public void setExit_num(int exit_num) {
                this.exit_num = exit_num;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getDzbh() {
                return dzbh;
            }

            public void setDzbh(String dzbh) {
                this.dzbh = dzbh;
            }

            public String getPossptm() {
                return possptm;
            }

            public void setPossptm(String possptm) {
                this.possptm = possptm;
            }

            public String getKwdm() {
                return kwdm;
            }

            public void setKwdm(String kwdm) {
                this.kwdm = kwdm;
            }

            public String getDzyhje() {
                return dzyhje;
            }

            public void setDzyhje(String dzyhje) {
                this.dzyhje = dzyhje;
            }

            public String getZk1() {
                return zk1;
            }

            public void setZk1(String zk1) {
                this.zk1 = zk1;
            }

            public String getDzzk() {
                return dzzk;
            }

            public void setDzzk(String dzzk) {
                this.dzzk = dzzk;
            }

            public String getZk() {
                return zk;
            }

            public void setZk(String zk) {
                this.zk = zk;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getZjf() {
                return zjf;
            }

            public void setZjf(String zjf) {
                this.zjf = zjf;
            }

            public String getColor_code() {
                return color_code;
            }

            public void setColor_code(String color_code) {
                this.color_code = color_code;
            }

            public String getColor_name() {
                return color_name;
            }

            public void setColor_name(String color_name) {
                this.color_name = color_name;
            }

            public String getSize_code() {
                return size_code;
            }

            public void setSize_code(String size_code) {
                this.size_code = size_code;
            }

            public String getSize_name() {
                return size_name;
            }

            public void setSize_name(String size_name) {
                this.size_name = size_name;
            }

            /**
             * Returns the raw string, which may be null, empty or non-numeric; parse it before any
             * quantity arithmetic.
             */
            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getThcl() {
                return thcl;
            }

            public void setThcl(String thcl) {
                this.thcl = thcl;
            }

            /**
             * A string here, while RecordDTO.return_num is an int. Comparing the two needs a parse
             * on this side.
             */
            public String getReturn_num() {
                return return_num;
            }

            public void setReturn_num(String return_num) {
                this.return_num = return_num;
            }

            /**
             * Setters for yssl, mx_allow_ddth, mx_allow_ddhh and receipt_record_detail_id sit
             * here, with their getters later in the class. Bean mappers pair them by name, not by
             * position, so the split changes nothing at runtime.
             */
            public void setYssl(String yssl) {
                this.yssl = yssl;
            }

            public void setMx_allow_ddth(String mx_allow_ddth) {
                this.mx_allow_ddth = mx_allow_ddth;
            }

            public void setMx_allow_ddhh(String mx_allow_ddhh) {
                this.mx_allow_ddhh = mx_allow_ddhh;
            }

            public void setReceipt_record_detail_id(String receipt_record_detail_id) {
                this.receipt_record_detail_id = receipt_record_detail_id;
            }

            public String getCkj() {
                return ckj;
            }

            public void setCkj(String ckj) {
                this.ckj = ckj;
            }

            public String getBzsj() {
                return bzsj;
            }

            public void setBzsj(String bzsj) {
                this.bzsj = bzsj;
            }

            public String getRefer_price() {
                return refer_price;
            }

            public void setRefer_price(String refer_price) {
                this.refer_price = refer_price;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            /**
             * Raw string. Any decimal handling, such as using BigDecimal to avoid floating-point
             * drift, is up to the caller.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Returns the stored money string unchanged; nothing here recomputes it when price or
             * zk change.
             */
            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getKl() {
                return kl;
            }

            public void setKl(String kl) {
                this.kl = kl;
            }

            /**
             * Independent of RecordDTO.cashStore; setting one never changes the other.
             */
            public String getCashStore() {
                return cashStore;
            }

            public void setCashStore(String cashStore) {
                this.cashStore = cashStore;
            }

            public String getKwmc() {
                return kwmc;
            }

            public void setKwmc(String kwmc) {
                this.kwmc = kwmc;
            }

            /**
             * The detail line keeps its own guide code and name, separate from the header's
             * copies.
             */
            public String getGuide_user_code() {
                return guide_user_code;
            }

            public void setGuide_user_code(String guide_user_code) {
                this.guide_user_code = guide_user_code;
            }

            public String getGuide_user_name() {
                return guide_user_name;
            }

            public void setGuide_user_name(String guide_user_name) {
                this.guide_user_name = guide_user_name;
            }

            public String getSp_status() {
                return sp_status;
            }

            public void setSp_status(String sp_status) {
                this.sp_status = sp_status;
            }

            public String getKbcxdh() {
                return kbcxdh;
            }

            public void setKbcxdh(String kbcxdh) {
                this.kbcxdh = kbcxdh;
            }

            public String getKbcxmc() {
                return kbcxmc;
            }

            public void setKbcxmc(String kbcxmc) {
                this.kbcxmc = kbcxmc;
            }

            public String getZdcxdh() {
                return zdcxdh;
            }

            public void setZdcxdh(String zdcxdh) {
                this.zdcxdh = zdcxdh;
            }

            public String getZdcxmc() {
                return zdcxmc;
            }

            public void setZdcxmc(String zdcxmc) {
                this.zdcxmc = zdcxmc;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            /**
             * Pairs with setYssl above; returns the raw string, or null if never set.
             */
            public String getYssl() {
                return yssl;
            }

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }

            public String getDetail_index() {
                return detail_index;
            }

            public void setDetail_index(String detail_index) {
                this.detail_index = detail_index;
            }

            /**
             * Raw string with no conversion. A missing value comes back as null, not as a default
             * of 0.
             */
            public String getMx_allow_ddth() {
                return mx_allow_ddth;
            }

            public String getMx_allow_ddhh() {
                return mx_allow_ddhh;
            }

            public String getReceipt_record_detail_id() {
                return receipt_record_detail_id;
            }

            /**
             * Returns false until setIs_return(true) is called.
             */
            public boolean isIs_return() {
                return is_return;
            }

            public void setIs_return(boolean is_return) {
                this.is_return = is_return;
            }

            public String getPpdm() {
                return ppdm;
            }

            public void setPpdm(String ppdm) {
                this.ppdm = ppdm;
            }

            public String getPpmc() {
                return ppmc;
            }

            public void setPpmc(String ppmc) {
                this.ppmc = ppmc;
            }

            /**
             * Stored as plain strings; nothing here checks the format or loads the image.
             */
            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getBig_img() {
                return big_img;
            }

            public void setBig_img(String big_img) {
                this.big_img = big_img;
            }
        }


        /**
         * One payment row. Unlike RecordDTO and RecordDetailDTO it does not declare Serializable,
         * which matters before placing payments inside a Java-serialized object.
         */
        public static class PaymentDTO {
            private String trade_type_code;//交易类型代码;
            private String trade_type_name;//交易类型名称;
            /**
             * money and ssje are separate strings; nothing here ties one to the other or sums rows
             * into the header totals.
             */
            private String money;
            private String ssje;//实收金额
            private String coupon_code;//券码
            private String remark;//备注
            /**
             * Held as a string like the money fields, so callers parse it before adding points.
             */
            private String integral; //积分
            /**
             * Carried as a string with only a getter and a setter; no code here reads or derives
             * it.
             */
            private String je1;

            public String getTrade_type_code() {
                return trade_type_code;
            }

            public void setTrade_type_code(String trade_type_code) {
                this.trade_type_code = trade_type_code;
            }

            public String getTrade_type_name() {
                return trade_type_name;
            }

            public void setTrade_type_name(String trade_type_name) {
                this.trade_type_name = trade_type_name;
            }

            /**
             * Returns the raw string; several rows' amounts must be parsed before they can be
             * summed.
             */
            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getSsje() {
                return ssje;
            }

            public void setSsje(String ssje) {
                this.ssje = ssje;
            }

            public String getCoupon_code() {
                return coupon_code;
            }

            public void setCoupon_code(String coupon_code) {
                this.coupon_code = coupon_code;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getJe1() {
                return je1;
            }

            public void setJe1(String je1) {
                this.je1 = je1;
            }
        }

        /**
         * Header of the document. It implements Serializable, and almost every field is a string,
         * apart from return_num (an int) and customer_code (an Object). All fields are null or 0
         * until set.
         */
        public static class RecordDTO implements Serializable {
            private String gd;
            private String djbh;
            private String shop_tel;
            private String gkdm;
            private String allow_ddhh;
            private String init_code;
            private String cz_dqje;
            private String remark;
            /**
             * The field name starts with a capital letter, while the accessors getShopName and
             * setShopName give the bean property shopName. Field-based and accessor-based mappers
             * therefore look for different key names.
             */
            private String ShopName;
            private String dgy_list_mc;
            private String is_add_time;
            private String trade_user_code;
            private String cashStore;
            private String xslx;
            private String guide_user_name;
            private String isth;
            private String guide_user_code;
            private String kw_id;
            private String kwmc;
            private String hz;
            private String record_code;
            private String shopzjf;
            /**
             * An int here but a string on RecordDetailDTO; it reads 0 when never set.
             */
            private int return_num;
            private String cashDate;
            private String dgy_list_dm;
            private String trade_user_name;
            private String sj;
            private String tel;
            private String vip_code;
            /**
             * guid_user_code and guide_user_code are two distinct fields with separate accessors,
             * and neither is copied into the other.
             */
            private String guid_user_code;
            private String xfjf;
            private String num;
            private String change_money;//换货金额
            /**
             * Declared as Object, so it holds whatever type the decoder produced. Callers must
             * check with instanceof before casting.
             */
            private Object customer_code;
            private String is_add_person;
            private String shop_code;
            private String ssje;
            /**
             * final_money, pay_money, cut_money, discount_money and money are stored
             * independently. No method here checks that they add up or derives one from the
             * others.
             */
            private String final_money;
            private String pay_money;//应收实收
            private String cut_money;//整单调价
            private String discount_money;//优惠金额
            private String money;//原销售金额
            private String jf;
            private String record_time;
            private String vip_name;
            /**
             * A string flag, so callers compare text; a null value means it was never set.
             */
            private String is_checkout;//是否核销
            private String vipinfo;
            private String allow_ddth;
            private String yxyjje;
            private String zf;

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            public String getGd() {
                return gd;
            }

            public void setGd(String gd) {
                this.gd = gd;
            }

            public String getShop_tel() {
                return shop_tel;
            }

            public void setShop_tel(String shop_tel) {
                this.shop_tel = shop_tel;
            }

            public String getGkdm() {
                return gkdm;
            }

            public void setGkdm(String gkdm) {
                this.gkdm = gkdm;
            }

            public String getRecord_code() {
                return record_code;
            }

            public void setRecord_code(String record_code) {
                this.record_code = record_code;
            }

            public String getCashDate() {
                return cashDate;
            }

            public void setCashDate(String cashDate) {
                this.cashDate = cashDate;
            }

            public String getIs_add_time() {
                return is_add_time;
            }

            public void setIs_add_time(String is_add_time) {
                this.is_add_time = is_add_time;
            }

            public String getShop_code() {
                return shop_code;
            }

            public void setShop_code(String shop_code) {
                this.shop_code = shop_code;
            }

            /**
             * Reads the capitalised ShopName field.
             */
            public String getShopName() {
                return ShopName;
            }

            /**
             * Assigns ShopName without this-qualification, which works because the parameter is
             * named shopName and does not shadow the field.
             */
            public void setShopName(String shopName) {
                ShopName = shopName;
            }

            public String getShopzjf() {
                return shopzjf;
            }

            public void setShopzjf(String shopzjf) {
                this.shopzjf = shopzjf;
            }

            public String getInit_code() {
                return init_code;
            }

            public void setInit_code(String init_code) {
                this.init_code = init_code;
            }

            public String getDgy_list_dm() {
                return dgy_list_dm;
            }

            public void setDgy_list_dm(String dgy_list_dm) {
                this.dgy_list_dm = dgy_list_dm;
            }

            public String getDgy_list_mc() {
                return dgy_list_mc;
            }

            public void setDgy_list_mc(String dgy_list_mc) {
                this.dgy_list_mc = dgy_list_mc;
            }

            public String getTrade_user_code() {
                return trade_user_code;
            }

            public void setTrade_user_code(String trade_user_code) {
                this.trade_user_code = trade_user_code;
            }

            public String getTrade_user_name() {
                return trade_user_name;
            }

            public void setTrade_user_name(String trade_user_name) {
                this.trade_user_name = trade_user_name;
            }

            public String getChange_money() {
                return change_money;
            }

            public void setChange_money(String change_money) {
                this.change_money = change_money;
            }

            public String getCashStore() {
                return cashStore;
            }

            public void setCashStore(String cashStore) {
                this.cashStore = cashStore;
            }

            /**
             * Returns an Object that may be a String, a number, a map or null, depending on what
             * was set.
             */
            public Object getCustomer_code() {
                return customer_code;
            }

            /**
             * Accepts any object with no type check; later readers inherit whatever type was
             * stored.
             */
            public void setCustomer_code(Object customer_code) {
                this.customer_code = customer_code;
            }

            public String getCut_money() {
                return cut_money;
            }

            public void setCut_money(String cut_money) {
                this.cut_money = cut_money;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getFinal_money() {
                return final_money;
            }

            public void setFinal_money(String final_money) {
                this.final_money = final_money;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(String discount_money) {
                this.discount_money = discount_money;
            }

            public String getIs_checkout() {
                return is_checkout;
            }

            public void setIs_checkout(String is_checkout) {
                this.is_checkout = is_checkout;
            }

            /**
             * Reads guid_user_code only; the similarly named guide_user_code has its own getter.
             */
            public String getGuid_user_code() {
                return guid_user_code;
            }

            public void setGuid_user_code(String guid_user_code) {
                this.guid_user_code = guid_user_code;
            }

            public String getIs_add_person() {
                return is_add_person;
            }

            public void setIs_add_person(String is_add_person) {
                this.is_add_person = is_add_person;
            }

            public String getRecord_time() {
                return record_time;
            }

            public void setRecord_time(String record_time) {
                this.record_time = record_time;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getVip_code() {
                return vip_code;
            }

            public void setVip_code(String vip_code) {
                this.vip_code = vip_code;
            }

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            public String getVip_name() {
                return vip_name;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }

            public String getXfjf() {
                return xfjf;
            }

            public void setXfjf(String xfjf) {
                this.xfjf = xfjf;
            }

            public String getJf() {
                return jf;
            }

            public void setJf(String jf) {
                this.jf = jf;
            }

            public String getXslx() {
                return xslx;
            }

            public void setXslx(String xslx) {
                this.xslx = xslx;
            }

            public String getYxyjje() {
                return yxyjje;
            }

            public void setYxyjje(String yxyjje) {
                this.yxyjje = yxyjje;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getGuide_user_code() {
                return guide_user_code;
            }

            public void setGuide_user_code(String guide_user_code) {
                this.guide_user_code = guide_user_code;
            }

            public String getGuide_user_name() {
                return guide_user_name;
            }

            public void setGuide_user_name(String guide_user_name) {
                this.guide_user_name = guide_user_name;
            }

            public String getKw_id() {
                return kw_id;
            }

            public void setKw_id(String kw_id) {
                this.kw_id = kw_id;
            }

            public String getKwmc() {
                return kwmc;
            }

            public void setKwmc(String kwmc) {
                this.kwmc = kwmc;
            }

            public String getHz() {
                return hz;
            }

            public void setHz(String hz) {
                this.hz = hz;
            }

            public String getZf() {
                return zf;
            }

            public void setZf(String zf) {
                this.zf = zf;
            }

            public String getAllow_ddhh() {
                return allow_ddhh;
            }

            public void setAllow_ddhh(String allow_ddhh) {
                this.allow_ddhh = allow_ddhh;
            }

            public String getAllow_ddth() {
                return allow_ddth;
            }

            public void setAllow_ddth(String allow_ddth) {
                this.allow_ddth = allow_ddth;
            }

            /**
             * The setter sits apart from getSsje further down; a mapper pairs them by name.
             */
            public void setSsje(String ssje) {
                this.ssje = ssje;
            }

            public String getVipinfo() {
                return vipinfo;
            }

            public void setVipinfo(String vipinfo) {
                this.vipinfo = vipinfo;
            }

            public String getCz_dqje() {
                return cz_dqje;
            }

            public void setCz_dqje(String cz_dqje) {
                this.cz_dqje = cz_dqje;
            }

            public String getIsth() {
                return isth;
            }

            public void setIsth(String isth) {
                this.isth = isth;
            }

            /**
             * Returns the raw ssje string, which is separate from the ssje on each PaymentDTO.
             */
            public String getSsje() {
                return ssje;
            }

            /**
             * Returns 0 when never set, so a caller cannot tell an unset value from a real zero.
             */
            public int getReturn_num() {
                return return_num;
            }

            public void setReturn_num(int return_num) {
                this.return_num = return_num;
            }
        }
    }
}
