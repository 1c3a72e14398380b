/*
 * Wraps a list of wholesale detail rows so it can be carried in an Android Parcel. writeToParcel
 * and the protected constructor must stay mirror images, writing and reading the same typed list
 * in the same order.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CopyWholesaleBean implements Parcelable {
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data;

    protected CopyWholesaleBean(Parcel in) {
        // Each element is rebuilt through DataBean.CREATOR, so that element class must stay
        // Parcelable and keep its own write and read order in step.
        data = in.createTypedArrayList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CopyWholesaleBean> CREATOR = new Creator<CopyWholesaleBean>() {
        @Override
        public CopyWholesaleBean createFromParcel(Parcel in) {
            return new CopyWholesaleBean(in);
        }

        @Override
        public CopyWholesaleBean[] newArray(int size) {
            return new CopyWholesaleBean[size];
        }
    };

    public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> getData() {
        return data;
    }

    public void setData(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in this bean.
     */
    public CopyWholesaleBean(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data) {
        this.data = data;
    }
}
