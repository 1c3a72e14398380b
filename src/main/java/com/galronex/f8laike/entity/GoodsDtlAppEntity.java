/*
 * Holds a response made of an int status, two Strings and one DataDTO payload. The payload is a
 * flat set of String fields. Most of them come as numbered fjsx pairs ending in _sxdm and _sxmc,
 * followed by three more such pairs and a few single Strings. Every field is reached only through
 * its getter and setter, with no checks, conversion or derived values. Both the outer class and
 * the payload implement Serializable, and every field is an int, a String or the payload. So the
 * whole object can be written and read with Java serialization.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;

/**
 * status and code are kept as separate fields, so the int status and the String code can differ;
 * nothing in this class compares them or derives one from the other.
 */
public class GoodsDtlAppEntity implements Serializable {

    /**
     * status reads 0 until setStatus is called, so an object that was never filled cannot be told
     * apart from one whose status was set to 0.
     */
    private int status;
    private String code;
    private String message;
    /**
     * data stays null until setData is called, and the setter stores the given reference rather
     * than a copy.
     */
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored payload reference, or null when none was set, so callers should check
     * before reading its fields.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Every field in the payload is a String, 47 in all: 16 numbered fjsx pairs, three named
     * pairs, then nine single values. Each String is null until set.
     */
    public static class DataDTO implements Serializable {

        /**
         * The fjsx fields run from 1 to 16 with no gaps. Each number has a _sxdm and a _sxmc
         * field, and each field has its own getter and setter with the matching suffix.
         */
        private String fjsx1_sxdm;
        private String fjsx1_sxmc;
        private String fjsx2_sxdm;
        private String fjsx2_sxmc;
        private String fjsx3_sxdm;
        private String fjsx3_sxmc;
        private String fjsx4_sxdm;
        private String fjsx4_sxmc;
        private String fjsx5_sxdm;
        private String fjsx5_sxmc;
        private String fjsx6_sxdm;
        private String fjsx6_sxmc;
        private String fjsx7_sxdm;
        private String fjsx7_sxmc;
        private String fjsx8_sxdm;
        private String fjsx8_sxmc;
        private String fjsx9_sxdm;
        private String fjsx9_sxmc;
        private String fjsx10_sxdm;
        private String fjsx10_sxmc;
        private String fjsx11_sxdm;
        private String fjsx11_sxmc;
        private String fjsx12_sxdm;
        private String fjsx12_sxmc;
        private String fjsx13_sxdm;
        private String fjsx13_sxmc;
        private String fjsx14_sxdm;
        private String fjsx14_sxmc;
        private String fjsx15_sxdm;
        private String fjsx15_sxmc;
        private String fjsx16_sxdm;
        private String fjsx16_sxmc;
        /**
         * ppdm, dldm and jjdm use the same _sxdm/_sxmc suffixes as the fjsx pairs, so code that
         * handles the pairs can treat these three alike.
         */
        private String ppdm_sxdm;
        private String ppdm_sxmc;
        private String dldm_sxdm;
        private String dldm_sxmc;
        private String jjdm_sxdm;
        private String jjdm_sxmc;
        /**
         * yearCode and bzsj are plain Strings, so no date or number parsing happens when they are
         * set or read.
         */
        private String yearCode;
        private String bzsj;
        /**
         * sj1 to sj4 and tm1 to tm3 are numbered without gaps and, like every other payload field,
         * are Strings.
         */
        private String sj1;
        private String sj2;
        private String sj3;
        private String sj4;
        private String tm1;
        private String tm2;
        private String tm3;

        /**
         * The getters and setters follow the field order: pair by pair for fjsx1 to fjsx16, then
         * ppdm, dldm and jjdm, then the single values.
         */
        public String getFjsx1_sxdm() {
            return fjsx1_sxdm;
        }

        public void setFjsx1_sxdm(String fjsx1_sxdm) {
            this.fjsx1_sxdm = fjsx1_sxdm;
        }

        public String getFjsx1_sxmc() {
            return fjsx1_sxmc;
        }

        public void setFjsx1_sxmc(String fjsx1_sxmc) {
            this.fjsx1_sxmc = fjsx1_sxmc;
        }

        public String getFjsx2_sxdm() {
            return fjsx2_sxdm;
        }

        public void setFjsx2_sxdm(String fjsx2_sxdm) {
            this.fjsx2_sxdm = fjsx2_sxdm;
        }

        public String getFjsx2_sxmc() {
            return fjsx2_sxmc;
        }

        public void setFjsx2_sxmc(String fjsx2_sxmc) {
            this.fjsx2_sxmc = fjsx2_sxmc;
        }

        public String getFjsx3_sxdm() {
            return fjsx3_sxdm;
        }

