/*
 * Holds one page of goods rows as plain data. The outer class keeps pageCount, totalCount and a
 * list of EntitiesBean rows. Each row is a flat set of counters and strings reached only through
 * getters and setters. Nothing here computes, checks or links values: whoever fills the object
 * sets every field, and readers get back exactly what was stored. Only the nested row type
 * implements Serializable, so rows can go through Java serialization on their own, while the
 * wrapper does not declare it.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Any agreement between pageCount, totalCount and the size of entities rests with the code that
 * fills this object; no accessor compares or adjusts them, and both counters read 0 until set.
 */
public class GoodsCenterGoodsLSEntity {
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
     * Returns the stored list reference itself, or null if setEntities was never called, so code
     * that loops over it must allow for null.
     */
    public List<EntitiesBean> getEntities() {
        return entities;
    }

    /**
     * Keeps the caller's list, not a copy, so later adds or removes on that list show through
     * getEntities, and passing null clears the rows.
     */
    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    private int pageCount;

    private int totalCount;


    private List<EntitiesBean> entities;

    /**
     * Each int field in a row starts at 0, each String at null and the double at 0.0, so a value
     * the filler never set reads the same as a real zero.
     */
    public static class EntitiesBean implements Serializable {
        //код
        private String code;
        //наименование
        private String name;
        //期初数量
        private int num;
        //期初排名
        private int numPm;
        /**
         * From bqNum to bhslPm the fields come as pairs: a value and a Pm int with the same stem,
         * each pair with its own getter and setter below.
         */
        private int bqNum;
        private int bqNumPm;
        private int bhNum;
        private int bhNumPm;
        private int bhc;
        private int bhcPm;
        private int bhsl;
        private int bhslPm;
        //累计销售
        private int lsNum;
        //累计销售排名
        private int lsNumPm;
        //本期库存
        private int kc;
        //本期库存排名
        private int kcPm;
        //本期占比
        private double bqzb;
        //本期占比排名
        private int bqzbPm;
        /**
         * xiaoshou and kucun are kept as Strings beside the int counters, so any number held in
         * them is neither parsed nor formatted here.
         */
        private String xiaoshou;
        private String kucun;

        public String getXiaoshou() {
            return xiaoshou;
        }

        public void setXiaoshou(String xiaoshou) {
            this.xiaoshou = xiaoshou;
        }

        public String getKucun() {
            return kucun;
        }

        public void setKucun(String kucun) {
            this.kucun = kucun;
        }

        public int getRun_num() {
            return run_num;
        }

        public void setRun_num(int run_num) {
            this.run_num = run_num;
        }

        /**
         * Unlike the camelCase fields, run_num keeps its underscore in the accessor names
         * getRun_num and setRun_num, so a JavaBeans property lookup sees it as run_num.
         */
        private int run_num;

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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getNumPm() {
            return numPm;
        }

        public void setNumPm(int numPm) {
            this.numPm = numPm;
        }

        public int getBqNum() {
            return bqNum;
        }

        public void setBqNum(int bqNum) {
            this.bqNum = bqNum;
        }

        public int getBqNumPm() {
            return bqNumPm;
        }

        public void setBqNumPm(int bqNumPm) {
            this.bqNumPm = bqNumPm;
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

        public int getLsNum() {
            return lsNum;
        }

        public void setLsNum(int lsNum) {
            this.lsNum = lsNum;
        }

        public int getLsNumPm() {
            return lsNumPm;
        }

        public void setLsNumPm(int lsNumPm) {
            this.lsNumPm = lsNumPm;
        }

        public int getKc() {
            return kc;
        }

        public void setKc(int kc) {
            this.kc = kc;
        }

        public int getKcPm() {
            return kcPm;
        }

        public void setKcPm(int kcPm) {
            this.kcPm = kcPm;
        }

        /**
         * bqzb is the only double in the row, so it alone can carry a fractional value such as
         * 0.25; every other numeric field is an int.
         */
        public double getBqzb() {
            return bqzb;
        }

        public void setBqzb(double bqzb) {
            this.bqzb = bqzb;
        }

        public int getBqzbPm() {
            return bqzbPm;
        }

        public void setBqzbPm(int bqzbPm) {
            this.bqzbPm = bqzbPm;
        }
    }

}
