/*
 * Name and code pair that crosses screens through an Android Parcel; writeToParcel writes name
 * then code, and CREATOR reads them back in that same order.
 */
package com.galronex.f8laike.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Store or guide name and code, passed between screens in a parcelable list.
 */
public class SerialStoreInfo implements Parcelable {

    private String name;
    private String code;

    /**
     * Java evaluates arguments left to right, so the first readString becomes name and the second
     * becomes code, matching the write order; swapping either side would exchange the two values.
     */
    public static final Creator<SerialStoreInfo> CREATOR = new Creator<SerialStoreInfo>() {
        @Override
        public SerialStoreInfo createFromParcel(Parcel in) {
            return new SerialStoreInfo(in.readString(), in.readString());
        }

        @Override
        public SerialStoreInfo[] newArray(int size) {
            return new SerialStoreInfo[size];
        }
    };

    public SerialStoreInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
