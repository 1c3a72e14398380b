/*
 * Holds wholesale figures as a plain data object: one WholeSaleViewDTO of summary totals and a
 * list of DayWholeSalesDTO rows. Every value is read and written only through getters and setters,
 * with no computation or validation anywhere. The outer object just links the two parts and
 * derives nothing, so any total, rate or comparison figure must be set by whoever fills it. Unset
 * object fields stay null and unset double fields stay 0.0, so a reader cannot tell a missing
 * value from a real zero.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class WholeSaleEntity {
    /**
     * Null until setWholeSaleView is called, so callers that read the summary must handle that
     * case.
     */
    private WholeSaleViewDTO wholeSaleView;
    /**
     * The setter stores the caller's list reference rather than a copy, so adding rows to that
     * list later changes what getDayWholeSales returns.
     */
    private List<DayWholeSalesDTO> dayWholeSales;

    public WholeSaleViewDTO getWholeSaleView() {
        return wholeSaleView;
    }

    public void setWholeSaleView(WholeSaleViewDTO wholeSaleView) {
        this.wholeSaleView = wholeSaleView;
    }

    public List<DayWholeSalesDTO> getDayWholeSales() {
        return dayWholeSales;
    }

    public void setDayWholeSales(List<DayWholeSalesDTO> dayWholeSales) {
        this.dayWholeSales = dayWholeSales;
    }

    /**
     * A flat set of double totals in which every field starts at 0.0 and changes only through its
     * own setter. The rate and average fields are not computed from the amount fields, so setting
     * wholeSaleAmount alone leaves wholesaleProfitRate at 0.0.
     */
    public static class WholeSaleViewDTO {
        private double wholeSaleAmount;//批发总额
        private double wholesaleProfitAmount;//批发毛利
        private double wholesaleProfitRate;//批发毛利率
        /**
         * The OfSame and OfCycle fields, here and for the profit amount, are separate stored
         * values; nothing in this class relates them to wholeSaleAmount or wholesaleProfitAmount.
         */
        private double wholeSaleAmountOfSame;
        private double wholeSaleAmountOfCycle;
        private double wholesaleProfitAmountOfSame;
        private double wholesaleProfitAmountOfCycle;
        private double wholesaleAverageDiscount;//批发平均折扣
        private double wholesaleAverageUnitPrice;//批发平均单价
        private double wholesaleStandardAmount;//批发达标金额
        /**
         * Customer counts are kept as double, so a count set as 12 is read back as 12.0 and must
         * be cast where an integer is needed.
         */
        private double wholesaleCustomerNumber;//当前批发客户数
        /**
         * The accessors keep the capital T of the field name, giving
         * getToTalWholesaleCustomerNumber and setToTalWholesaleCustomerNumber; renaming the field
         * or its accessors changes the names callers depend on.
         */
        private double toTalWholesaleCustomerNumber;//批发客户总数
        private double wholeCostAmount;//批发成本金额
        private double wholeSaleNumber;//批发数量
        private double debtAmount;//欠款金额
        private double repaymentAmount;//回款额

        public double getWholeSaleAmount() {
            return wholeSaleAmount;
        }

        public void setWholeSaleAmount(double wholeSaleAmount) {
            this.wholeSaleAmount = wholeSaleAmount;
        }

        public double getWholesaleProfitAmount() {
            return wholesaleProfitAmount;
        }

        public void setWholesaleProfitAmount(double wholesaleProfitAmount) {
            this.wholesaleProfitAmount = wholesaleProfitAmount;
        }

        public double getWholesaleProfitRate() {
            return wholesaleProfitRate;
        }

        public void setWholesaleProfitRate(double wholesaleProfitRate) {
            this.wholesaleProfitRate = wholesaleProfitRate;
        }

        public double getWholeSaleAmountOfSame() {
            return wholeSaleAmountOfSame;
        }

        public void setWholeSaleAmountOfSame(double wholeSaleAmountOfSame) {
            this.wholeSaleAmountOfSame = wholeSaleAmountOfSame;
        }

        public double getWholeSaleAmountOfCycle() {
            return wholeSaleAmountOfCycle;
        }

        public void setWholeSaleAmountOfCycle(double wholeSaleAmountOfCycle) {
            this.wholeSaleAmountOfCycle = wholeSaleAmountOfCycle;
        }

        public double getWholesaleProfitAmountOfSame() {
            return wholesaleProfitAmountOfSame;
        }

        public void setWholesaleProfitAmountOfSame(double wholesaleProfitAmountOfSame) {
            this.wholesaleProfitAmountOfSame = wholesaleProfitAmountOfSame;
        }

        public double getWholesaleProfitAmountOfCycle() {
            return wholesaleProfitAmountOfCycle;
        }

        public void setWholesaleProfitAmountOfCycle(double wholesaleProfitAmountOfCycle) {
            this.wholesaleProfitAmountOfCycle = wholesaleProfitAmountOfCycle;
        }

        public double getWholesaleAverageDiscount() {
            return wholesaleAverageDiscount;
        }

        public void setWholesaleAverageDiscount(double wholesaleAverageDiscount) {
            this.wholesaleAverageDiscount = wholesaleAverageDiscount;
        }

        public double getWholesaleAverageUnitPrice() {
            return wholesaleAverageUnitPrice;
        }

        public void setWholesaleAverageUnitPrice(double wholesaleAverageUnitPrice) {
            this.wholesaleAverageUnitPrice = wholesaleAverageUnitPrice;
        }

        public double getWholesaleStandardAmount() {
            return wholesaleStandardAmount;
        }

        public void setWholesaleStandardAmount(double wholesaleStandardAmount) {
            this.wholesaleStandardAmount = wholesaleStandardAmount;
        }

        public double getWholesaleCustomerNumber() {
            return wholesaleCustomerNumber;
        }

        public void setWholesaleCustomerNumber(double wholesaleCustomerNumber) {
            this.wholesaleCustomerNumber = wholesaleCustomerNumber;
        }

        public double getToTalWholesaleCustomerNumber() {
            return toTalWholesaleCustomerNumber;
        }

        public void setToTalWholesaleCustomerNumber(double toTalWholesaleCustomerNumber) {
            this.toTalWholesaleCustomerNumber = toTalWholesaleCustomerNumber;
        }

        public double getWholeCostAmount() {
            return wholeCostAmount;
        }

        public void setWholeCostAmount(double wholeCostAmount) {
            this.wholeCostAmount = wholeCostAmount;
        }

        public double getWholeSaleNumber() {
            return wholeSaleNumber;
        }

        public void setWholeSaleNumber(double wholeSaleNumber) {
            this.wholeSaleNumber = wholeSaleNumber;
        }

        public double getDebtAmount() {
            return debtAmount;
        }

        public void setDebtAmount(double debtAmount) {
            this.debtAmount = debtAmount;
        }

        public double getRepaymentAmount() {
            return repaymentAmount;
        }

        public void setRepaymentAmount(double repaymentAmount) {
            this.repaymentAmount = repaymentAmount;
        }
    }

    /**
     * One row of the per-day list: daynumber is a String, and the two numeric fields are doubles
     * that default to 0.0 when not set.
     */
    public static class DayWholeSalesDTO {
        /**
         * Kept as text exactly as set; nothing here parses or sorts it, so the list's order is
         * whatever order the caller supplied.
         */
        private String daynumber;
        private double pfje;
        private double sl;

        public String getDaynumber() {
            return daynumber;
        }

        public void setDaynumber(String daynumber) {
            this.daynumber = daynumber;
        }

        public double getPfje() {
            return pfje;
        }

        public void setPfje(double pfje) {
            this.pfje = pfje;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }
    }
}
