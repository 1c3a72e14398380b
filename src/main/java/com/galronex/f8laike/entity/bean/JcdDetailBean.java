/*
 * Models a detail response whose data holds one GkjcdBean record and two row lists, gkjcdlsz and
 * gkjcdmx, all reached through getData(). Only GkjcdmxBean can be written to an Android Parcel,
 * through writeToParcel and its Parcel constructor, which must keep the same field order.
 * GkjcdmxBean and GkjcdlszBean also implement Serializable. The empty DataDTO.GkjcdmxDTO subclass
 * lets gkjcdmx rows be typed under a second name while sharing all of GkjcdmxBean's state and
 * methods.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class JcdDetailBean {
    /**
     * This is null until setData is called, so getData().getGkjcd() on an unset bean throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private GkjcdBean gkjcd;
        /**
         * Both lists are returned by reference, so a caller that edits a returned list edits this
         * bean's state.
         */
        private List<GkjcdlszBean> gkjcdlsz;
        /**
         * The field keeps its type argument even though getGkjcdmx returns it raw, so setGkjcdmx
         * still accepts only a List<GkjcdmxBean>.
         */
        private List<GkjcdmxBean> gkjcdmx;

        public GkjcdBean getGkjcd() {
            return gkjcd;
        }

        public void setGkjcd(GkjcdBean gkjcd) {
            this.gkjcd = gkjcd;
        }

        public List<GkjcdlszBean> getGkjcdlsz() {
            return gkjcdlsz;
        }

        public void setGkjcdlsz(List<GkjcdlszBean> gkjcdlsz) {
            this.gkjcdlsz = gkjcdlsz;
        }

        // Raw on purpose: callers read this list both as List<GkjcdmxBean> and as
        // List<DataDTO.GkjcdmxDTO>; the elements are GkjcdmxBean (GkjcdmxDTO extends it).
        @SuppressWarnings("rawtypes")
        public List getGkjcdmx() {
            return gkjcdmx;
        }

        /**
         * This typed setter is paired with the raw getter. A List<GkjcdmxDTO> cannot be passed
         * here directly, because Java generic lists are invariant even though GkjcdmxDTO extends
         * GkjcdmxBean.
         */
        public void setGkjcdmx(List<GkjcdmxBean> gkjcdmx) {
            this.gkjcdmx = gkjcdmx;
        }

        /**
         * Holds one record of eight strings. state is a plain string, not an enum like
         * HdckListBean's status, so any value is accepted.
         */
        public static class GkjcdBean {
            private String djbh;
            private String rq;
            private String state;
            private String dydm;
            private String dymc;
            private String gkmc;
            private String sj;
            private String lxdj;

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getDydm() {
                return dydm;
            }

            public void setDydm(String dydm) {
                this.dydm = dydm;
            }

            public String getDymc() {
                return dymc;
            }

            public void setDymc(String dymc) {
                this.dymc = dymc;
            }

            public String getGkmc() {
                return gkmc;
            }

            public void setGkmc(String gkmc) {
                this.gkmc = gkmc;
            }

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            public String getLxdj() {
                return lxdj;
            }

            public void setLxdj(String lxdj) {
                this.lxdj = lxdj;
            }
        }

        /**
         * Implements Serializable but has no Parcel methods, so an instance can be passed as a
         * Serializable but not as a Parcelable. Java serialization writes every non-transient
         * field, including img.
         */
        public static class GkjcdlszBean implements Serializable {
            private String small_img;
            /**
             * Reuses the image type nested in WholesaleDetailBean, the same one GkjcdmxBean uses,
             * so a change to that type affects both lists.
             */
            private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;
            private String big_img;
            private String spmc;
            private String spdm;
            private String gg1mc;
            private String gg2mc;
            private String dymc;
            private String remark;
            /**
             * qcsl, bdsl and qmsl are strings, so arithmetic on them needs parsing first.
             * Integer.parseInt("5") gives 5, but "5.0" throws NumberFormatException.
             */
            private String qcsl;
            private String bdsl;
            private String qmsl;
            private String czsj;

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> getImg() {
                return img;
            }

            public void setImg(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img) {
                this.img = img;
            }

            public String getBig_img() {
                return big_img;
            }

            public void setBig_img(String big_img) {
                this.big_img = big_img;
            }

            public String getSpmc() {
                return spmc;
            }

            public void setSpmc(String spmc) {
                this.spmc = spmc;
            }

            public String getSpdm() {
                return spdm;
            }

            public void setSpdm(String spdm) {
                this.spdm = spdm;
            }

            public String getGg1mc() {
                return gg1mc;
            }

            public void setGg1mc(String gg1mc) {
                this.gg1mc = gg1mc;
            }

            public String getGg2mc() {
                return gg2mc;
            }

            public void setGg2mc(String gg2mc) {
                this.gg2mc = gg2mc;
            }

            public String getDymc() {
                return dymc;
            }

            public void setDymc(String dymc) {
                this.dymc = dymc;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getQcsl() {
                return qcsl;
            }

            public void setQcsl(String qcsl) {
                this.qcsl = qcsl;
            }

            public String getBdsl() {
                return bdsl;
            }

            public void setBdsl(String bdsl) {
                this.bdsl = bdsl;
            }

            public String getQmsl() {
                return qmsl;
            }

            public void setQmsl(String qmsl) {
                this.qmsl = qmsl;
            }

            public String getCzsj() {
                return czsj;
            }

            public void setCzsj(String czsj) {
                this.czsj = czsj;
            }
        }

        /**
         * Implements both Parcelable and Serializable. Java serialization picks up new fields on
         * its own, but a Parcel carries only what writeToParcel writes. A field added here must
         * therefore be added to writeToParcel and to the Parcel constructor, in the same position
         * in both.
         */
        public static class GkjcdmxBean implements Parcelable, Serializable {
            /**
             * The four int fields use_num, sl, ytsl and tempSl start at 0, so an unset quantity
             * and a real zero look the same.
             */
            private int use_num;
            private int sl;
            private int ytsl;
            private String spdm;
            private String gg1dm;
            private String gg2dm;
            /**
             * tempSl is written to and read from the Parcel like the other ints, so its value
             * survives a parcel round trip.
             */
            private int tempSl;
            private String spmc;
            private String gg1mc;
            private String gg2mc;
            private String small_img;
            private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;
            private String big_img;

            /**
             * Leaves every int at 0 and every reference at null. It must be declared explicitly
             * because declaring the Parcel constructor removes Java's implicit default
             * constructor.
             */
            public GkjcdmxBean() {
            }

            /**
             * Reads the thirteen values in exactly the order writeToParcel writes them: three
             * ints, three strings, an int, four strings, the image list, then big_img. Parcel data
             * carries no field tags, so reading out of order would load one field's bytes into
             * another.
             */
            protected GkjcdmxBean(Parcel in) {
                use_num = in.readInt();
                sl = in.readInt();
                ytsl = in.readInt();
                spdm = in.readString();
                gg1dm = in.readString();
                gg2dm = in.readString();
                tempSl = in.readInt();
                spmc = in.readString();
                gg1mc = in.readString();
                gg2mc = in.readString();
                small_img = in.readString();
                // Rebuilds each element through ImgBean's CREATOR. Paired with writeTypedList, a
                // null img list written out comes back as null rather than as an empty list.
                img = in.createTypedArrayList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean.CREATOR);
                big_img = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This sequence is the wire format that the Parcel constructor mirrors. Inserting,
                // removing or swapping a write here without the same change there shifts every
                // later read.
                dest.writeInt(use_num);
                dest.writeInt(sl);
                dest.writeInt(ytsl);
                // writeString accepts null and readString returns it as null, so unset string
                // fields survive a round trip unchanged.
                dest.writeString(spdm);
                dest.writeString(gg1dm);
                dest.writeString(gg2dm);
                dest.writeInt(tempSl);
                dest.writeString(spmc);
                dest.writeString(gg1mc);
                dest.writeString(gg2mc);
                dest.writeString(small_img);
                // writeTypedList writes the list length followed by each element; it is read back
                // by createTypedArrayList with the matching CREATOR.
                dest.writeTypedList(img);
                dest.writeString(big_img);
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the parcel holds no file descriptors or other special
                // objects.
                return 0;
            }

            /**
             * Android looks up this static CREATOR field to rebuild instances from a Parcel, and
             * it delegates to the protected Parcel constructor.
             */
            public static final Creator<GkjcdmxBean> CREATOR = new Creator<GkjcdmxBean>() {
                @Override
                public GkjcdmxBean createFromParcel(Parcel in) {
                    return new GkjcdmxBean(in);
                }

                @Override
                public GkjcdmxBean[] newArray(int size) {
                    // Returns an array of the requested size whose slots are all null.
                    return new GkjcdmxBean[size];
                }
            };

            public int getUse_num() {
                return use_num;
            }

            public void setUse_num(int use_num) {
                this.use_num = use_num;
            }

            public int getSl() {
                return sl;
            }

            public void setSl(int sl) {
                this.sl = sl;
            }

            public int getYtsl() {
                return ytsl;
            }

            public void setYtsl(int ytsl) {
                this.ytsl = ytsl;
            }

            public String getSpdm() {
                return spdm;
            }

            public void setSpdm(String spdm) {
                this.spdm = spdm;
            }

            public String getGg1dm() {
                return gg1dm;
            }

            public void setGg1dm(String gg1dm) {
                this.gg1dm = gg1dm;
            }

            public String getGg2dm() {
                return gg2dm;
            }

            public void setGg2dm(String gg2dm) {
                this.gg2dm = gg2dm;
            }

            public int getTempSl() {
                return tempSl;
            }

            public void setTempSl(int tempSl) {
                this.tempSl = tempSl;
            }

            public String getSpmc() {
                return spmc;
            }

            public void setSpmc(String spmc) {
                this.spmc = spmc;
            }

            public String getGg1mc() {
                return gg1mc;
            }

            public void setGg1mc(String gg1mc) {
                this.gg1mc = gg1mc;
            }

            public String getGg2mc() {
                return gg2mc;
            }

            public void setGg2mc(String gg2mc) {
                this.gg2mc = gg2mc;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> getImg() {
                return img;
            }

            public void setImg(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img) {
                this.img = img;
            }

            public String getBig_img() {
                return big_img;
            }

            public void setBig_img(String big_img) {
                this.big_img = big_img;
            }
        }
    }

    /**
     * This class holds only the nested GkjcdmxDTO type and has no fields of its own.
     */
    public static class DataDTO {
        /**
         * Adds nothing to GkjcdmxBean, so it inherits every field, every accessor and the Parcel
         * write logic. Any GkjcdmxDTO is also a GkjcdmxBean and fits in a List<GkjcdmxBean>.
         */
        public static class GkjcdmxDTO extends JcdDetailBean.DataBean.GkjcdmxBean {
        }
    }
}
