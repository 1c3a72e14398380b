/*
 * Wraps a list of MemberConsumptionRatiosDTO rows, each holding px, xfcs, xfje and xfzb as plain
 * bean fields. The list is null until set and is shared by reference, not copied.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class VipRatio {

    private List<MemberConsumptionRatiosDTO> memberConsumptionRatios;

    public List<MemberConsumptionRatiosDTO> getMemberConsumptionRatios() {
        return memberConsumptionRatios;
    }

    public void setMemberConsumptionRatios(List<MemberConsumptionRatiosDTO> memberConsumptionRatios) {
        this.memberConsumptionRatios = memberConsumptionRatios;
    }

    public static class MemberConsumptionRatiosDTO {

        private double px;
        /**
         * xfcs is a String here, whereas VipComsumerEntity rows hold a field of the same name as a
         * double, so moving a value between the two needs a conversion.
         */
        private String xfcs;
        private double xfje;
        private double xfzb;

        public double getPx() {
            return px;
        }

        public void setPx(double px) {
            this.px = px;
        }

        public String getXfcs() {
            return xfcs;
        }

        public void setXfcs(String xfcs) {
            this.xfcs = xfcs;
        }

        public double getXfje() {
            return xfje;
        }

        public void setXfje(double xfje) {
            this.xfje = xfje;
        }

        /**
         * xfzb is stored as given; nothing checks that the values across rows add up to any total.
         */
        public double getXfzb() {
            return xfzb;
        }

        public void setXfzb(double xfzb) {
            this.xfzb = xfzb;
        }
    }
}
