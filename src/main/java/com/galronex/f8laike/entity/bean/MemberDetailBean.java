/*
 * Gathers a UserInfoBean with two lists of key/val string pairs. AccountInfoBean and
 * TransactionInfoBean have identical shapes but are distinct classes, so a list of one cannot be
 * passed to the other's setter. Code that handles both the same way must either be written twice
 * or work on the strings directly. Everything is a plain accessor, so unset fields and lists come
 * back as null.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MemberDetailBean {
    private UserInfoBean user_info;
    /**
     * Kept as a List rather than a Map, so duplicate keys and their order are preserved exactly as
     * set, and a lookup by key has to scan the list.
     */
    private List<AccountInfoBean> account_info;
    private List<TransactionInfoBean> transaction_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public List<AccountInfoBean> getAccount_info() {
        return account_info;
    }

    public void setAccount_info(List<AccountInfoBean> account_info) {
        this.account_info = account_info;
    }

    public List<TransactionInfoBean> getTransaction_info() {
        return transaction_info;
    }

    public void setTransaction_info(List<TransactionInfoBean> transaction_info) {
        this.transaction_info = transaction_info;
    }

    /**
     * Static nested class holding only a key string and its value string.
     */
    public static class AccountInfoBean {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    public static class TransactionInfoBean {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Four string fields; birthday is not parsed into a date type, so whatever format it holds
     * passes through untouched.
     */
    public static class UserInfoBean {
        private String name;
        private String avatar;
        private String birthday;
        private String card;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }
    }
}
