/*
 * Holds a detail response: a status plus a DataBean with a list of MainfieldsBean entries and up
 * to five detail sections, all typed Detail1Bean, each with its own list of DetaillistfieldsBean
 * entries. Both entry classes implement MultiItemEntity from com.chad.library and return their int
 * type from getItemType, so a multi-type adapter picks each row's layout from whatever was passed
 * to setType. Both entry classes are also Serializable and hold a conditionList of
 * CustomConditionBelowBean.DataBean, which is itself Serializable.
 */
package com.galronex.f8laike.entity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class CustomDocDetailBean {
    /**
     * Reads 0 until set.
     */
    private int status;
    /**
     * Null until set, so callers must check it before reaching mainfields or any detail section.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; list order is kept exactly as given, since nothing here sorts the list.
         */
        private List<MainfieldsBean> mainfields;
        /**
         * The five slots share one type, and any of them may be null; there is no list of
         * sections, so a sixth section would need a new field and new accessors.
         */
        private Detail1Bean detail1;
        private Detail1Bean detail2;
        private Detail1Bean detail3;
        private Detail1Bean detail4;
        private Detail1Bean detail5;

        public List<MainfieldsBean> getMainfields() {
            return mainfields;
        }

        public void setMainfields(List<MainfieldsBean> mainfields) {
            this.mainfields = mainfields;
        }

        public Detail1Bean getDetail1() {
            return detail1;
        }

        public void setDetail1(Detail1Bean detail1) {
            this.detail1 = detail1;
        }

        public Detail1Bean getDetail2() {
            return detail2;
        }

        public void setDetail2(Detail1Bean detail2) {
            this.detail2 = detail2;
        }

        public Detail1Bean getDetail3() {
            return detail3;
        }

        public void setDetail3(Detail1Bean detail3) {
            this.detail3 = detail3;
        }

        public Detail1Bean getDetail4() {
            return detail4;
        }

        public void setDetail4(Detail1Bean detail4) {
            this.detail4 = detail4;
        }

        public Detail1Bean getDetail5() {
            return detail5;
        }

        public void setDetail5(Detail1Bean detail5) {
            this.detail5 = detail5;
        }

        /**
         * One detail section: a list of field entries plus the strings FMXCONTROL, FPID and
         * detailTitle; the same class fills all five slots despite its name.
         */
        public static class Detail1Bean {
            /**
             * Null until set; the getter returns the live list, so edits through it change this
             * section.
             */
            private List<DetaillistfieldsBean> detaillistfields;
            private String FMXCONTROL;
            /**
             * FPID also appears on each DetaillistfieldsBean, but nothing here keeps the section's
             * value and the entries' values in agreement.
             */
            private String FPID;
            private String detailTitle;

            public List<DetaillistfieldsBean> getDetaillistfields() {
                return detaillistfields;
            }

            public void setDetaillistfields(List<DetaillistfieldsBean> detaillistfields) {
                this.detaillistfields = detaillistfields;
            }

            public String getFMXCONTROL() {
                return FMXCONTROL;
            }

            public void setFMXCONTROL(String FMXCONTROL) {
                this.FMXCONTROL = FMXCONTROL;
            }

            public String getFPID() {
                return FPID;
            }

            public void setFPID(String FPID) {
                this.FPID = FPID;
            }

            public String getDetailTitle() {
                return detailTitle;
            }

            public void setDetailTitle(String detailTitle) {
                this.detailTitle = detailTitle;
            }

            /**
             * One field entry of a detail section. Serializing it also serializes conditionList,
             * so writing fails with NotSerializableException if that list's runtime class is not
             * serializable (ArrayList is). No serialVersionUID is declared, so changing the fields
             * changes the derived id.
             */
            public static class DetaillistfieldsBean implements Serializable, MultiItemEntity {
                private String FEDITTYPE;
                private String FFIELDNAME;
                private String FDISPLYNAME;
                /**
                 * value and valueName are separate strings that are set independently; nothing
                 * here derives one from the other.
                 */
                private String value;
                private List<CustomConditionBelowBean.DataBean> conditionList;
                /**
                 * FDEFAULT is kept apart from value; nothing in this class copies the default into
                 * value.
                 */
                private String FDEFAULT;
                private String valueName;
                /**
                 * Defaults to 0 and is what getItemType reports, so an entry never given setType
                 * is shown as item type 0.
                 */
                private int type;
                /**
                 * FISEDIT, FISVIEW, KISVIEW, FNEED and FISAMOUNT are all strings rather than
                 * booleans, so any flag test compares text and must handle null.
                 */
                private String FISEDIT;
                private String FISVIEW;
                private String FPID;
                private String FACTION;
                private String FACTIONTYPE;
                private String KISVIEW;
                private String FFIELDTYPE;
                private String FNEED;
                private String GLSJLX;
                private String FFORMAT;
                private String FLAYOUT;
                /**
                 * Stored as text, so ordering by it puts "10" before "9" unless it is parsed
                 * first.
                 */
                private String FEDITORDER;
                private String FISAMOUNT;
                /**
                 * A string; any size computation must parse it and cope with null or non-numeric
                 * text.
                 */
                private String GRIDVIEWSIZE_W;
                private String GSNAME;

                public String getFEDITTYPE() {
                    return FEDITTYPE;
                }

                public void setFEDITTYPE(String FEDITTYPE) {
                    this.FEDITTYPE = FEDITTYPE;
                }

                public String getFFIELDNAME() {
                    return FFIELDNAME;
                }

                public void setFFIELDNAME(String FFIELDNAME) {
                    this.FFIELDNAME = FFIELDNAME;
                }

                public String getFDISPLYNAME() {
                    return FDISPLYNAME;
                }

                public void setFDISPLYNAME(String FDISPLYNAME) {
                    this.FDISPLYNAME = FDISPLYNAME;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public List<CustomConditionBelowBean.DataBean> getConditionList() {
                    return conditionList;
                }

                public void setConditionList(List<CustomConditionBelowBean.DataBean> conditionList) {
                    this.conditionList = conditionList;
                }

                public String getFDEFAULT() {
                    return FDEFAULT;
                }

                public void setFDEFAULT(String FDEFAULT) {
                    this.FDEFAULT = FDEFAULT;
                }

                public String getValueName() {
                    return valueName;
                }

                public void setValueName(String valueName) {
                    this.valueName = valueName;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getFISEDIT() {
                    return FISEDIT;
                }

                public void setFISEDIT(String FISEDIT) {
                    this.FISEDIT = FISEDIT;
                }

                public String getFISVIEW() {
                    return FISVIEW;
                }

                public void setFISVIEW(String FISVIEW) {
                    this.FISVIEW = FISVIEW;
                }

                public String getFPID() {
                    return FPID;
                }

                public void setFPID(String FPID) {
                    this.FPID = FPID;
                }

                public String getFACTION() {
                    return FACTION;
                }

                public void setFACTION(String FACTION) {
                    this.FACTION = FACTION;
                }

                public String getFACTIONTYPE() {
                    return FACTIONTYPE;
                }

                public void setFACTIONTYPE(String FACTIONTYPE) {
                    this.FACTIONTYPE = FACTIONTYPE;
                }

                public String getKISVIEW() {
                    return KISVIEW;
                }

                public void setKISVIEW(String KISVIEW) {
                    this.KISVIEW = KISVIEW;
                }

                public String getFFIELDTYPE() {
                    return FFIELDTYPE;
                }

                public void setFFIELDTYPE(String FFIELDTYPE) {
                    this.FFIELDTYPE = FFIELDTYPE;
                }

                public String getFNEED() {
                    return FNEED;
                }

                public void setFNEED(String FNEED) {
                    this.FNEED = FNEED;
                }

                public String getGLSJLX() {
                    return GLSJLX;
                }

                public void setGLSJLX(String GLSJLX) {
                    this.GLSJLX = GLSJLX;
                }

                public String getFFORMAT() {
                    return FFORMAT;
                }

                public void setFFORMAT(String FFORMAT) {
                    this.FFORMAT = FFORMAT;
                }

                public String getFLAYOUT() {
                    return FLAYOUT;
                }

                public void setFLAYOUT(String FLAYOUT) {
                    this.FLAYOUT = FLAYOUT;
                }

                public String getFEDITORDER() {
                    return FEDITORDER;
                }

                public void setFEDITORDER(String FEDITORDER) {
                    this.FEDITORDER = FEDITORDER;
                }

                public String getFISAMOUNT() {
                    return FISAMOUNT;
                }

                public void setFISAMOUNT(String FISAMOUNT) {
                    this.FISAMOUNT = FISAMOUNT;
                }

                public String getGRIDVIEWSIZE_W() {
                    return GRIDVIEWSIZE_W;
                }

                public void setGRIDVIEWSIZE_W(String GRIDVIEWSIZE_W) {
                    this.GRIDVIEWSIZE_W = GRIDVIEWSIZE_W;
                }

                public String getGSNAME() {
                    return GSNAME;
                }

                public void setGSNAME(String GSNAME) {
                    this.GSNAME = GSNAME;
                }

                /**
                 * Returns the same field as getType, so setType is the only way to change which
                 * item type the adapter sees for this entry.
                 */
                @Override
                public int getItemType() {
                    return type;
                }
            }
        }

        /**
         * One main-section field entry. It shares many keys with DetaillistfieldsBean but is a
         * separate class whose only common supertypes are the two interfaces, so code that handles
         * both must branch on class or duplicate its logic. Only this class has FMID, DJLX,
         * FTABLENAME, FPKFLD, MRZ, FGRIDVIEWORDER and FISFIND; only the detail entry has FPID,
         * FACTIONTYPE, GLSJLX, FFORMAT, FEDITORDER, FISAMOUNT, GRIDVIEWSIZE_W and GSNAME.
         */
        public static class MainfieldsBean implements Serializable, MultiItemEntity {
            private String FDISPLYNAME;
            private String FEDITTYPE;
            private String FFIELDNAME;
            private String value;
            private String FNEED;
            /**
             * FDEFAULT and MRZ are independent fields, and nothing here copies either of them into
             * value.
             */
            private String FDEFAULT;
            /**
             * Null until set; the element type is CustomConditionBelowBean.DataBean, which is
             * Serializable, so serializing this entry carries the list along.
             */
            private List<CustomConditionBelowBean.DataBean> conditionList;
            private String FMID;
            private String DJLX;
            private String FTABLENAME;
            private String FFIELDTYPE;
            private String valueName;
            /**
             * Defaults to 0 and drives getItemType, so an entry never given setType is shown as
             * item type 0.
             */
            private int type;
            /**
             * FISEDIT, FISVIEW, KISVIEW, FNEED and FISFIND are strings, so flag checks are text
             * comparisons that must tolerate null.
             */
            private String FISEDIT;
            private String FLAYOUT;
            private String FACTION;
            private String FISVIEW;
            private String FPKFLD;
            private String KISVIEW;
            private String MRZ;
            /**
             * A string, so sorting by it compares text: "10" comes before "9" unless the value is
             * parsed.
             */
            private String FGRIDVIEWORDER;
            private String FISFIND;

            public String getFDISPLYNAME() {
                return FDISPLYNAME;
            }

            public void setFDISPLYNAME(String FDISPLYNAME) {
                this.FDISPLYNAME = FDISPLYNAME;
            }

            public String getFEDITTYPE() {
                return FEDITTYPE;
            }

            public void setFEDITTYPE(String FEDITTYPE) {
                this.FEDITTYPE = FEDITTYPE;
            }

            public String getFFIELDNAME() {
                return FFIELDNAME;
            }

            public void setFFIELDNAME(String FFIELDNAME) {
                this.FFIELDNAME = FFIELDNAME;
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

            public String getFDEFAULT() {
                return FDEFAULT;
            }

            public void setFDEFAULT(String FDEFAULT) {
                this.FDEFAULT = FDEFAULT;
            }

            public List<CustomConditionBelowBean.DataBean> getConditionList() {
                return conditionList;
            }

            public void setConditionList(List<CustomConditionBelowBean.DataBean> conditionList) {
                this.conditionList = conditionList;
            }

            public String getFMID() {
                return FMID;
            }

            public void setFMID(String FMID) {
                this.FMID = FMID;
            }

            public String getDJLX() {
                return DJLX;
            }

            public void setDJLX(String DJLX) {
                this.DJLX = DJLX;
            }

            public String getFTABLENAME() {
                return FTABLENAME;
            }

            public void setFTABLENAME(String FTABLENAME) {
                this.FTABLENAME = FTABLENAME;
            }

            public String getFFIELDTYPE() {
                return FFIELDTYPE;
            }

            public void setFFIELDTYPE(String FFIELDTYPE) {
                this.FFIELDTYPE = FFIELDTYPE;
            }

            public String getValueName() {
                return valueName;
            }

            public void setValueName(String valueName) {
                this.valueName = valueName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getFISEDIT() {
                return FISEDIT;
            }

            public void setFISEDIT(String FISEDIT) {
                this.FISEDIT = FISEDIT;
            }

            public String getFLAYOUT() {
                return FLAYOUT;
            }

            public void setFLAYOUT(String FLAYOUT) {
                this.FLAYOUT = FLAYOUT;
            }

            public String getFACTION() {
                return FACTION;
            }

            public void setFACTION(String FACTION) {
                this.FACTION = FACTION;
            }

            public String getFISVIEW() {
                return FISVIEW;
            }

            public void setFISVIEW(String FISVIEW) {
                this.FISVIEW = FISVIEW;
            }

            public String getFPKFLD() {
                return FPKFLD;
            }

            public void setFPKFLD(String FPKFLD) {
                this.FPKFLD = FPKFLD;
            }

            public String getKISVIEW() {
                return KISVIEW;
            }

            public void setKISVIEW(String KISVIEW) {
                this.KISVIEW = KISVIEW;
            }

            public String getMRZ() {
                return MRZ;
            }

            public void setMRZ(String MRZ) {
                this.MRZ = MRZ;
            }

            public String getFGRIDVIEWORDER() {
                return FGRIDVIEWORDER;
            }

            public void setFGRIDVIEWORDER(String FGRIDVIEWORDER) {
                this.FGRIDVIEWORDER = FGRIDVIEWORDER;
            }

            public String getFISFIND() {
                return FISFIND;
            }

            public void setFISFIND(String FISFIND) {
                this.FISFIND = FISFIND;
            }

            /**
             * Mirrors getType, so the adapter sees whatever int was last passed to setType, or 0
             * if none was.
             */
            @Override
            public int getItemType() {
                return type;
            }
        }
    }
}
