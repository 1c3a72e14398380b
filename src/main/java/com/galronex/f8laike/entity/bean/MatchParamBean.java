/*
 * Wraps a single DataBean of string settings together with a list of SpfjsxBean entries. Only
 * SpfjsxBean implements Parcelable, so it is the one piece of this structure that can be put into
 * an Android Parcel directly; the outer bean and DataBean are plain accessor holders. SpfjsxBean
 * writes sxmc then sxdm, and its Parcel constructor reads them back in that same order, which is
 * what lets a round trip restore each field.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MatchParamBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String qyfzxxgl;
        private String qypcgl;
        private String qyjldwhs;
        private String kjformat;
        private String spsxxskz;
        private String autokhcode;
        /**
         * The list reference is stored exactly as given and is null when never set; only its
         * elements are Parcelable, not this enclosing DataBean.
         */
        private List<SpfjsxBean> spfjsx;
        private String appkccxkz;
        private String spbmzdsc;

        public String getQyfzxxgl() {
            return qyfzxxgl;
        }

        public void setQyfzxxgl(String qyfzxxgl) {
            this.qyfzxxgl = qyfzxxgl;
        }

        public String getQypcgl() {
            return qypcgl;
        }

        public void setQypcgl(String qypcgl) {
            this.qypcgl = qypcgl;
        }

        public String getQyjldwhs() {
            return qyjldwhs;
        }

        public void setQyjldwhs(String qyjldwhs) {
            this.qyjldwhs = qyjldwhs;
        }

        public String getKjformat() {
            return kjformat;
        }

        public void setKjformat(String kjformat) {
            this.kjformat = kjformat;
        }

        public String getSpsxxskz() {
            return spsxxskz;
        }

        public void setSpsxxskz(String spsxxskz) {
            this.spsxxskz = spsxxskz;
        }

        public String getAutokhcode() {
            return autokhcode;
        }

        public void setAutokhcode(String autokhcode) {
            this.autokhcode = autokhcode;
        }

        public List<SpfjsxBean> getSpfjsx() {
            return spfjsx;
        }

        public void setSpfjsx(List<SpfjsxBean> spfjsx) {
            this.spfjsx = spfjsx;
        }

        public String getAppkccxkz() {
            return appkccxkz;
        }

        public void setAppkccxkz(String appkccxkz) {
            this.appkccxkz = appkccxkz;
        }

        public String getSpbmzdsc() {
            return spbmzdsc;
        }

        public void setSpbmzdsc(String spbmzdsc) {
            this.spbmzdsc = spbmzdsc;
        }

        /**
         * Keeps a public no-argument constructor for code that builds entries field by field,
         * alongside the Parcel constructor used by CREATOR.
         */
        public static class SpfjsxBean implements Parcelable {
            private String sxmc;
            private String sxdm;

            public SpfjsxBean() {
            }

            /**
             * Reads must mirror writeToParcel exactly: swapping these two lines would silently put
             * sxdm's value into sxmc and vice versa, since both are strings.
             */
            protected SpfjsxBean(Parcel in) {
                sxmc = in.readString();
                sxdm = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Null strings are allowed here; Parcel.writeString records null, so readString
                // returns null on the other side.
                dest.writeString(sxmc);
                dest.writeString(sxdm);
            }

            @Override
            public int describeContents() {
                // Zero reports that the written contents include no file descriptors.
                return 0;
            }

            /**
             * Android looks up this field by the name CREATOR to rebuild instances from a Parcel,
             * so it must stay public, static and keep that name.
             */
            public static final Creator<SpfjsxBean> CREATOR = new Creator<SpfjsxBean>() {
                @Override
                public SpfjsxBean createFromParcel(Parcel in) {
                    return new SpfjsxBean(in);
                }

                @Override
                public SpfjsxBean[] newArray(int size) {
                    // Returns an array of the requested size whose slots all start null.
                    return new SpfjsxBean[size];
                }
            };

            public String getSxmc() {
                return sxmc;
            }

            public void setSxmc(String sxmc) {
                this.sxmc = sxmc;
            }

            public String getSxdm() {
                return sxdm;
            }

            public void setSxdm(String sxdm) {
                this.sxdm = sxdm;
            }
        }
    }
}
