/*
 * Carries one sort option for a goods list (a field code, a display name, separate ascending and
 * descending flags and a selected flag) and makes it Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must stay in step, because a Parcel is read
 * back strictly in the order it was written. The CREATOR field rebuilds instances through that
 * constructor.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSortBean implements Parcelable {
    private boolean isjx;//是否是点击了降序

    private String pxfield;//排序字段编码

    private String pxName;//排序字段名称

    private boolean issx;//是否是点击了升序

    private boolean isSelect;//是否选中 颜色变化Select(选中) 样式


    public GoodsSortBean() {
    }

    /**
     * Reads pxfield, pxName, issx, isjx and isSelect in exactly the order writeToParcel writes
     * them. This order differs from the order the fields are declared in, so a new field must be
     * appended at the same position in both methods. Any nonzero byte reads back as true.
     */
    protected GoodsSortBean(Parcel in) {
        pxfield = in.readString();
        pxName = in.readString();
        issx = in.readByte() != 0;
        isjx = in.readByte() != 0;
        isSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pxfield);
        dest.writeString(pxName);
        // Each boolean goes out as one byte, 1 or 0, which the constructor turns back into a
        // boolean by comparing with 0.
        dest.writeByte((byte) (issx ? 1 : 0));
        dest.writeByte((byte) (isjx ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that none of the flattened contents is a file descriptor.
        return 0;
    }

    public static final Creator<GoodsSortBean> CREATOR = new Creator<GoodsSortBean>() {
        @Override
        public GoodsSortBean createFromParcel(Parcel in) {
            return new GoodsSortBean(in);
        }

        @Override
        public GoodsSortBean[] newArray(int size) {
            return new GoodsSortBean[size];
        }
    };

    public boolean isIsjx() {
        return isjx;
    }

    public void setIsjx(boolean isjx) {
        this.isjx = isjx;
    }

    public String getPxName() {
        return pxName;
    }

    public void setPxName(String pxName) {
        this.pxName = pxName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPxfield() {
        return pxfield;
    }

    public void setPxfield(String pxfield) {
        this.pxfield = pxfield;
    }

    public boolean isIssx() {
        return issx;
    }

    public void setIssx(boolean issx) {
        this.issx = issx;
    }
}
