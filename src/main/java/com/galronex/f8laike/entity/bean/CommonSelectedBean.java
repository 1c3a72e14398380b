/*
 * Carries a key/value pair with a select flag and a desc string, and can be passed between Android
 * components through a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR is how Android rebuilds instances and arrays. desc has no
 * accessor; it is set only by the three-argument constructor, yet it still survives parceling.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonSelectedBean implements Parcelable {
    private String key;
    private String value;
    private boolean select;
    private String desc;

    public CommonSelectedBean() {
    }

    public CommonSelectedBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public CommonSelectedBean(String key, String value, String desc) {
        this.key = key;
        this.value = value;
        this.desc = desc;
    }

    protected CommonSelectedBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        // Nonzero means true, matching writeToParcel, which writes 1 or 0; the read order must
        // match the write order exactly, or values land in the wrong fields.
        select = in.readByte() != 0;
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written needs a special marker such as a file descriptor.
        return 0;
    }

    public static final Creator<CommonSelectedBean> CREATOR = new Creator<CommonSelectedBean>() {
        @Override
        public CommonSelectedBean createFromParcel(Parcel in) {
            return new CommonSelectedBean(in);
        }

        @Override
        public CommonSelectedBean[] newArray(int size) {
            // The array comes back filled with nulls of the requested length.
            return new CommonSelectedBean[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
