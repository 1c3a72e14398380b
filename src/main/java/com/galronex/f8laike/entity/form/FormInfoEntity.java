/*
 * Models one price adjustment form: FormInfoEntity wraps a FormInfo that holds lists of
 * FormObjectBean and GoodsBean lines plus string fields such as lxdj. FormBean adapts either kind
 * of line to a multi-type list through getItemType. Its calculate method turns the lxdj switch
 * string into six parallel name and on/off entries, using the slot keys from CommonUtils. A
 * FormBean's price lists stay null until calculate runs, so callers must call it before reading
 * getPriceName or getPriceOnOrOff, and call it again whenever lxdj changes.
 */
package com.galronex.f8laike.entity.form;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FormInfoEntity {

    private FormInfo data;

    public FormInfo getData() {
        return data;
    }

    public static class FormInfo {

        /**
         * qdtjdmh and qdtjdmp have setters, so either line list can be replaced wholesale; a list
         * that was never supplied stays null.
         */
        private List<FormObjectBean> qdtjdmh;
        private List<GoodsBean> qdtjdmp;
        /**
         * lxdj is read and written here but not interpreted; FormBean.calculate is where its
         * characters become slot switches.
         */
        private String lxdj;
        private String showString;
        private String rq_1;
        private String rq_2;
        private String showLxdj;
        private double cj;
        private String bz;
        private String fplx;
        private String jz;
        private String sp;

        public List<FormObjectBean> getQdtjdmh() {
            return qdtjdmh;
        }

        public void setQdtjdmh(List<FormObjectBean> qdtjdmh) {
            this.qdtjdmh = qdtjdmh;
        }

        public List<GoodsBean> getQdtjdmp() {
            return qdtjdmp;
        }

        public void setQdtjdmp(List<GoodsBean> qdtjdmp) {
            this.qdtjdmp = qdtjdmp;
        }

        public String getLxdj() {
            return lxdj;
        }

        public void setLxdj(String lxdj) {
            this.lxdj = lxdj;
        }

        public void setShowString(String showString) {
            this.showString = showString;
        }

        public String getRq_1() {
            return rq_1;
        }

        public String getRq_2() {
            return rq_2;
        }

        public String getShowLxdj() {
            return showLxdj;
        }

        public double getCj() {
            return cj;
        }

        public String getBz() {
            return bz;
        }

        public String getFplx() {
            return fplx;
        }

        public String getJz() {
            return jz;
        }

        public String getSp() {
            return sp;
        }

        /**
         * One row of the price adjustment list: a goods line (type 0, gBean) or an object line
         * (type 1, fBean).
         */
        public static class FormBean implements MultiItemEntity {

            /**
             * type decides which of fBean or gBean is meaningful. Nothing enforces that the
             * matching bean is set, so a row with type 0 and a null gBean is possible.
             */
            private int type;
            private boolean edit;
            private FormObjectBean fBean;
            private GoodsBean gBean;
            /**
             * Display names of the six price slots (BZSJ, SJ1..SJ4, ZK), filled by calculate.
             */
            private List<String> priceName;
            /**
             * 1 for each of the six slots switched on in the last lxdj, else 0.
             */
            private List<Integer> priceOnOrOff;

            /**
             * Rebuilds the slot names and switches from lxdj, the six-digit switch string of the
             * adjustment items ("100001": first price and discount on).
             */
            public void calculate(String lxdj) {
                // Trimming first means leading spaces do not shift positions: "  101" becomes
                // "101", so slot 0 reads '1'. A null lxdj becomes an empty string, which leaves
                // every slot off.
                String define = lxdj == null ? "" : lxdj.trim();
                // The number of slots comes from the keys array, not from lxdj, so both lists
                // always end with keys.length entries. Characters of lxdj beyond that count are
                // ignored.
                String[] keys = CommonUtils.getPriceKeys();
                // Fresh lists are created on every call instead of clearing the old ones, so a
                // list obtained from an earlier getPriceName or getPriceOnOrOff call keeps its old
                // contents.
                priceName = new ArrayList<>();
                priceOnOrOff = new ArrayList<>();
                for (int i = 0; i < keys.length; i++) {
                    priceName.add(CommonUtils.pirceName(keys[i]));
                    // A slot is on only when its position exists in lxdj and holds '1'. Any other
                    // character, or a position past the end of a string shorter than keys, yields
                    // 0. Trace with "10" and six keys: 1, 0, 0, 0, 0, 0.
                    priceOnOrOff.add(i < define.length() && define.charAt(i) == '1' ? 1 : 0);
                }
            }

            /**
             * The adapter library's multi-type adapter calls getItemType to choose a layout for
             * each row, so the value of type must match a type registered with that adapter.
             */
            @Override
            public int getItemType() {
                return type;
            }

            /**
             * getType and getItemType return the same field, so setType also changes what
             * getItemType reports.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * edit is a free flag with no link to type or to either bean; it defaults to false.
             */
            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }

            public FormObjectBean getfBean() {
                return fBean;
            }

            public void setfBean(FormObjectBean fBean) {
                this.fBean = fBean;
            }

            public GoodsBean getgBean() {
                return gBean;
            }

            public void setgBean(GoodsBean gBean) {
                this.gBean = gBean;
            }

            public List<String> getPriceName() {
                return priceName;
            }

            public List<Integer> getPriceOnOrOff() {
                return priceOnOrOff;
            }
        }

        /**
         * FormObjectBean has setters for every field except mxbh, so mxbh keeps whatever value it
         * arrived with, or 0.
         */
        public static class FormObjectBean {

            private String khdm;
            private String khmc;
            /**
             * fplx is an int here, while FormInfo.fplx and RowsBean.fplx are Strings, so
             * comparisons across them need a conversion.
             */
            private int fplx;
            private String qddm;
            private int mxbh;
            private String qdmc;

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

            public int getFplx() {
                return fplx;
            }

            public void setFplx(int fplx) {
                this.fplx = fplx;
            }

            public String getQddm() {
                return qddm;
            }

            public void setQddm(String qddm) {
                this.qddm = qddm;
            }

            public int getMxbh() {
                return mxbh;
            }

            public String getQdmc() {
                return qdmc;
            }

            public void setQdmc(String qdmc) {
                this.qdmc = qdmc;
            }
        }

        public static class GoodsBean {

            private String big_img;
            private double byzd8;
            private double byzd11;
            private String bz;
            private String small_img;
            private String spdm;
            private String spmc;
            private double zk;
            private String zjf;
            private String mibh;
            private int mxbh;
            /**
             * je4 through je8 are five separate double fields rather than an array, so code that
             * maps a price slot to one of them has to name the field explicitly; each reads 0.0
             * until set.
             */
            private double je4;
            private double je5;
            private double je6;
            private double je7;
            private double je8;
            private String djbh;

            public String getBig_img() {
                return big_img;
            }

            public void setBig_img(String big_img) {
                this.big_img = big_img;
            }

            public double getByzd8() {
                return byzd8;
            }

            public void setByzd8(double byzd8) {
                this.byzd8 = byzd8;
            }

            public double getByzd11() {
                return byzd11;
            }

            public void setByzd11(double byzd11) {
                this.byzd11 = byzd11;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getSpdm() {
                return spdm;
            }

            public void setSpdm(String spdm) {
                this.spdm = spdm;
            }

            public String getSpmc() {
                return spmc;
            }

            public void setSpmc(String spmc) {
                this.spmc = spmc;
            }

            public double getZk() {
                return zk;
            }

            public void setZk(double zk) {
                this.zk = zk;
            }

            public String getZjf() {
                return zjf;
            }

            public void setZjf(String zjf) {
                this.zjf = zjf;
            }

            public String getMibh() {
                return mibh;
            }

            public void setMibh(String mibh) {
                this.mibh = mibh;
            }

            public int getMxbh() {
                return mxbh;
            }

            public void setMxbh(int mxbh) {
                this.mxbh = mxbh;
            }

            public double getJe4() {
                return je4;
            }

            public void setJe4(double je4) {
                this.je4 = je4;
            }

            public double getJe5() {
                return je5;
            }

            public void setJe5(double je5) {
                this.je5 = je5;
            }

            public double getJe6() {
                return je6;
            }

            public void setJe6(double je6) {
                this.je6 = je6;
            }

            public double getJe7() {
                return je7;
            }

            public void setJe7(double je7) {
                this.je7 = je7;
            }

            public double getJe8() {
                return je8;
            }

            public void setJe8(double je8) {
                this.je8 = je8;
            }

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }
        }
    }
}
