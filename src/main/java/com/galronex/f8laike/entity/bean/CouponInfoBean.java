/*
 * Wraps a status, a message and a nested data object, where data holds coupon and coupon holds
 * rebate and money. Reaching money takes getData().getCoupon().getMoney(), and every link in that
 * chain can be null because nothing sets defaults.
 */
package com.galronex.f8laike.entity.bean;

public class CouponInfoBean {
    private DataBean data;
    private int status;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {
        private CouponBean coupon;

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public static class CouponBean {
            /**
             * rebate and money are strings, so callers doing arithmetic must parse them;
             * Double.parseDouble throws on null or on non-numeric text.
             */
            private String rebate;
            private String money;

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