        public void setFjsx3_sxdm(String fjsx3_sxdm) {
            this.fjsx3_sxdm = fjsx3_sxdm;
        }

        public String getFjsx3_sxmc() {
            return fjsx3_sxmc;
        }

        public void setFjsx3_sxmc(String fjsx3_sxmc) {
            this.fjsx3_sxmc = fjsx3_sxmc;
        }

        public String getFjsx4_sxdm() {
            return fjsx4_sxdm;
        }

        public void setFjsx4_sxdm(String fjsx4_sxdm) {
            this.fjsx4_sxdm = fjsx4_sxdm;
        }

        public String getFjsx4_sxmc() {
            return fjsx4_sxmc;
        }

        public void setFjsx4_sxmc(String fjsx4_sxmc) {
            this.fjsx4_sxmc = fjsx4_sxmc;
        }

        public String getFjsx5_sxdm() {
            return fjsx5_sxdm;
        }

        public void setFjsx5_sxdm(String fjsx5_sxdm) {
            this.fjsx5_sxdm = fjsx5_sxdm;
        }

        public String getFjsx5_sxmc() {
            return fjsx5_sxmc;
        }

        public void setFjsx5_sxmc(String fjsx5_sxmc) {
            this.fjsx5_sxmc = fjsx5_sxmc;
        }

        public String getFjsx6_sxdm() {
            return fjsx6_sxdm;
        }

        public void setFjsx6_sxdm(String fjsx6_sxdm) {
            this.fjsx6_sxdm = fjsx6_sxdm;
        }

        public String getFjsx6_sxmc() {
            return fjsx6_sxmc;
        }

        public void setFjsx6_sxmc(String fjsx6_sxmc) {
            this.fjsx6_sxmc = fjsx6_sxmc;
        }

        public String getFjsx7_sxdm() {
            return fjsx7_sxdm;
        }

        public void setFjsx7_sxdm(String fjsx7_sxdm) {
            this.fjsx7_sxdm = fjsx7_sxdm;
        }

        public String getFjsx7_sxmc() {
            return fjsx7_sxmc;
        }

        public void setFjsx7_sxmc(String fjsx7_sxmc) {
            this.fjsx7_sxmc = fjsx7_sxmc;
        }

        public String getFjsx8_sxdm() {
            return fjsx8_sxdm;
        }

        public void setFjsx8_sxdm(String fjsx8_sxdm) {
            this.fjsx8_sxdm = fjsx8_sxdm;
        }

        public String getFjsx8_sxmc() {
            return fjsx8_sxmc;
        }

        public void setFjsx8_sxmc(String fjsx8_sxmc) {
            this.fjsx8_sxmc = fjsx8_sxmc;
        }

        public String getFjsx9_sxdm() {
            return fjsx9_sxdm;
        }

        public void setFjsx9_sxdm(String fjsx9_sxdm) {
            this.fjsx9_sxdm = fjsx9_sxdm;
        }

        public String getFjsx9_sxmc() {
            return fjsx9_sxmc;
        }

        public void setFjsx9_sxmc(String fjsx9_sxmc) {
            this.fjsx9_sxmc = fjsx9_sxmc;
        }

        public String getFjsx10_sxdm() {
            return fjsx10_sxdm;
        }

        public void setFjsx10_sxdm(String fjsx10_sxdm) {
            this.fjsx10_sxdm = fjsx10_sxdm;
        }

        public String getFjsx10_sxmc() {
            return fjsx10_sxmc;
        }

        public void setFjsx10_sxmc(String fjsx10_sxmc) {
            this.fjsx10_sxmc = fjsx10_sxmc;
        }

        public String getFjsx11_sxdm() {
            return fjsx11_sxdm;
        }

        public void setFjsx11_sxdm(String fjsx11_sxdm) {
            this.fjsx11_sxdm = fjsx11_sxdm;
        }

        public String getFjsx11_sxmc() {
            return fjsx11_sxmc;
        }

        public void setFjsx11_sxmc(String fjsx11_sxmc) {
            this.fjsx11_sxmc = fjsx11_sxmc;
        }

        public String getFjsx12_sxdm() {
            return fjsx12_sxdm;
        }

        public void setFjsx12_sxdm(String fjsx12_sxdm) {
            this.fjsx12_sxdm = fjsx12_sxdm;
        }

        public String getFjsx12_sxmc() {
            return fjsx12_sxmc;
        }

        public void setFjsx12_sxmc(String fjsx12_sxmc) {
            this.fjsx12_sxmc = fjsx12_sxmc;
        }

        public String getFjsx13_sxdm() {
            return fjsx13_sxdm;
        }

        public void setFjsx13_sxdm(String fjsx13_sxdm) {
            this.fjsx13_sxdm = fjsx13_sxdm;
        }

