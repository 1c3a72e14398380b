/*
 * Describes one image record (an id, big and small image strings, a name and two further id
 * strings) and makes it Parcelable so it can pass between Android components. The sole constructor
 * rebuilds an instance from a Parcel, either directly or through CREATOR. writeToParcel writes the
 * same six strings in the same order that the constructor reads them.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageBean implements Parcelable {

    private String Id;
    private String big_img;
    private String gg1_id;
    /**
     * Never written to or read from the Parcel, so an instance rebuilt from a Parcel has
     * lastchanged null whatever it held before writing.
     */
    private Object lastchanged;
    private String pic_name;
    private String small_img;
    private String sp_id;

    /**
     * The reads must match writeToParcel exactly: Id, big_img, gg1_id, pic_name, small_img, sp_id.
     * Because all six are strings, swapping two lines would silently put one value into another
     * field rather than fail.
     */
    protected ImageBean(Parcel in) {
        Id = in.readString();
        big_img = in.readString();
        gg1_id = in.readString();
        pic_name = in.readString();
        small_img = in.readString();
        sp_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(big_img);
        dest.writeString(gg1_id);
        dest.writeString(pic_name);
        dest.writeString(small_img);
        dest.writeString(sp_id);
    }

    @Override
    public int describeContents() {
        // 0 means none of the flattened contents is a file descriptor.
        return 0;
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public String getGg1_id() {
        return gg1_id;
    }

    public void setGg1_id(String gg1_id) {
        this.gg1_id = gg1_id;
    }

    public Object getLastchanged() {
        return lastchanged;
    }

    public void setLastchanged(Object lastchanged) {
        this.lastchanged = lastchanged;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getSp_id() {
        return sp_id;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }
}
