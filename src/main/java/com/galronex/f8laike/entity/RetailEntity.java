/*
 * Collects one set of retail figures as doubles: amounts, rates, customer and member counts, and
 * yearly, quarterly and monthly indicator figures, each with a getter and setter. No method
 * computes one figure from another, so each rate or average holds exactly what was set and reads
 * as 0.0 if never set. toString prints most fields as name=value pairs.
 */
package com.galronex.f8laike.entity;

public class RetailEntity {
    /**
     * Every figure is a double, counts such as retailCustomerNumber, retailNumber and totalMembers
     * included, so a whole count comes back with a fractional part; for example, a count of 12
     * prints as 12.0 in toString.
     */
    private double retailAmount;

    private double monthlyIndicators;
    /**
     * Rates and averages such as retailFinishingRate, retailProfitRate and retailAverageDiscount
     * are stored as given, not derived from the amount fields, so changing an amount leaves them
     * as they were until their own setters run.
     */
    private double retailFinishingRate;
    private double retailProfitAmount;
    private double retailProfitRate;
    private double retailAmountOfSame;
    private double retailAmountOfCycle;
    private double retailProfitAmountOfSame;
    private double retailProfitAmountOfCycle;
    private double retailAverageDiscount;
    private double retailAverageUnitPrice;
    private double retailStandardAmount;
    private double retailCustomerNumber;
    /**
     * The accessors keep the exact spellings toTalRetailCustomerNumber and retaiGuestUnitPrice, so
     * bean introspection reports properties under those names; renaming an accessor changes the
     * property name seen by any bean-based mapping.
     */
    private double toTalRetailCustomerNumber;
    private double retailNumber;
    private double memberSalesPercentage;
    private double retailDeals;
    private double retaiGuestUnitPrice;
    private double jointRate;

    /**
     * totalMembers and newTotalMembers are set independently, and nothing here checks one against
     * the other.
     */
    private double totalMembers;
    private double newTotalMembers;

    /**
     * The yearly and monthly figures each pair an amount with a finishing rate, and the quarterly
     * trio declared further down follows the same shape; every one of them is set on its own, with
     * no cross-checks.
     */
    private double yearlyIndicators;

    private double yearlyRetailAmount;
    private double yearlyRetailFinishingRate;

    /**
     * effectiveRetailAmount is stored separately from retailAmount, and no code here relates the
     * two values.
     */
    private double effectiveRetailAmount;


    private double monthlyRetailAmount;
    private double monthlyRetailFinishingRate;


    /**
     * Concatenates every field declared above it as name=value pairs inside RetailEntity{...}; a
     * fresh instance prints 0.0 for each of them. The three quarterly fields declared after this
     * method are not part of the output.
     */
    @Override
    public String toString() {
        return "RetailEntity{" +
                "retailAmount=" + retailAmount +
                ", monthlyIndicators=" + monthlyIndicators +
                ", retailFinishingRate=" + retailFinishingRate +
                ", retailProfitAmount=" + retailProfitAmount +
                ", retailProfitRate=" + retailProfitRate +
                ", retailAmountOfSame=" + retailAmountOfSame +
                ", retailAmountOfCycle=" + retailAmountOfCycle +
                ", retailProfitAmountOfSame=" + retailProfitAmountOfSame +
                ", retailProfitAmountOfCycle=" + retailProfitAmountOfCycle +
                ", retailAverageDiscount=" + retailAverageDiscount +
                ", retailAverageUnitPrice=" + retailAverageUnitPrice +
                ", retailStandardAmount=" + retailStandardAmount +
                ", retailCustomerNumber=" + retailCustomerNumber +
                ", toTalRetailCustomerNumber=" + toTalRetailCustomerNumber +
                ", retailNumber=" + retailNumber +
                ", memberSalesPercentage=" + memberSalesPercentage +
                ", retailDeals=" + retailDeals +
                ", retaiGuestUnitPrice=" + retaiGuestUnitPrice +
                ", jointRate=" + jointRate +
                ", totalMembers=" + totalMembers +
                ", newTotalMembers=" + newTotalMembers +
                ", yearlyIndicators=" + yearlyIndicators +
                ", yearlyRetailAmount=" + yearlyRetailAmount +
                ", yearlyRetailFinishingRate=" + yearlyRetailFinishingRate +
                ", effectiveRetailAmount=" + effectiveRetailAmount +
                ", monthlyRetailAmount=" + monthlyRetailAmount +
                ", monthlyRetailFinishingRate=" + monthlyRetailFinishingRate +
                '}';
    }

