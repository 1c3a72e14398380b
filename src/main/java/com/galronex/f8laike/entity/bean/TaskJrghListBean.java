/*
 * Holds one holiday-care entry as six plain Strings, with getters and setters and no logic. The
 * date and the validity period are stored as text, and nothing here parses or checks them. Every
 * field stays null until it is set.
 */
package com.galronex.f8laike.entity.bean;

public class TaskJrghListBean {
    private String holidayName; //节日名称
    private String holidayGuid; //节日guid
    private String holidayDate; //节日日期
    private String memo;        //关怀内容
    /**
     * Plain text like the date above. Any numeric or date handling must parse it in the caller.
     */
    private String dayNum;      //任务有效期
    private String image;      //节日图片地址

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public String getHolidayGuid() {
        return holidayGuid;
    }

    public void setHolidayGuid(String holidayGuid) {
        this.holidayGuid = holidayGuid;
    }

    public String getHolidayDate() {
        return holidayDate;
    }

    public void setHolidayDate(String holidayDate) {
        this.holidayDate = holidayDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
