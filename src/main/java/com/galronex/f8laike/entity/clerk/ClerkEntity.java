/*
 * Models a nested response in which ClerkEntity holds a DataDX, and DataDX holds a list of Clerk
 * rows plus an int total and a String count. Every level implements Serializable, so the whole
 * tree can go through Java serialization, as long as the List instance behind each data field is
 * itself serializable. All members are read only through getters, so nothing in the shown code
 * changes a clerk after it is built.
 */
package com.galronex.f8laike.entity.clerk;

import java.io.Serializable;
import java.util.List;

public class ClerkEntity implements Serializable {

    private DataDX data;

    public DataDX getData() {
        return data;
    }

    public static class DataDX implements Serializable {

        private List<Clerk> data;
        /**
         * total is an int while count is a String; the two are kept separately, and nothing here
         * checks that either matches the list size.
         */
        private int total;
        private String count;

        public List<Clerk> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public String getCount() {
            return count;
        }

        public static class Clerk implements Serializable {

            /**
             * Every Clerk field is a String except dyxb, an int that reads 0 when never set.
             * min_rebate and max_rebate stay Strings, so any numeric comparison needs a conversion
             * by the caller.
             */
            private String user_code;
            private String user_name;
            private String userTel;
            private String signature_code;
            private String min_rebate;
            private String max_rebate;
            private String userSex;
            private String byzd2;
            private String dylx;
            private String shop_code;
            private String qddm;
            private String qdmc;
            private String shop_name;
            private int dyxb;

            public String getUser_code() {
                return user_code;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUserTel() {
                return userTel;
            }

            public String getSignature_code() {
                return signature_code;
            }

            public String getMin_rebate() {
                return min_rebate;
            }

            public String getMax_rebate() {
                return max_rebate;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getByzd2() {
                return byzd2;
            }

            public String getDylx() {
                return dylx;
            }

            public String getShop_code() {
                return shop_code;
            }

            public String getQddm() {
                return qddm;
            }

            public String getQdmc() {
                return qdmc;
            }

            public String getShop_name() {
                return shop_name;
            }

            public int getDyxb() {
                return dyxb;
            }
        }
    }
}
