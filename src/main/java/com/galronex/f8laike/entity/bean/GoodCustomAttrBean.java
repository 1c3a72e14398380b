/*
 * Carries a list of custom attribute rows through an Android Parcel. writeToParcel and the
 * protected constructor must write and read the same typed list in step.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodCustomAttrBean implements Parcelable {
    private List<MatchParamBean.DataBean.SpfjsxBean> spfjsx;


    protected GoodCustomAttrBean(Parcel in) {
        // Rebuilds each element through SpfjsxBean.CREATOR, so that class must stay Parcelable.
        spfjsx = in.createTypedArrayList(MatchParamBean.DataBean.SpfjsxBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(spfjsx);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodCustomAttrBean> CREATOR = new Creator<GoodCustomAttrBean>() {
        @Override
        public GoodCustomAttrBean createFromParcel(Parcel in) {
            return new GoodCustomAttrBean(in);
        }

        @Override
        public GoodCustomAttrBean[] newArray(int size) {
            return new GoodCustomAttrBean[size];
        }
    };

    /**
     * Leaves spfjsx null until setSpfjsx is called, so getSpfjsx can return null.
     */
    public GoodCustomAttrBean() {
    }

    public List<MatchParamBean.DataBean.SpfjsxBean> getSpfjsx() {
        return spfjsx;
    }

    public void setSpfjsx(List<MatchParamBean.DataBean.SpfjsxBean> spfjsx) {
        this.spfjsx = spfjsx;
    }
}