    /**
     * These accessors and the quarterly fields they read are ordinary members, and their position
     * after toString has no effect on behaviour.
     */
    public double getQuarterlyIndicators() {
        return quarterlyIndicators;
    }

    public void setQuarterlyIndicators(double quarterlyIndicators) {
        this.quarterlyIndicators = quarterlyIndicators;
    }

    public double getQuarterlyRetailAmount() {
        return quarterlyRetailAmount;
    }

    public void setQuarterlyRetailAmount(double quarterlyRetailAmount) {
        this.quarterlyRetailAmount = quarterlyRetailAmount;
    }

    public double getQuarterlyRetailFinishingRate() {
        return quarterlyRetailFinishingRate;
    }

    public void setQuarterlyRetailFinishingRate(double quarterlyRetailFinishingRate) {
        this.quarterlyRetailFinishingRate = quarterlyRetailFinishingRate;
    }

    /**
     * The quarterly figures default to 0.0 like the rest and are visible only through their
     * getters, since toString does not include them.
     */
    private double quarterlyIndicators;
    private double quarterlyRetailAmount;
    private double quarterlyRetailFinishingRate;

    public double getRetailAmount() {
        return retailAmount;
    }

    public void setRetailAmount(double retailAmount) {
        this.retailAmount = retailAmount;
    }

    public double getMonthlyIndicators() {
        return monthlyIndicators;
    }

    public void setMonthlyIndicators(double monthlyIndicators) {
        this.monthlyIndicators = monthlyIndicators;
    }

    public double getRetailFinishingRate() {
        return retailFinishingRate;
    }

    public void setRetailFinishingRate(double retailFinishingRate) {
        this.retailFinishingRate = retailFinishingRate;
    }

    public double getRetailProfitAmount() {
        return retailProfitAmount;
    }

    public void setRetailProfitAmount(double retailProfitAmount) {
        this.retailProfitAmount = retailProfitAmount;
    }

    public double getRetailProfitRate() {
        return retailProfitRate;
    }

    public void setRetailProfitRate(double retailProfitRate) {
        this.retailProfitRate = retailProfitRate;
    }

    public double getRetailAmountOfSame() {
        return retailAmountOfSame;
    }

    public void setRetailAmountOfSame(double retailAmountOfSame) {
        this.retailAmountOfSame = retailAmountOfSame;
    }

    public double getRetailAmountOfCycle() {
        return retailAmountOfCycle;
    }

    public void setRetailAmountOfCycle(double retailAmountOfCycle) {
        this.retailAmountOfCycle = retailAmountOfCycle;
    }

    public double getRetailProfitAmountOfSame() {
        return retailProfitAmountOfSame;
    }

    public void setRetailProfitAmountOfSame(double retailProfitAmountOfSame) {
        this.retailProfitAmountOfSame = retailProfitAmountOfSame;
    }

    public double getRetailProfitAmountOfCycle() {
        return retailProfitAmountOfCycle;
    }

    public void setRetailProfitAmountOfCycle(double retailProfitAmountOfCycle) {
        this.retailProfitAmountOfCycle = retailProfitAmountOfCycle;
    }

    public double getRetailAverageDiscount() {
        return retailAverageDiscount;
    }

    public void setRetailAverageDiscount(double retailAverageDiscount) {
        this.retailAverageDiscount = retailAverageDiscount;
    }

