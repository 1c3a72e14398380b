/*
 * Describes one page of results as two int counters and a list of EntitiesBean rows. Each row is a
 * flat, Serializable record of 77 string, double and int fields, and each field has one getter and
 * one setter. Those accessors store or return the value with no checks, no conversion and no link
 * to any other field. Numbered groups (fjsX1 to fjsX5, fjsx1Name to fjsx16Name, fjmc1 to fjmc16)
 * are separate fields rather than arrays, so code that walks them must name each one. The outer
 * class is not Serializable, and nothing checks pageCount or totalCount against the list.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsCenterGoodsGKEntity {
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities runs; it keeps the caller's list reference, so later changes to that
     * list show through getEntities.
     */
    private List<EntitiesBean> entities;

    public int getPageCount() {
        return this.pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<EntitiesBean> getEntities() {
        return this.entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class structure; with
     * this many fields, any edit to the field set changes it, and rows serialized before the edit
     * no longer deserialize.
     */
    public static class EntitiesBean implements Serializable {
        private String spdm;
        private String spmc;
        private String ppmc;
        private String dlmc;
        private String jjmc;
        private String nfmc;
        private String zjf;
        private String dwmc;
        /**
         * fjsX1 to fjsX5 keep an upper-case X. Their accessors, such as getFjsX1, resolve under
         * bean rules back to the field name fjsX1, but that name differs in case from the
         * fjsx1Name fields below. A lookup that builds names from a prefix and an index must
         * therefore match the exact case.
         */
        private String fjsX1;
        private String fjsX2;
        private String fjsX3;
        private String fjsX4;
        private String fjsX5;
        private double bzsj;
        private double bzjj;
        /**
         * The accessors for these names are getjJ1, getsJ1 and so on. The bean introspector strips
         * the get prefix, and because jJ1 already starts lower-case, the property name stays jJ1,
         * equal to the field. A method named getJJ1 would instead produce the property JJ1, which
         * no longer matches the field.
         */
        private double jJ1;
        private double jJ2;
        private double sJ1;
        private double sJ2;
        private double sJ3;
        private double sJ4;
        private String tm1;
        private String tm2;
        private String tm3;
        private String jdrq;
        private double kcsl;
        private double cbje;
        /**
         * byzD8 differs in case from byzd8 in GoodsCenterEntity and GoodsAttrEntity, and so do
         * their bean property names, so a name-matching copy between these classes would not pair
         * them.
         */
        private String byzD8;
        private String byzD14;
        private String byzD15;
        /**
         * ssDay is an int, while the ssdays field of GoodsAttrEntity.AttributeDTO is a double;
         * copying that value into setSsDay needs a cast, which drops any fraction (2.7 becomes 2).
         */
        private int ssDay;
        private int xl;
        private double zkc;
        private double kc;
        private String ghsmc;
        /**
         * The sixteen fjsx Name fields sit beside the sixteen fjmc fields, but no code pairs them
         * by index, so fjsx3Name and fjmc3 are linked only if callers treat them that way.
         */
        private String fjsx1Name;
        private String fjsx2Name;
        private String fjsx3Name;
        private String fjsx4Name;
        private String fjsx5Name;
        private String fjsx6Name;
        private String fjsx7Name;
        private String fjsx8Name;
        private String fjsx9Name;
        private String fjsx10Name;
        private String fjsx11Name;
        private String fjsx12Name;
        private String fjsx13Name;
        private String fjsx14Name;
        private String fjsx15Name;
        private String fjsx16Name;
        private String fjmc1;
        private String fjmc2;
        private String fjmc3;
        private String fjmc4;
        private String fjmc5;
        private String fjmc6;
        private String fjmc7;
        private String fjmc8;
        private String fjmc9;
        private String fjmc10;
        private String fjmc11;
        private String fjmc12;
        private String fjmc13;
        private String fjmc14;
        private String fjmc15;
        private String fjmc16;
        /**
         * zysl, jmsl and pfsl and the matching haveZysl, haveJmsl and havePfsl fields are ints,
         * not booleans; they default to 0 and accept any int, because no setter limits them to 0
         * or 1.
         */
        private int zysl;
        private int jmsl;
        private int pfsl;
        private int haveZysl;
        private int haveJmsl;
        private int havePfsl;
        /**
         * These four fields are Strings, so any numeric content in them stays text until a reader
         * parses it, and a null means the setter was never called or was given null.
         */
        private String cfwz;
        private String xiaoshou;
        private String pifa;
        private String kucun;

        /**
         * The accessors for entries 11 to 16 come before those for 1 to 10. The order has no
         * effect at runtime, but a search for a given index must look in both blocks.
         */
        public String getFjsx11Name() {
            return this.fjsx11Name;
        }

        public void setFjsx11Name(String fjsx11Name) {
            this.fjsx11Name = fjsx11Name;
        }

        public String getFjsx12Name() {
            return this.fjsx12Name;
        }

        public void setFjsx12Name(String fjsx12Name) {
            this.fjsx12Name = fjsx12Name;
        }

        public String getFjsx13Name() {
            return this.fjsx13Name;
        }

        public void setFjsx13Name(String fjsx13Name) {
            this.fjsx13Name = fjsx13Name;
        }

        public String getFjsx14Name() {
            return this.fjsx14Name;
        }

        public void setFjsx14Name(String fjsx14Name) {
            this.fjsx14Name = fjsx14Name;
        }

        public String getFjsx15Name() {
            return this.fjsx15Name;
        }

        public void setFjsx15Name(String fjsx15Name) {
            this.fjsx15Name = fjsx15Name;
        }

        public String getFjsx16Name() {
            return this.fjsx16Name;
        }

        public void setFjsx16Name(String fjsx16Name) {
            this.fjsx16Name = fjsx16Name;
        }

        public String getFjmc11() {
            return this.fjmc11;
        }

        public void setFjmc11(String fjmc11) {
            this.fjmc11 = fjmc11;
        }

        public String getFjmc12() {
            return this.fjmc12;
        }

        public void setFjmc12(String fjmc12) {
            this.fjmc12 = fjmc12;
        }

        public String getFjmc13() {
            return this.fjmc13;
        }

        public void setFjmc13(String fjmc13) {
            this.fjmc13 = fjmc13;
        }

        public String getFjmc14() {
            return this.fjmc14;
        }

        public void setFjmc14(String fjmc14) {
            this.fjmc14 = fjmc14;
        }

        public String getFjmc15() {
            return this.fjmc15;
        }

        public void setFjmc15(String fjmc15) {
            this.fjmc15 = fjmc15;
        }

        public String getFjmc16() {
            return this.fjmc16;
        }

        public void setFjmc16(String fjmc16) {
            this.fjmc16 = fjmc16;
        }

        public String getTm1() {
            return this.tm1;
        }

        public void setTm1(String tm1) {
            this.tm1 = tm1;
        }

        public String getTm2() {
            return this.tm2;
        }

        public void setTm2(String tm2) {
            this.tm2 = tm2;
        }

        public String getTm3() {
            return this.tm3;
        }

        public void setTm3(String tm3) {
            this.tm3 = tm3;
        }

        public String getJdrq() {
            return this.jdrq;
        }

        public void setJdrq(String jdrq) {
            this.jdrq = jdrq;
        }

        public double getBzsj() {
            return this.bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
        }

        public String getSpdm() {
            return this.spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getSpmc() {
            return this.spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getPpmc() {
            return this.ppmc;
        }

        public void setPpmc(String ppmc) {
            this.ppmc = ppmc;
        }

        public String getDlmc() {
            return this.dlmc;
        }

        public void setDlmc(String dlmc) {
            this.dlmc = dlmc;
        }

        public String getJjmc() {
            return this.jjmc;
        }

        public void setJjmc(String jjmc) {
            this.jjmc = jjmc;
        }

        public String getNfmc() {
            return this.nfmc;
        }

        public void setNfmc(String nfmc) {
            this.nfmc = nfmc;
        }

        public String getZjf() {
            return this.zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public String getDwmc() {
            return this.dwmc;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public String getFjsX1() {
            return this.fjsX1;
        }

        public void setFjsX1(String fjsX1) {
            this.fjsX1 = fjsX1;
        }

        public String getFjsX2() {
            return this.fjsX2;
        }

        public void setFjsX2(String fjsX2) {
            this.fjsX2 = fjsX2;
        }

        public String getFjsX3() {
            return this.fjsX3;
        }

        public void setFjsX3(String fjsX3) {
            this.fjsX3 = fjsX3;
        }

        public String getFjsX4() {
            return this.fjsX4;
        }

        public void setFjsX4(String fjsX4) {
            this.fjsX4 = fjsX4;
        }

        public String getFjsX5() {
            return this.fjsX5;
        }

        public void setFjsX5(String fjsX5) {
            this.fjsX5 = fjsX5;
        }

        public double getBzjj() {
            return this.bzjj;
        }

        public void setBzjj(double bzjj) {
            this.bzjj = bzjj;
        }

        public double getjJ1() {
            return this.jJ1;
        }

        public void setjJ1(double jJ1) {
            this.jJ1 = jJ1;
        }

        public double getjJ2() {
            return this.jJ2;
        }

        public void setjJ2(double jJ2) {
            this.jJ2 = jJ2;
        }

        public double getsJ1() {
            return this.sJ1;
        }

        public void setsJ1(double sJ1) {
            this.sJ1 = sJ1;
        }

        public double getsJ2() {
            return this.sJ2;
        }

        public void setsJ2(double sJ2) {
            this.sJ2 = sJ2;
        }

        public double getsJ3() {
            return this.sJ3;
        }

        public void setsJ3(double sJ3) {
            this.sJ3 = sJ3;
        }

        public double getsJ4() {
            return this.sJ4;
        }

        public void setsJ4(double sJ4) {
            this.sJ4 = sJ4;
        }

        public double getKcsl() {
            return this.kcsl;
        }

        public void setKcsl(double kcsl) {
            this.kcsl = kcsl;
        }

        public double getCbje() {
            return this.cbje;
        }

        public void setCbje(double cbje) {
            this.cbje = cbje;
        }

        public String getByzD8() {
            return this.byzD8;
        }

        public void setByzD8(String byzD8) {
            this.byzD8 = byzD8;
        }

        public String getByzD14() {
            return this.byzD14;
        }

        public void setByzD14(String byzD14) {
            this.byzD14 = byzD14;
        }

        public String getByzD15() {
            return this.byzD15;
        }

        public void setByzD15(String byzD15) {
            this.byzD15 = byzD15;
        }

        public int getSsDay() {
            return this.ssDay;
        }

        public void setSsDay(int ssDay) {
            this.ssDay = ssDay;
        }

        public int getXl() {
            return this.xl;
        }

        public void setXl(int xl) {
            this.xl = xl;
        }

        /**
         * zkc and kc both default to 0.0, and no method derives either one from the other or from
         * kcsl, so all three hold whatever was last set.
         */
        public double getZkc() {
            return this.zkc;
        }

        public void setZkc(double zkc) {
            this.zkc = zkc;
        }

        public double getKc() {
            return this.kc;
        }

        public void setKc(double kc) {
            this.kc = kc;
        }

        public String getGhsmc() {
            return this.ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
        }

        public String getFjsx1Name() {
            return this.fjsx1Name;
        }

        public void setFjsx1Name(String fjsx1Name) {
            this.fjsx1Name = fjsx1Name;
        }

        public String getFjsx2Name() {
            return this.fjsx2Name;
        }

        public void setFjsx2Name(String fjsx2Name) {
            this.fjsx2Name = fjsx2Name;
        }

        public String getFjsx3Name() {
            return this.fjsx3Name;
        }

        public void setFjsx3Name(String fjsx3Name) {
            this.fjsx3Name = fjsx3Name;
        }

        public String getFjsx4Name() {
            return this.fjsx4Name;
        }

        public void setFjsx4Name(String fjsx4Name) {
            this.fjsx4Name = fjsx4Name;
        }

        public String getFjsx5Name() {
            return this.fjsx5Name;
        }

        public void setFjsx5Name(String fjsx5Name) {
            this.fjsx5Name = fjsx5Name;
        }

        public String getFjsx6Name() {
            return this.fjsx6Name;
        }

        public void setFjsx6Name(String fjsx6Name) {
            this.fjsx6Name = fjsx6Name;
        }

        public String getFjsx7Name() {
            return this.fjsx7Name;
        }

        public void setFjsx7Name(String fjsx7Name) {
            this.fjsx7Name = fjsx7Name;
        }

        public String getFjsx8Name() {
            return this.fjsx8Name;
        }

        public void setFjsx8Name(String fjsx8Name) {
            this.fjsx8Name = fjsx8Name;
        }

        public String getFjsx9Name() {
            return this.fjsx9Name;
        }

        public void setFjsx9Name(String fjsx9Name) {
            this.fjsx9Name = fjsx9Name;
        }

        public String getFjsx10Name() {
            return this.fjsx10Name;
        }

        public void setFjsx10Name(String fjsx10Name) {
            this.fjsx10Name = fjsx10Name;
        }

        public String getFjmc1() {
            return this.fjmc1;
        }

        public void setFjmc1(String fjmc1) {
            this.fjmc1 = fjmc1;
        }

        public String getFjmc2() {
            return this.fjmc2;
        }

        public void setFjmc2(String fjmc2) {
            this.fjmc2 = fjmc2;
        }

        public String getFjmc3() {
            return this.fjmc3;
        }

        public void setFjmc3(String fjmc3) {
            this.fjmc3 = fjmc3;
        }

        public String getFjmc4() {
            return this.fjmc4;
        }

        public void setFjmc4(String fjmc4) {
            this.fjmc4 = fjmc4;
        }

        public String getFjmc5() {
            return this.fjmc5;
        }

        public void setFjmc5(String fjmc5) {
            this.fjmc5 = fjmc5;
        }

        public String getFjmc6() {
            return this.fjmc6;
        }

        public void setFjmc6(String fjmc6) {
            this.fjmc6 = fjmc6;
        }

        public String getFjmc7() {
            return this.fjmc7;
        }

        public void setFjmc7(String fjmc7) {
            this.fjmc7 = fjmc7;
        }

        public String getFjmc8() {
            return this.fjmc8;
        }

        public void setFjmc8(String fjmc8) {
            this.fjmc8 = fjmc8;
        }

        public String getFjmc9() {
            return this.fjmc9;
        }

        public void setFjmc9(String fjmc9) {
            this.fjmc9 = fjmc9;
        }

        public String getFjmc10() {
            return this.fjmc10;
        }

        public void setFjmc10(String fjmc10) {
            this.fjmc10 = fjmc10;
        }

        public int getZysl() {
            return this.zysl;
        }

        public void setZysl(int zysl) {
            this.zysl = zysl;
        }

        public int getJmsl() {
            return this.jmsl;
        }

        public void setJmsl(int jmsl) {
            this.jmsl = jmsl;
        }

        public int getPfsl() {
            return this.pfsl;
        }

        public void setPfsl(int pfsl) {
            this.pfsl = pfsl;
        }

        /**
         * Returns an int, so callers test it with a comparison such as != 0 rather than as a
         * boolean; an unset row reads as 0.
         */
        public int getHaveZysl() {
            return this.haveZysl;
        }

        public void setHaveZysl(int haveZysl) {
            this.haveZysl = haveZysl;
        }

        public int getHaveJmsl() {
            return this.haveJmsl;
        }

        public void setHaveJmsl(int haveJmsl) {
            this.haveJmsl = haveJmsl;
        }

        public int getHavePfsl() {
            return this.havePfsl;
        }

        public void setHavePfsl(int havePfsl) {
            this.havePfsl = havePfsl;
        }

        public String getCfwz() {
            return this.cfwz;
        }

        public void setCfwz(String cfwz) {
            this.cfwz = cfwz;
        }

        public String getXiaoshou() {
            return this.xiaoshou;
        }

        public void setXiaoshou(String xiaoshou) {
            this.xiaoshou = xiaoshou;
        }

        public String getPifa() {
            return this.pifa;
        }

        public void setPifa(String pifa) {
            this.pifa = pifa;
        }

        public String getKucun() {
            return this.kucun;
        }

        /**
         * Like every other setter here, it just replaces the field, so null is stored and later
         * returned unchanged by getKucun.
         */
        public void setKucun(String kucun) {
            this.kucun = kucun;
        }
    }
}
