/*
 * Holds one paged result together with its totals. PageCount and TotalCount describe the paging,
 * and sum carries overall sl and je values plus a list of per-zhdm items. pfdzList holds the rows,
 * and each row has its own list of kmmx entries. All members are plain fields with getters and
 * setters; nothing sums, counts or cross-checks them, so the totals are only as consistent as
 * whatever filled them.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class PfdzBean {

    /**
     * PageCount and TotalCount begin with a capital letter, unlike the other fields. Their getters
     * are still getPageCount and getTotalCount, and the setters assign without this because the
     * parameter names differ in case.
     */
    private int PageCount;
    private int TotalCount;
    /**
     * sum is set separately from pfdzList; nothing here checks that its sl and je match the totals
     * of the rows.
     */
    private SumBean sum;
    private List<PfdzListBean> pfdzList;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public SumBean getSum() {
        return sum;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    public List<PfdzListBean> getPfdzList() {
        return pfdzList;
    }

    public void setPfdzList(List<PfdzListBean> pfdzList) {
        this.pfdzList = pfdzList;
    }

    public static class SumBean {

        /**
         * sl and je are doubles, so totals built by adding decimal amounts can show rounding
         * error; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double sl;
        private double je;
        /**
         * sumItems may be null or empty while je is nonzero, since nothing links the list to the
         * total.
         */
        private List<SumItemsBean> sumItems;

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public List<SumItemsBean> getSumItems() {
            return sumItems;
        }

        public void setSumItems(List<SumItemsBean> sumItems) {
            this.sumItems = sumItems;
        }

        /**
         * Each item pairs the Strings zhdm and zhmc with a double je. Nothing enforces a unique
         * zhdm across the list, so duplicates are kept as given.
         */
        public static class SumItemsBean {

            private String zhdm;
            private String zhmc;
            private double je;

            public String getZhdm() {
                return zhdm;
            }

            public void setZhdm(String zhdm) {
                this.zhdm = zhdm;
            }

            public String getZhmc() {
                return zhmc;
            }

            public void setZhmc(String zhmc) {
                this.zhmc = zhmc;
            }

            public double getJe() {
                return je;
            }

            public void setJe(double je) {
                this.je = je;
            }
        }
    }

    /**
     * One row of the result. Its sl and je are doubles like the totals, while rq is kept as a
     * String with no parsing.
     */
    public static class PfdzListBean {

        private String djlx;
        private String djbh;
        private double je;
        private String khdm;
        private String khmc;
        private String rq;
        private double sl;
        private String ygdm;
        private String ygmc;
        /**
         * kmmxList stays null until set, and nothing makes the entries' je add up to this row's
         * je.
         */
        private List<KmmxListBean> kmmxList;

        public String getDjlx() {
            return djlx;
        }

        public void setDjlx(String djlx) {
            this.djlx = djlx;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getKhdm() {
            return khdm;
        }

        public void setKhdm(String khdm) {
            this.khdm = khdm;
        }

        public String getKhmc() {
            return khmc;
        }

        public void setKhmc(String khmc) {
            this.khmc = khmc;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public String getYgdm() {
            return ygdm;
        }

        public void setYgdm(String ygdm) {
            this.ygdm = ygdm;
        }

        public String getYgmc() {
            return ygmc;
        }

        public void setYgmc(String ygmc) {
            this.ygmc = ygmc;
        }

        public List<KmmxListBean> getKmmxList() {
            return kmmxList;
        }

        public void setKmmxList(List<KmmxListBean> kmmxList) {
            this.kmmxList = kmmxList;
        }

        /**
         * Carries its own djbh alongside the enclosing row's djbh; nothing here requires the two
         * to match.
         */
        public static class KmmxListBean {

            private String djbh;
            private double je;
            private String zhdm;
            private String zhmc;

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            public double getJe() {
                return je;
            }

            public void setJe(double je) {
                this.je = je;
            }

            public String getZhdm() {
                return zhdm;
            }

            public void setZhdm(String zhdm) {
                this.zhdm = zhdm;
            }

            public String getZhmc() {
                return zhmc;
            }

            public void setZhmc(String zhmc) {
                this.zhmc = zhmc;
            }
        }
    }
}
