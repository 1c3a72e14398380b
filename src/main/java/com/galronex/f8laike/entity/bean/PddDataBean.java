/*
 * Wraps a list of WholesaleDetailBean sku entries so it can travel through an Android Parcel.
 * writeToParcel writes the list with writeTypedList, and the Parcel constructor reads it back with
 * the element type's CREATOR, so the two must stay in the same order.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PddDataBean implements Parcelable {

    private ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList ;

    /**
     * The no-arg constructor leaves mList null, and a null list written with writeTypedList comes
     * back as null, not as an empty list.
     */
    public PddDataBean(){}
    protected PddDataBean(Parcel in) {
        mList = in.createTypedArrayList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean.CREATOR);
    }

    public static final Creator<PddDataBean> CREATOR = new Creator<PddDataBean>() {
        @Override
        public PddDataBean createFromParcel(Parcel in) {
            return new PddDataBean(in);
        }

        @Override
        public PddDataBean[] newArray(int size) {
            return new PddDataBean[size];
        }
    };

    public ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> getmList() {
        return mList;
    }

    public void setmList(ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList) {
        this.mList = mList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mList);
    }
}
