/*
 * Holds three parsed lists side by side: summary figures, header rows and detail rows, all
 * read-only. PurchasesDTO and PurchaseDetailsDTO both carry djbh, the only field the two share, so
 * detail rows can be matched to their header row by that value. The summary list carries no djbh.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class CaiGouDetailEntity {

    private List<PurchasesSumDTO> purchasesSum;
    private List<PurchasesDTO> purchases;
    private List<PurchaseDetailsDTO> purchaseDetails;

    public List<PurchasesSumDTO> getPurchasesSum() {
        return purchasesSum;
    }

    public List<PurchasesDTO> getPurchases() {
        return purchases;
    }

    public List<PurchaseDetailsDTO> getPurchaseDetails() {
        return purchaseDetails;
    }

    public static class PurchaseDetailsDTO {

        private String djbh;
        private String gg1mc;
        private double sl;
        private String gg2mc;
        /**
         * ggwz2 is an int here but a String in SkuDetailBean, so moving the value between the two
         * needs a conversion.
         */
        private int ggwz2;

        public String getDjbh() {
            return djbh;
        }

        public String getGg1mc() {
            return gg1mc;
        }

        public double getSl() {
            return sl;
        }

        public String getGg2mc() {
            return gg2mc;
        }

        public int getGgwz2() {
            return ggwz2;
        }
    }

    public static class PurchasesDTO {

        private String rq;
        private String djmc;
        private double sl;
        private double dj;
        private double je;
        private String ghsmc;
        private String ckmc;
        private String djbh;

        public String getRq() {
            return rq;
        }

        public String getDjmc() {
            return djmc;
        }

        public double getSl() {
            return sl;
        }

        public double getDj() {
            return dj;
        }

        public double getJe() {
            return je;
        }

        public String getGhsmc() {
            return ghsmc;
        }

        public String getCkmc() {
            return ckmc;
        }

        public String getDjbh() {
            return djbh;
        }
    }

    /**
     * The amount fields jhje, thje and je are doubles, while the count fields jhsl, thsl and sl
     * are ints, so a count that arrives with a fraction cannot be held here exactly.
     */
    public static class PurchasesSumDTO {

        private double jhje;
        private int jhsl;
        private double thje;
        private int thsl;
        private double je;
        private int sl;

        public double getJhje() {
            return jhje;
        }

        public int getJhsl() {
            return jhsl;
        }

        public double getThje() {
            return thje;
        }

        public int getThsl() {
            return thsl;
        }

        public double getJe() {
            return je;
        }

        public int getSl() {
            return sl;
        }
    }
}
