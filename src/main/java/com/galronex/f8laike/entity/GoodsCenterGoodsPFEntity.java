/*
 * Holds one page of goods rows as plain data, in the same shape as the LS page: pageCount,
 * totalCount and a list of EntitiesBean rows. Each row is a flat set of int counters, two doubles
 * and a few Strings, each reached through a getter and setter with no checks or derived values.
 * The outer class only stores and returns what it is given. Only the nested row type implements
 * Serializable.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The paging counters default to 0 and entities to null until the matching setters are called;
 * nothing ties the counters to the list size.
 */
public class GoodsCenterGoodsPFEntity {
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Hands back the stored list reference unchanged, or null when no list was set, so callers
     * must check before iterating.
     */
    public List<EntitiesBean> getEntities() {
        return entities;
    }

    /**
     * Stores the given reference directly, so the caller and this object share one list and
     * changes on either side are seen by both.
     */
    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    private int pageCount;

    private int totalCount;


    private List<EntitiesBean> entities;

    /**
     * A row keeps int counters, each paired with a Pm int of the same stem, plus the doubles bpzb
     * and bqzb, which can hold fractions the ints cannot.
     */
    public static class EntitiesBean implements Serializable {
        //款号
        private String code;
        //品名
        private String name;
        //期初数量
        private int num;
        //期初数量排名
        private int numPm;
        //本期批发
        private int bpNum;
        //本期批发排名
        private int bpNumPm;
        //本期补货
        private int bhNum;
        //本期补货排名
        private int bhNumPm;
        //补货差数量
        private int bhc;
        //补货差数量排名
        private int bhcPm;
        //补货率
        private int bhsl;
        //补货率排名
        private int bhslPm;
        //批退数量
        private int thNum;
        //批退数量排名
        private int thNumPm;
        //本期批发退货
        private int bpthNum;
        //本期批发退货排名
        private int bpthNumPm;
        //本期批发占比
        private double bpzb;
        //本期批发占比排名
        private int bpzbPm;
        /**
         * bqthNum is read and written through getBqthNum and setBqthNum below; like every int
         * field it reads 0 until set.
         */
        private int bqthNum;
        private int bqthNumPm;
        //本期累销
        private int bqNum;
        /**
         * bqzb is a double like bpzb, so both default to 0.0 and keep fractional values instead of
         * truncating to whole numbers.
         */
        private double bqzb;
        /**
         * The run_num accessors keep the underscore, so under JavaBeans naming the property is
         * run_num rather than a camelCase form.
         */
        private int run_num;
        /**
         * fahuo is the only free-text field beyond code and name, and it stays null unless
         * setFahuo is called.
         */
        private String fahuo;

        /**
         * The accessors for bqNum, bqzb, bqthNum, num and run_num come first, ahead of the rest;
         * the order of methods has no effect on behaviour.
         */
        public int getBqNum() {
            return bqNum;
        }

        public void setBqNum(int bqNum) {
            this.bqNum = bqNum;
        }

        public double getBqzb() {
            return bqzb;
        }

        public void setBqzb(double bqzb) {
            this.bqzb = bqzb;
        }

        public int getBqthNum() {
            return bqthNum;
        }

        public void setBqthNum(int bqthNum) {
            this.bqthNum = bqthNum;
        }

        /**
         * num is declared near the top of the row but its accessors sit here, after the bqthNum
         * accessors.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRun_num() {
            return run_num;
        }

        public void setRun_num(int run_num) {
            this.run_num = run_num;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumPm() {
            return numPm;
        }

        public void setNumPm(int numPm) {
            this.numPm = numPm;
        }

        public int getBpNum() {
            return bpNum;
        }

        public void setBpNum(int bpNum) {
            this.bpNum = bpNum;
        }

        public int getBpNumPm() {
            return bpNumPm;
        }

        public void setBpNumPm(int bpNumPm) {
            this.bpNumPm = bpNumPm;
        }

        public int getBhNum() {
            return bhNum;
        }

        public void setBhNum(int bhNum) {
            this.bhNum = bhNum;
        }

        public int getBhNumPm() {
            return bhNumPm;
        }

        public void setBhNumPm(int bhNumPm) {
            this.bhNumPm = bhNumPm;
        }

        public int getBhc() {
            return bhc;
        }

        public void setBhc(int bhc) {
            this.bhc = bhc;
        }

        public int getBhcPm() {
            return bhcPm;
        }

        public void setBhcPm(int bhcPm) {
            this.bhcPm = bhcPm;
        }

        public int getBhsl() {
            return bhsl;
        }

        public void setBhsl(int bhsl) {
            this.bhsl = bhsl;
        }

        public int getBhslPm() {
            return bhslPm;
        }

        public void setBhslPm(int bhslPm) {
            this.bhslPm = bhslPm;
        }

        public int getThNum() {
            return thNum;
        }

        public void setThNum(int thNum) {
            this.thNum = thNum;
        }

        public int getThNumPm() {
            return thNumPm;
        }

        public void setThNumPm(int thNumPm) {
            this.thNumPm = thNumPm;
        }

        public int getBpthNum() {
            return bpthNum;
        }

        public void setBpthNum(int bpthNum) {
            this.bpthNum = bpthNum;
        }

        public int getBpthNumPm() {
            return bpthNumPm;
        }

        public void setBpthNumPm(int bpthNumPm) {
            this.bpthNumPm = bpthNumPm;
        }

        /**
         * Returns the stored double as is, so a value set as 0.125 reads back as 0.125 with no
         * rounding.
         */
        public double getBpzb() {
            return bpzb;
        }

        public void setBpzb(double bpzb) {
            this.bpzb = bpzb;
        }

        public int getBpzbPm() {
            return bpzbPm;
        }

        public void setBpzbPm(int bpzbPm) {
            this.bpzbPm = bpzbPm;
        }

        /**
         * Returns the stored String reference, which is null for a row where setFahuo was never
         * called.
         */
        public String getFahuo() {
            return fahuo;
        }

        public void setFahuo(String fahuo) {
            this.fahuo = fahuo;
        }
    }

}
