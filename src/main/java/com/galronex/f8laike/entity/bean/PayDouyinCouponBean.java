/*
 * Holds one nested reply as plain data. The top level has a data part, an extra part and a String
 * sfjdk. The data part carries an order id, a verify token and two lists of certificate entries,
 * and each entry has its own amount and sku sub-objects. Every member is a field with a getter and
 * setter, and no method computes or checks anything, so callers fill the tree top-down and read it
 * back the same way. The data and extra parts each carry their own error_code and description, and
 * nothing here links the two.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class PayDouyinCouponBean {

    /**
     * Null until setData is called, so readers must check it before reaching into either
     * certificate list.
     */
    private DataBean data;
    /**
     * Set independently of data, so extra can hold an error_code while data is null, or the other
     * way round.
     */
    private ExtraBean extra;
    /**
     * sfjdk is kept as a raw String with no parsing or check, so any value, including null, is
     * stored exactly as given.
     */
    private String sfjdk;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public String getSfjdk() {
        return sfjdk;
    }

    public void setSfjdk(String sfjdk) {
        this.sfjdk = sfjdk;
    }

    /**
     * Groups the order-level values with both certificate lists; nothing keeps certificates and
     * certificates_v2 the same length or in step with each other.
     */
    public static class DataBean {

        private String description;
        /**
         * A primitive int reads 0 when never set, so a 0 here cannot be told apart from a missing
         * value.
         */
        private int error_code;
        private String order_id;
        /**
         * verify_token and order_id are plain Strings with no format check; null means the setter
         * was never called.
         */
        private String verify_token;
        /**
         * Both lists stay null until set, so an empty list and a missing one are different states
         * that callers have to handle separately.
         */
        private List<CertificatesBean> certificates;
        private List<CertificatesV2Bean> certificates_v2;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Accessor names keep the underscore of the field (getError_code, not getErrorCode), so
         * any code that finds properties by name must use this exact spelling.
         */
        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getVerify_token() {
            return verify_token;
        }

        public void setVerify_token(String verify_token) {
            this.verify_token = verify_token;
        }

        public List<CertificatesBean> getCertificates() {
            return certificates;
        }

        public void setCertificates(List<CertificatesBean> certificates) {
            this.certificates = certificates;
        }

        public List<CertificatesV2Bean> getCertificates_v2() {
            return certificates_v2;
        }

        public void setCertificates_v2(List<CertificatesV2Bean> certificates_v2) {
            this.certificates_v2 = certificates_v2;
        }

        /**
         * Has the same six fields as CertificatesBean but its own AmountBeanX and SkuBeanX types,
         * so an entry of one list cannot be placed in the other. Moving data across means copying
         * every field by hand, including the nested amount and sku.
         */
        public static class CertificatesV2Bean {

            private String certificate_id;
            /**
             * Stored as the String given; no decryption or decoding happens in this class.
             */
            private String encrypted_code;
            private AmountBeanX amount;
            private SkuBeanX sku;
            /**
             * start_time and expire_time are 32-bit ints, so neither can exceed 2147483647.
             * Nothing here checks that start_time comes before expire_time.
             */
            private int start_time;
            private int expire_time;

            public String getCertificate_id() {
                return certificate_id;
            }

            public void setCertificate_id(String certificate_id) {
                this.certificate_id = certificate_id;
            }

            public String getEncrypted_code() {
                return encrypted_code;
            }

            public void setEncrypted_code(String encrypted_code) {
                this.encrypted_code = encrypted_code;
            }

            public AmountBeanX getAmount() {
                return amount;
            }

            public void setAmount(AmountBeanX amount) {
                this.amount = amount;
            }

            public SkuBeanX getSku() {
                return sku;
            }

            public void setSku(SkuBeanX sku) {
                this.sku = sku;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }

            /**
             * All six amounts are ints, so they carry no fractional part and cap at 2147483647. No
             * field is derived from the others; for example, pay_amount is stored as given and not
             * computed from original_amount minus any discount.
             */
            public static class AmountBeanX {

                private int list_market_amount;
                private int original_amount;
                private int coupon_pay_amount;
                private int pay_amount;
                private int payment_discount_amount;
                private int merchant_ticket_amount;

                public int getList_market_amount() {
                    return list_market_amount;
                }

                public void setList_market_amount(int list_market_amount) {
                    this.list_market_amount = list_market_amount;
                }

                public int getOriginal_amount() {
                    return original_amount;
                }

                public void setOriginal_amount(int original_amount) {
                    this.original_amount = original_amount;
                }

                public int getCoupon_pay_amount() {
                    return coupon_pay_amount;
                }

                public void setCoupon_pay_amount(int coupon_pay_amount) {
                    this.coupon_pay_amount = coupon_pay_amount;
                }

                public int getPay_amount() {
                    return pay_amount;
                }

                public void setPay_amount(int pay_amount) {
                    this.pay_amount = pay_amount;
                }

                public int getPayment_discount_amount() {
                    return payment_discount_amount;
                }

                public void setPayment_discount_amount(int payment_discount_amount) {
                    this.payment_discount_amount = payment_discount_amount;
                }

                public int getMerchant_ticket_amount() {
                    return merchant_ticket_amount;
                }

                public void setMerchant_ticket_amount(int merchant_ticket_amount) {
                    this.merchant_ticket_amount = merchant_ticket_amount;
                }
            }

            /**
             * The ids and title are Strings, while sold_start_time, groupon_type and market_price
             * are ints that read 0 when never set.
             */
            public static class SkuBeanX {

                private String sku_id;
                private String title;
                private int sold_start_time;
                private String account_id;
                private String third_sku_id;
                /**
                 * Stored as a bare int with no constants or range check, so any integer is
                 * accepted.
                 */
                private int groupon_type;
                private int market_price;

                public String getSku_id() {
                    return sku_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getSold_start_time() {
                    return sold_start_time;
                }

                public void setSold_start_time(int sold_start_time) {
                    this.sold_start_time = sold_start_time;
                }

                public String getAccount_id() {
                    return account_id;
                }

                public void setAccount_id(String account_id) {
                    this.account_id = account_id;
                }

                public String getThird_sku_id() {
                    return third_sku_id;
                }

                public void setThird_sku_id(String third_sku_id) {
                    this.third_sku_id = third_sku_id;
                }

                public int getGroupon_type() {
                    return groupon_type;
                }

                public void setGroupon_type(int groupon_type) {
                    this.groupon_type = groupon_type;
                }

                public int getMarket_price() {
                    return market_price;
                }

                public void setMarket_price(int market_price) {
                    this.market_price = market_price;
                }
            }
        }

        /**
         * Twin of CertificatesV2Bean; a change to the fields of one tree is not carried over to
         * the other, so both must be edited to keep them alike.
         */
        public static class CertificatesBean {

            private String certificate_id;
            private String encrypted_code;
            private AmountBean amount;
            private SkuBean sku;
            private int start_time;
            /**
             * Has the same int limits as the v2 entry; start_time and expire_time are independent
             * and may be set in any order.
             */
            private int expire_time;

            public String getCertificate_id() {
                return certificate_id;
            }

            public void setCertificate_id(String certificate_id) {
                this.certificate_id = certificate_id;
            }

            public String getEncrypted_code() {
                return encrypted_code;
            }

            public void setEncrypted_code(String encrypted_code) {
                this.encrypted_code = encrypted_code;
            }

            public AmountBean getAmount() {
                return amount;
            }

            public void setAmount(AmountBean amount) {
                this.amount = amount;
            }

            public SkuBean getSku() {
                return sku;
            }

            public void setSku(SkuBean sku) {
                this.sku = sku;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }

            /**
             * A field-for-field copy of AmountBeanX, yet a different class, so an AmountBean
             * cannot be passed where an AmountBeanX is expected.
             */
            public static class AmountBean {

                private int list_market_amount;
                private int original_amount;
                private int coupon_pay_amount;
                private int pay_amount;
                private int payment_discount_amount;
                private int merchant_ticket_amount;

                public int getList_market_amount() {
                    return list_market_amount;
                }

                public void setList_market_amount(int list_market_amount) {
                    this.list_market_amount = list_market_amount;
                }

                public int getOriginal_amount() {
                    return original_amount;
                }

                public void setOriginal_amount(int original_amount) {
                    this.original_amount = original_amount;
                }

                public int getCoupon_pay_amount() {
                    return coupon_pay_amount;
                }

                public void setCoupon_pay_amount(int coupon_pay_amount) {
                    this.coupon_pay_amount = coupon_pay_amount;
                }

                public int getPay_amount() {
                    return pay_amount;
                }

                public void setPay_amount(int pay_amount) {
                    this.pay_amount = pay_amount;
                }

                public int getPayment_discount_amount() {
                    return payment_discount_amount;
                }

                public void setPayment_discount_amount(int payment_discount_amount) {
                    this.payment_discount_amount = payment_discount_amount;
                }

                public int getMerchant_ticket_amount() {
                    return merchant_ticket_amount;
                }

                public void setMerchant_ticket_amount(int merchant_ticket_amount) {
                    this.merchant_ticket_amount = merchant_ticket_amount;
                }
            }

            /**
             * Mirror of SkuBeanX; its int market_price sits beside the int amounts in AmountBean,
             * and nothing relates the two.
             */
            public static class SkuBean {

                private String sku_id;
                private String title;
                private int sold_start_time;
                private String account_id;
                private String third_sku_id;
                private int groupon_type;
                private int market_price;

                public String getSku_id() {
                    return sku_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getSold_start_time() {
                    return sold_start_time;
                }

                public void setSold_start_time(int sold_start_time) {
                    this.sold_start_time = sold_start_time;
                }

                public String getAccount_id() {
                    return account_id;
                }

                public void setAccount_id(String account_id) {
                    this.account_id = account_id;
                }

                public String getThird_sku_id() {
                    return third_sku_id;
                }

                public void setThird_sku_id(String third_sku_id) {
                    this.third_sku_id = third_sku_id;
                }

                public int getGroupon_type() {
                    return groupon_type;
                }

                public void setGroupon_type(int groupon_type) {
                    this.groupon_type = groupon_type;
                }

                public int getMarket_price() {
                    return market_price;
                }

                public void setMarket_price(int market_price) {
                    this.market_price = market_price;
                }
            }
        }
    }

    /**
     * Carries its own error_code and description, separate from those in DataBean; neither setter
     * touches the other, so a reader checking for failure must pick which pair to consult.
     */
    public static class ExtraBean {

        private int error_code;
        private String description;
        /**
         * logid is an opaque String kept exactly as set.
         */
        private String logid;
        /**
         * now is an int and, like the other int fields, reads 0 until set.
         */
        private int now;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLogid() {
            return logid;
        }

        public void setLogid(String logid) {
            this.logid = logid;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
