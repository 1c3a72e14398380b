/*
 * Holds one page of rows with its paging counts: the outer object carries pageCount, totalCount
 * and a list of EntitiesDTO rows, and each row is a flat set of numeric and text values plus a
 * placeholder flag. Nothing here computes or checks any value. Every field keeps whatever its
 * setter last received. Unset primitives read as 0 or false, and unset strings and the list read
 * as null.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class PiFaHuiZongEntity {
    /**
     * The paging totals are stored apart from the list, and nothing keeps pageCount or totalCount
     * consistent with entities.size(), so all three have to be set together by whoever fills this
     * object.
     */
    private int pageCount;
    private int totalCount;
    private List<EntitiesDTO> entities;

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
     * Returns the stored list reference itself, so changes made through the returned list are seen
     * by this object; it is null until setEntities is called.
     */
    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    /**
     * Stores the given reference without copying, so a later change to the caller's list also
     * shows up here.
     */
    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * Declared static so a row can be created on its own, as new PiFaHuiZongEntity.EntitiesDTO(),
     * without first building an outer instance.
     */
    public static class EntitiesDTO {
        private int serialNumber; // 汇总表序列号
        private double bzjjje;
        private double ks;
        private double lrje;
        private double lrl;
        private double pfje;
        /**
         * pfkhs, pftkhs, seqno and sumkhs are long while every other numeric value in the row is
         * double, so a fractional number has to be converted by the caller before it can be passed
         * to one of those setters.
         */
        private long pfkhs;
        private double pfsl;
        private double pftje;
        private long pftkhs;
        private double pftsl;
        private String pxdm;
        private String pxmc;
        /**
         * seqno is set separately from the int serialNumber above, and no code here ties the two
         * together, so one can change without the other.
         */
        private long seqno;
        private long sumkhs;
        private double xsje;
        private double xssl;
        private double fhsl;
        private double thsl;
        private double jxsl;
        private double fhje;
        private double thje;
        private double jxje;
        private double jjje;
        private double mlje;
        private double mll;
        private double fhkhsl;
        private double thkhsl;
        /**
         * totalkhsl is stored as given, not summed from fhkhsl and thkhsl, so setting the parts
         * leaves it unchanged; the same holds for every other value in the row.
         */
        private double totalkhsl;

        /**
         * Starts false, so a row counts as real data unless setPlaceholderData(true) is called on
         * it.
         */
        private boolean isPlaceholderData = false;

        public double getFhkhsl() {
            return fhkhsl;
        }

        public void setFhkhsl(double fhkhsl) {
            this.fhkhsl = fhkhsl;
        }

        public double getThkhsl() {
            return thkhsl;
        }

        public void setThkhsl(double thkhsl) {
            this.thkhsl = thkhsl;
        }

        public double getTotalkhsl() {
            return totalkhsl;
        }

        public void setTotalkhsl(double totalkhsl) {
            this.totalkhsl = totalkhsl;
        }

        public double getFhsl() {
            return fhsl;
        }

        public void setFhsl(double fhsl) {
            this.fhsl = fhsl;
        }

        public double getThsl() {
            return thsl;
        }

        public void setThsl(double thsl) {
            this.thsl = thsl;
        }

        public double getJxsl() {
            return jxsl;
        }

        public void setJxsl(double jxsl) {
            this.jxsl = jxsl;
        }

        public double getFhje() {
            return fhje;
        }

        public void setFhje(double fhje) {
            this.fhje = fhje;
        }

        public double getThje() {
            return thje;
        }

        public void setThje(double thje) {
            this.thje = thje;
        }

        public double getJxje() {
            return jxje;
        }

        public void setJxje(double jxje) {
            this.jxje = jxje;
        }

        public double getJjje() {
            return jjje;
        }

        public void setJjje(double jjje) {
            this.jjje = jjje;
        }

        public double getMlje() {
            return mlje;
        }

        public void setMlje(double mlje) {
            this.mlje = mlje;
        }

        public double getMll() {
            return mll;
        }

        public void setMll(double mll) {
            this.mll = mll;
        }

        /**
         * These accessors use the is/set pattern for booleans, so bean introspection reports the
         * property as placeholderData rather than isPlaceholderData; renaming either accessor
         * changes that property name.
         */
        public boolean isPlaceholderData() {
            return isPlaceholderData;
        }

        public void setPlaceholderData(boolean placeholderData) {
            isPlaceholderData = placeholderData;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public double getBzjjje() {
            return bzjjje;
        }

        public void setBzjjje(double bzjjje) {
            this.bzjjje = bzjjje;
        }

        public double getKs() {
            return ks;
        }

        public void setKs(double ks) {
            this.ks = ks;
        }

        public double getLrje() {
            return lrje;
        }

        public void setLrje(double lrje) {
            this.lrje = lrje;
        }

        public double getLrl() {
            return lrl;
        }

        public void setLrl(double lrl) {
            this.lrl = lrl;
        }

        public double getPfje() {
            return pfje;
        }

        public void setPfje(double pfje) {
            this.pfje = pfje;
        }

        public long getPfkhs() {
            return pfkhs;
        }

        public void setPfkhs(long pfkhs) {
            this.pfkhs = pfkhs;
        }

        public double getPfsl() {
            return pfsl;
        }

        public void setPfsl(double pfsl) {
            this.pfsl = pfsl;
        }

        public double getPftje() {
            return pftje;
        }

        public void setPftje(double pftje) {
            this.pftje = pftje;
        }

        public long getPftkhs() {
            return pftkhs;
        }

        public void setPftkhs(long pftkhs) {
            this.pftkhs = pftkhs;
        }

        public double getPftsl() {
            return pftsl;
        }

        public void setPftsl(double pftsl) {
            this.pftsl = pftsl;
        }

        public String getPxdm() {
            return pxdm;
        }

        public void setPxdm(String pxdm) {
            this.pxdm = pxdm;
        }

        public String getPxmc() {
            return pxmc;
        }

        public void setPxmc(String pxmc) {
            this.pxmc = pxmc;
        }

        public long getSeqno() {
            return seqno;
        }

        public void setSeqno(long seqno) {
            this.seqno = seqno;
        }

        public long getSumkhs() {
            return sumkhs;
        }

        public void setSumkhs(long sumkhs) {
            this.sumkhs = sumkhs;
        }

        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }
    }
}
