/*
 * Describes a list of setting rows, each DataBean holding strings such as FFIELDNAME, FDISPLYNAME,
 * FEDITTYPE, FDEFAULT, value and valueName, plus two ints. DataBean implements MultiItemEntity
 * from BaseRecyclerViewAdapterHelper. A multi-type adapter calls getItemType on each row to pick
 * which view layout to use, so the type field decides how the row is shown.
 */
package com.galronex.f8laike.entity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class CustomerSettingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The row's current value and valueName are separate from FDEFAULT. Nothing here copies the
     * default into value, so value stays null until set.
     */
    public static class DataBean implements MultiItemEntity {
        private String FISEDIT;
        private String FEDITTYPE;
        private String FDISPLYNAME;
        private String FFIELDNAME;
        private String FACTION;
        private String value;
        private String FNEED;
        private String valueName;
        private String FMID;
        /**
         * Returned by getItemType. As an int it defaults to 0, so a row whose type is never set is
         * shown with view type 0.
         */
        private int type;
        private String FDEFAULT;
        /**
         * An int, unlike the mostly string fields around it, and it defaults to 0. getItemType
         * does not use it.
         */
        private int FLAYOUT;
        private String FFIELDTYPE;

        public String getFISEDIT() {
            return FISEDIT;
        }

        public void setFISEDIT(String FISEDIT) {
            this.FISEDIT = FISEDIT;
        }

        public String getFEDITTYPE() {
            return FEDITTYPE;
        }

        public void setFEDITTYPE(String FEDITTYPE) {
            this.FEDITTYPE = FEDITTYPE;
        }

        public String getFDISPLYNAME() {
            return FDISPLYNAME;
        }

        public void setFDISPLYNAME(String FDISPLYNAME) {
            this.FDISPLYNAME = FDISPLYNAME;
        }

        public String getFFIELDNAME() {
            return FFIELDNAME;
        }

        public void setFFIELDNAME(String FFIELDNAME) {
            this.FFIELDNAME = FFIELDNAME;
        }

        public String getFACTION() {
            return FACTION;
        }

        public void setFACTION(String FACTION) {
            this.FACTION = FACTION;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFNEED() {
            return FNEED;
        }

        public void setFNEED(String FNEED) {
            this.FNEED = FNEED;
        }

        public String getValueName() {
            return valueName;
        }

        public void setValueName(String valueName) {
            this.valueName = valueName;
        }

        public String getFMID() {
            return FMID;
        }

        public void setFMID(String FMID) {
            this.FMID = FMID;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFDEFAULT() {
            return FDEFAULT;
        }

        public void setFDEFAULT(String FDEFAULT) {
            this.FDEFAULT = FDEFAULT;
        }

        public int getFLAYOUT() {
            return FLAYOUT;
        }

        public void setFLAYOUT(int FLAYOUT) {
            this.FLAYOUT = FLAYOUT;
        }

        public String getFFIELDTYPE() {
            return FFIELDTYPE;
        }

        public void setFFIELDTYPE(String FFIELDTYPE) {
            this.FFIELDTYPE = FFIELDTYPE;
        }

        /**
         * Returns type unchanged. For example, after setType(2) the adapter treats this row as
         * item type 2, and changing the view type means calling setType.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }
}