        public String getFjsx13_sxmc() {
            return fjsx13_sxmc;
        }

        public void setFjsx13_sxmc(String fjsx13_sxmc) {
            this.fjsx13_sxmc = fjsx13_sxmc;
        }

        public String getFjsx14_sxdm() {
            return fjsx14_sxdm;
        }

        public void setFjsx14_sxdm(String fjsx14_sxdm) {
            this.fjsx14_sxdm = fjsx14_sxdm;
        }

        public String getFjsx14_sxmc() {
            return fjsx14_sxmc;
        }

        public void setFjsx14_sxmc(String fjsx14_sxmc) {
            this.fjsx14_sxmc = fjsx14_sxmc;
        }

        public String getFjsx15_sxdm() {
            return fjsx15_sxdm;
        }

        public void setFjsx15_sxdm(String fjsx15_sxdm) {
            this.fjsx15_sxdm = fjsx15_sxdm;
        }

        public String getFjsx15_sxmc() {
            return fjsx15_sxmc;
        }

        public void setFjsx15_sxmc(String fjsx15_sxmc) {
            this.fjsx15_sxmc = fjsx15_sxmc;
        }

        public String getFjsx16_sxdm() {
            return fjsx16_sxdm;
        }

        public void setFjsx16_sxdm(String fjsx16_sxdm) {
            this.fjsx16_sxdm = fjsx16_sxdm;
        }

        public String getFjsx16_sxmc() {
            return fjsx16_sxmc;
        }

        public void setFjsx16_sxmc(String fjsx16_sxmc) {
            this.fjsx16_sxmc = fjsx16_sxmc;
        }

        /**
         * The ppdm accessors return exactly the String stored, with no trimming or case change, so
         * an empty string and null stay distinct.
         */
        public String getPpdm_sxdm() {
            return ppdm_sxdm;
        }

        public void setPpdm_sxdm(String ppdm_sxdm) {
            this.ppdm_sxdm = ppdm_sxdm;
        }

        public String getPpdm_sxmc() {
            return ppdm_sxmc;
        }

        public void setPpdm_sxmc(String ppdm_sxmc) {
            this.ppdm_sxmc = ppdm_sxmc;
        }

        public String getDldm_sxdm() {
            return dldm_sxdm;
        }

        public void setDldm_sxdm(String dldm_sxdm) {
            this.dldm_sxdm = dldm_sxdm;
        }

        public String getDldm_sxmc() {
            return dldm_sxmc;
        }

        public void setDldm_sxmc(String dldm_sxmc) {
            this.dldm_sxmc = dldm_sxmc;
        }

        public String getJjdm_sxdm() {
            return jjdm_sxdm;
        }

        public void setJjdm_sxdm(String jjdm_sxdm) {
            this.jjdm_sxdm = jjdm_sxdm;
        }

        public String getJjdm_sxmc() {
            return jjdm_sxmc;
        }

        public void setJjdm_sxmc(String jjdm_sxmc) {
            this.jjdm_sxmc = jjdm_sxmc;
        }

        /**
         * Returns yearCode unchanged; any comparison or ordering of years is left to the caller,
         * since a String compares by characters, not by number.
         */
        public String getYearCode() {
            return yearCode;
        }

        public void setYearCode(String yearCode) {
            this.yearCode = yearCode;
        }

        /**
         * Returns bzsj as stored, or null if setBzsj was never called.
         */
        public String getBzsj() {
            return bzsj;
        }

        public void setBzsj(String bzsj) {
            this.bzsj = bzsj;
        }

        /**
         * The sj accessors are independent: setting sj1 leaves sj2 to sj4 untouched, and each
         * keeps its own null default.
         */
        public String getSj1() {
            return sj1;
        }

        public void setSj1(String sj1) {
            this.sj1 = sj1;
        }

        public String getSj2() {
            return sj2;
        }

        public void setSj2(String sj2) {
            this.sj2 = sj2;
        }

        public String getSj3() {
            return sj3;
        }

        public void setSj3(String sj3) {
            this.sj3 = sj3;
        }

        public String getSj4() {
            return sj4;
        }

        public void setSj4(String sj4) {
            this.sj4 = sj4;
        }

        /**
         * The tm accessors follow the same pattern as sj, each storing and returning one String
         * with no link to the others.
         */
        public String getTm1() {
            return tm1;
        }

        public void setTm1(String tm1) {
            this.tm1 = tm1;
        }

        public String getTm2() {
            return tm2;
        }

        public void setTm2(String tm2) {
            this.tm2 = tm2;
        }

        public String getTm3() {
            return tm3;
        }

        /**
         * tm3 is the last field in the payload; a new field would need its own getter and setter
         * in the same form to be reachable.
         */
        public void setTm3(String tm3) {
            this.tm3 = tm3;
        }
    }
}