    public double getRetailAverageUnitPrice() {
        return retailAverageUnitPrice;
    }

    public void setRetailAverageUnitPrice(double retailAverageUnitPrice) {
        this.retailAverageUnitPrice = retailAverageUnitPrice;
    }

    public double getRetailStandardAmount() {
        return retailStandardAmount;
    }

    public void setRetailStandardAmount(double retailStandardAmount) {
        this.retailStandardAmount = retailStandardAmount;
    }

    public double getRetailCustomerNumber() {
        return retailCustomerNumber;
    }

    public void setRetailCustomerNumber(double retailCustomerNumber) {
        this.retailCustomerNumber = retailCustomerNumber;
    }

    public double getToTalRetailCustomerNumber() {
        return toTalRetailCustomerNumber;
    }

    public void setToTalRetailCustomerNumber(double toTalRetailCustomerNumber) {
        this.toTalRetailCustomerNumber = toTalRetailCustomerNumber;
    }

    public double getRetailNumber() {
        return retailNumber;
    }

    public void setRetailNumber(double retailNumber) {
        this.retailNumber = retailNumber;
    }

    /**
     * memberSalesPercentage, like jointRate, has no range check; any double, including negative
     * values or NaN, is stored and returned as given.
     */
    public double getMemberSalesPercentage() {
        return memberSalesPercentage;
    }

    public void setMemberSalesPercentage(double memberSalesPercentage) {
        this.memberSalesPercentage = memberSalesPercentage;
    }

    public double getRetailDeals() {
        return retailDeals;
    }

    public void setRetailDeals(double retailDeals) {
        this.retailDeals = retailDeals;
    }

    public double getRetaiGuestUnitPrice() {
        return retaiGuestUnitPrice;
    }

    public void setRetaiGuestUnitPrice(double retaiGuestUnitPrice) {
        this.retaiGuestUnitPrice = retaiGuestUnitPrice;
    }

    public double getJointRate() {
        return jointRate;
    }

    public void setJointRate(double jointRate) {
        this.jointRate = jointRate;
    }

    public double getTotalMembers() {
        return totalMembers;
    }

    public void setTotalMembers(double totalMembers) {
        this.totalMembers = totalMembers;
    }

    public double getNewTotalMembers() {
        return newTotalMembers;
    }

    public void setNewTotalMembers(double newTotalMembers) {
        this.newTotalMembers = newTotalMembers;
    }

    public double getYearlyIndicators() {
        return yearlyIndicators;
    }

    public void setYearlyIndicators(double yearlyIndicators) {
        this.yearlyIndicators = yearlyIndicators;
    }

    public double getYearlyRetailAmount() {
        return yearlyRetailAmount;
    }

    public void setYearlyRetailAmount(double yearlyRetailAmount) {
        this.yearlyRetailAmount = yearlyRetailAmount;
    }

    public double getYearlyRetailFinishingRate() {
        return yearlyRetailFinishingRate;
    }

    public void setYearlyRetailFinishingRate(double yearlyRetailFinishingRate) {
        this.yearlyRetailFinishingRate = yearlyRetailFinishingRate;
    }

    public double getEffectiveRetailAmount() {
        return effectiveRetailAmount;
    }

    public void setEffectiveRetailAmount(double effectiveRetailAmount) {
        this.effectiveRetailAmount = effectiveRetailAmount;
    }

    public double getMonthlyRetailAmount() {
        return monthlyRetailAmount;
    }

    public void setMonthlyRetailAmount(double monthlyRetailAmount) {
        this.monthlyRetailAmount = monthlyRetailAmount;
    }

    public double getMonthlyRetailFinishingRate() {
        return monthlyRetailFinishingRate;
    }

    public void setMonthlyRetailFinishingRate(double monthlyRetailFinishingRate) {
        this.monthlyRetailFinishingRate = monthlyRetailFinishingRate;
    }
}
