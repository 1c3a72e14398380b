/*
 * Holds a mobile string and four day counts, and can travel between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor work as a pair. They write and
 * read the fields in the same fixed order: Mobile, limitQueryOrderDays, queryOrderDays,
 * limitQueryReportDays, then queryReportDays. CREATOR is the entry point Android uses to rebuild
 * instances from that stream. The sample shows query days below their limits, but nothing here
 * checks that.
 */
package com.galronex.f8laike.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserReadDayBean implements Parcelable{

    /**
     * limitQueryReportDays : 180
     * limitQueryOrderDays : 180
     * queryOrderDays : 150
     * queryReportDays : 50
     */

    private String Mobile;
    private int limitQueryReportDays;
    private int limitQueryOrderDays;
    private int queryOrderDays;
    private int queryReportDays;

    /**
     * Leaves Mobile null and all four counts at 0 until the setters run.
     */
    public UserReadDayBean()
    {
    }
    /**
     * Reads must follow exactly the order used in writeToParcel, which differs from the field
     * declaration order. If a field is added or moved on one side only, each later read lands in
     * the wrong field.
     */
    protected UserReadDayBean(Parcel puc)
    {
        Mobile = puc.readString();
        limitQueryOrderDays = puc.readInt();
        queryOrderDays = puc.readInt();
        limitQueryReportDays = puc.readInt();
        queryReportDays = puc.readInt();
    }
    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns null for it, so a missing Mobile
        // round-trips.
        dest.writeString(Mobile);
        dest.writeInt(limitQueryOrderDays);
        dest.writeInt(queryOrderDays);
        dest.writeInt(limitQueryReportDays);
        dest.writeInt(queryReportDays);
    }
    /**
     * Android finds this by reflection, so it must stay public, static, final and named exactly
     * CREATOR.
     */
    public static final Creator<UserReadDayBean> CREATOR = new Creator<UserReadDayBean>() {
        @Override
        public UserReadDayBean createFromParcel(Parcel p) {
            return new UserReadDayBean(p);
        }

        @Override
        public UserReadDayBean[] newArray(int size) {
            // The returned array holds only nulls. The framework fills it.
            return new UserReadDayBean[size];
        }
    };
    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getLimitQueryOrderDays() {
        return limitQueryOrderDays;
    }

    public void setLimitQueryOrderDays(int limitQueryOrderDays) {
        this.limitQueryOrderDays = limitQueryOrderDays;
    }

    public int getQueryOrderDays() {
        return queryOrderDays;
    }

    public void setQueryOrderDays(int queryOrderDays) {
        this.queryOrderDays = queryOrderDays;
    }

    public int getLimitQueryReportDays() {
        return limitQueryReportDays;
    }

    public void setLimitQueryReportDays(int limitQueryReportDays) {
        this.limitQueryReportDays = limitQueryReportDays;
    }

    public int getQueryReportDays() {
        return queryReportDays;
    }

    public void setQueryReportDays(int queryReportDays) {
        this.queryReportDays = queryReportDays;
    }
}
