/*
 * Models a report response made of an int status, a message and a DataBean. The DataBean groups
 * one MainBean with four lists: procparam, reskiporder, filter and fields. Every value below the
 * top level is a raw string with no parsing or checks. FilterBean and ReskiporderBean implement
 * Parcelable by writing and reading their strings in one fixed order, so they can be put into an
 * Android Parcel (for example inside a Bundle or Intent) and rebuilt through their CREATOR.
 * FieldsBean implements Serializable instead, and MainBean and ProcparamBean implement neither.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class CustomReportBean {
    /**
     * Null until setData is called. The nested lists inside it are likewise null until set, so
     * readers see null rather than an empty list for any part never filled.
     */
    private DataBean data;
    private String message;
    /**
     * An int, so it reads 0 when never set and cannot tell an absent value from a real zero.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Plain container with no copying or checks. Getters return the same objects and lists the
     * setters stored, so changing a returned list changes this DataBean.
     */
    public static class DataBean {
        private MainBean main;
        private List<ProcparamBean> procparam;
        private List<ReskiporderBean> reskiporder;
        private List<FilterBean> filter;
        private List<FieldsBean> fields;

        public MainBean getMain() {
            return main;
        }

        public void setMain(MainBean main) {
            this.main = main;
        }

        public List<ProcparamBean> getProcparam() {
            return procparam;
        }

        public void setProcparam(List<ProcparamBean> procparam) {
            this.procparam = procparam;
        }

        public List<ReskiporderBean> getReskiporder() {
            return reskiporder;
        }

        public void setReskiporder(List<ReskiporderBean> reskiporder) {
            this.reskiporder = reskiporder;
        }

        public List<FilterBean> getFilter() {
            return filter;
        }

        public void setFilter(List<FilterBean> filter) {
            this.filter = filter;
        }

        public List<FieldsBean> getFields() {
            return fields;
        }

        public void setFields(List<FieldsBean> fields) {
            this.fields = fields;
        }

        /**
         * Implements Serializable, not Parcelable, so a FieldsBean passed on is handled by Java
         * serialization. FGRIDVIEWORDER is a string, so ordering by it compares text unless the
         * caller parses it: "10" sorts before "9".
         */
        public static class FieldsBean implements Serializable {
            private String ZDDM;
            private String FISVIEW;
            private String FDISPLYNAME;
            private String LK;
            private String ISFIXED;
            private String FGRIDVIEWORDER;
            private String XSGSVALUE;

            public String getZDDM() {
                return ZDDM;
            }

            public void setZDDM(String ZDDM) {
                this.ZDDM = ZDDM;
            }

            public String getFISVIEW() {
                return FISVIEW;
            }

            public void setFISVIEW(String FISVIEW) {
                this.FISVIEW = FISVIEW;
            }

            public String getFDISPLYNAME() {
                return FDISPLYNAME;
            }

            public void setFDISPLYNAME(String FDISPLYNAME) {
                this.FDISPLYNAME = FDISPLYNAME;
            }

            public String getLK() {
                return LK;
            }

            public void setLK(String LK) {
                this.LK = LK;
            }

            public String getISFIXED() {
                return ISFIXED;
            }

            public void setISFIXED(String ISFIXED) {
                this.ISFIXED = ISFIXED;
            }

            public String getFGRIDVIEWORDER() {
                return FGRIDVIEWORDER;
            }

            public void setFGRIDVIEWORDER(String FGRIDVIEWORDER) {
                this.FGRIDVIEWORDER = FGRIDVIEWORDER;
            }

            public String getXSGSVALUE() {
                return XSGSVALUE;
            }

            public void setXSGSVALUE(String XSGSVALUE) {
                this.XSGSVALUE = XSGSVALUE;
            }
        }

        /**
         * Parcelable over all seven string fields. The field order used in writeToParcel and in
         * the Parcel constructor is the whole layout of the data and must stay identical in both
         * places.
         */
        public static class FilterBean implements Parcelable {
            private String ZDDM;
            private String MRZ;
            private String XSZJ;
            private String GSXVALUE;
            private String GLSJLX;
            private String ZDMC;
            private String GLSJ;

            /**
             * No-argument constructor for building an empty FilterBean and filling it through
             * setters. The protected Parcel constructor below is the one CREATOR uses to rebuild
             * from a parcel.
             */
            public FilterBean() {
            }

            /**
             * Reads the strings back in exactly the order writeToParcel wrote them. A Parcel
             * carries no field names, so swapping two reads, say MRZ and XSZJ, would silently put
             * each value into the other field.
             */
            protected FilterBean(Parcel in) {
                ZDDM = in.readString();
                MRZ = in.readString();
                XSZJ = in.readString();
                GSXVALUE = in.readString();
                GLSJLX = in.readString();
                ZDMC = in.readString();
                GLSJ = in.readString();
            }

            /**
             * Writes ZDDM first through GLSJ last. writeString accepts null and readString returns
             * it, so unset fields come back null after a round trip. The flags argument is not
             * used.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(ZDDM);
                dest.writeString(MRZ);
                dest.writeString(XSZJ);
                dest.writeString(GSXVALUE);
                dest.writeString(GLSJLX);
                dest.writeString(ZDMC);
                dest.writeString(GLSJ);
            }

            /**
             * Returns 0 because only strings are written and no file descriptors are included.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay public static final and named CREATOR, because Android looks it up by that
             * name to rebuild a FilterBean from a Parcel. createFromParcel delegates to the Parcel
             * constructor, and newArray only allocates an array of the given size.
             */
            public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
                @Override
                public FilterBean createFromParcel(Parcel in) {
                    return new FilterBean(in);
                }

                @Override
                public FilterBean[] newArray(int size) {
                    return new FilterBean[size];
                }
            };

            public String getZDDM() {
                return ZDDM;
            }

            public void setZDDM(String ZDDM) {
                this.ZDDM = ZDDM;
            }

            public String getMRZ() {
                return MRZ;
            }

            public void setMRZ(String MRZ) {
                this.MRZ = MRZ;
            }

            public String getXSZJ() {
                return XSZJ;
            }

            public void setXSZJ(String XSZJ) {
                this.XSZJ = XSZJ;
            }

            public String getGSXVALUE() {
                return GSXVALUE;
            }

            public void setGSXVALUE(String GSXVALUE) {
                this.GSXVALUE = GSXVALUE;
            }

            public String getGLSJLX() {
                return GLSJLX;
            }

            public void setGLSJLX(String GLSJLX) {
                this.GLSJLX = GLSJLX;
            }

            public String getZDMC() {
                return ZDMC;
            }

            public void setZDMC(String ZDMC) {
                this.ZDMC = ZDMC;
            }

            public String getGLSJ() {
                return GLSJ;
            }

            public void setGLSJ(String GLSJ) {
                this.GLSJ = GLSJ;
            }
        }

        /**
         * Holds two strings, FPRO and FMID. It implements neither Parcelable nor Serializable, so
         * a MainBean cannot be placed in a Parcel or serialized as is.
         */
        public static class MainBean {
            private String FPRO;
            private String FMID;

            public String getFPRO() {
                return FPRO;
            }

            public void setFPRO(String FPRO) {
                this.FPRO = FPRO;
            }

            public String getFMID() {
                return FMID;
            }

            public void setFMID(String FMID) {
                this.FMID = FMID;
            }
        }

        /**
         * Seven string values per row, with no Parcelable or Serializable support. isStarTime is
         * the only camel-case field, so its accessors are getIsStarTime and setIsStarTime rather
         * than an upper-case pair.
         */
        public static class ProcparamBean {
            private String FGRIDVIEWORDER;
            private String LYLX;
            private String XTBLLY;
            private String SJQLY;
            private String isStarTime;
            private String TJQLY;
            private String CS;

            public String getFGRIDVIEWORDER() {
                return FGRIDVIEWORDER;
            }

            public void setFGRIDVIEWORDER(String FGRIDVIEWORDER) {
                this.FGRIDVIEWORDER = FGRIDVIEWORDER;
            }

            public String getLYLX() {
                return LYLX;
            }

            public void setLYLX(String LYLX) {
                this.LYLX = LYLX;
            }

            public String getXTBLLY() {
                return XTBLLY;
            }

            public void setXTBLLY(String XTBLLY) {
                this.XTBLLY = XTBLLY;
            }

            public String getSJQLY() {
                return SJQLY;
            }

            public void setSJQLY(String SJQLY) {
                this.SJQLY = SJQLY;
            }

            public String getIsStarTime() {
                return isStarTime;
            }

            public void setIsStarTime(String isStarTime) {
                this.isStarTime = isStarTime;
            }

            public String getTJQLY() {
                return TJQLY;
            }

            public void setTJQLY(String TJQLY) {
                this.TJQLY = TJQLY;
            }

            public String getCS() {
                return CS;
            }

            public void setCS(String CS) {
                this.CS = CS;
            }
        }

        /**
         * Parcelable in the same way as FilterBean, over five string fields. The read order in the
         * Parcel constructor must match the write order in writeToParcel, from GLGLQTJ through
         * RESKIPORDERID.
         */
        public static class ReskiporderBean implements Parcelable {
            private String GLGLQTJ;
            private String SZGLGLQTJ;
            private String FFELID;
            private String LYTYPE;
            private String RESKIPORDERID;

            public ReskiporderBean() {
            }

            /**
             * Reads five strings back in write order. If a sixth field were added to writeToParcel
             * but not here, every later read would take the value from the wrong slot.
             */
            protected ReskiporderBean(Parcel in) {
                GLGLQTJ = in.readString();
                SZGLGLQTJ = in.readString();
                FFELID = in.readString();
                LYTYPE = in.readString();
                RESKIPORDERID = in.readString();
            }

            /**
             * Ignores flags and writes each field with writeString, which also accepts null
             * values.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(GLGLQTJ);
                dest.writeString(SZGLGLQTJ);
                dest.writeString(FFELID);
                dest.writeString(LYTYPE);
                dest.writeString(RESKIPORDERID);
            }

            /**
             * Returns 0, since only strings go into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Required public static final CREATOR for Parcelable. createFromParcel builds through
             * the protected constructor, and newArray sizes an empty array.
             */
            public static final Creator<ReskiporderBean> CREATOR = new Creator<ReskiporderBean>() {
                @Override
                public ReskiporderBean createFromParcel(Parcel in) {
                    return new ReskiporderBean(in);
                }

                @Override
                public ReskiporderBean[] newArray(int size) {
                    return new ReskiporderBean[size];
                }
            };

            public String getGLGLQTJ() {
                return GLGLQTJ;
            }

            public void setGLGLQTJ(String GLGLQTJ) {
                this.GLGLQTJ = GLGLQTJ;
            }

            public String getSZGLGLQTJ() {
                return SZGLGLQTJ;
            }

            public void setSZGLGLQTJ(String SZGLGLQTJ) {
                this.SZGLGLQTJ = SZGLGLQTJ;
            }

            public String getFFELID() {
                return FFELID;
            }

            public void setFFELID(String FFELID) {
                this.FFELID = FFELID;
            }

            public String getLYTYPE() {
                return LYTYPE;
            }

            public void setLYTYPE(String LYTYPE) {
                this.LYTYPE = LYTYPE;
            }

            public String getRESKIPORDERID() {
                return RESKIPORDERID;
            }

            public void setRESKIPORDERID(String RESKIPORDERID) {
                this.RESKIPORDERID = RESKIPORDERID;
            }
        }
    }
}
