/*
 * Carries one page of shopping-care task rows together with two counts. It is a plain data holder
 * with no logic. Callers fill it through the setters and read it back through the getters. The
 * outer class is not Serializable, but its nested EntitiesBean is, so single rows can be
 * serialized while the whole wrapper cannot. The counts and the row list are set independently,
 * and nothing here keeps them consistent with each other.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物关怀列表
 */
public class TaskGwghListBean {

    /**
     * Set only through setTotalCount, so nothing here ties it to entities.size(). It stays 0 until
     * a value is assigned.
     */
    private int totalCount;

    /**
     * Kept separately from totalCount with no relation enforced between them. For example, a total
     * of 4 alongside 2 members is accepted as is.
     */
    private int memberCount;

    /**
     * Null until setEntities is called, so callers must null-check before iterating. The setter
     * keeps the very list it is given, so later changes to that list show through getEntities.
     */
    private List<EntitiesBean> entities;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * The only Serializable type in this file. It declares no serialVersionUID, so the runtime
     * derives one from the class shape, and adding, removing or retyping a field changes it. Data
     * written before such a change will then fail to deserialize.
     */
    public static class EntitiesBean implements Serializable {

        /**
         * The only int among the row's flags. It reads 0 when no value was assigned, so a missing
         * value and an explicit 0 look the same.
         */
        private int isExpire;
        private String birthday;
        private String headImgUrl; // 成员头像
        private String goodsName; // 商品名称
        private String payTime; // 付款时间
        private String taskId; // taskid
        private String taskTypeCode; // 任务类型
        private String status; // 状态
        /**
         * Both this count and the total below are Strings, so any arithmetic on them needs parsing
         * first. Parsing can fail on blank or non-numeric text.
         */
        private String skuCount; // 件数
        private String realGoodsAmount; // 总计
        private String memebershipName; // 成员姓名
        private String memebershipCode;
        private String storeGuideName; // 导购名称
        private String storeName; // 门店名称
        private String lastExecDate; // 最后执行时间
        private String dayNum; // 任务有效期
        /**
         * The four contact and coupon flags here are Strings, while TaskMemberList's row holds the
         * same flags as ints. Code handling both row types must compare them differently.
         */
        private String isWeiXin; // 是否存在微信
        private String isShortmessage; // 是否存在短信
        private String isTelephone; // 是否存在电话
        private String isCoupon; // 是否存在优惠券
        private String mobile;
        private String commiAmount;//提成金额
        private String spendNum;//消费次数
        private String day;//唤醒提醒
        /**
         * Held apart from spendNum although both carry the same label. No code here copies one
         * into the other or checks that they agree.
         */
        private String count;//消费次数
        private String spendAmount;//消费金额
        private String reciveData;//领取日期
        private String expireCount;//过期商品

        /**
         * Selection state kept alongside the data. It defaults to false and is changed only
         * through setCheck.
         */
        private boolean isCheck;//判断默认选中状态

        public String getExpireCount() {
            return expireCount;
        }

        public void setExpireCount(String expireCount) {
            this.expireCount = expireCount;
        }

        public String getReciveData() {
            return reciveData;
        }

        public void setReciveData(String reciveData) {
            this.reciveData = reciveData;
        }

        public String getCommiAmount() {
            return commiAmount;
        }

        public void setCommiAmount(String commiAmount) {
            this.commiAmount = commiAmount;
        }

        public String getSpendNum() {
            return spendNum;
        }

        public void setSpendNum(String spendNum) {
            this.spendNum = spendNum;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getSpendAmount() {
            return spendAmount;
        }

        public void setSpendAmount(String spendAmount) {
            this.spendAmount = spendAmount;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * Under JavaBeans naming, this isCheck/setCheck pair exposes a boolean property called
         * "check", not "isCheck". Any property-name-based mapping must use that name.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskTypeCode() {
            return taskTypeCode;
        }

        public void setTaskTypeCode(String taskTypeCode) {
            this.taskTypeCode = taskTypeCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(String skuCount) {
            this.skuCount = skuCount;
        }

        public String getRealGoodsAmount() {
            return realGoodsAmount;
        }

        public void setRealGoodsAmount(String realGoodsAmount) {
            this.realGoodsAmount = realGoodsAmount;
        }

        public String getMemebershipName() {
            return memebershipName;
        }

        public void setMemebershipName(String memebershipName) {
            this.memebershipName = memebershipName;
        }

        public String getMemebershipCode() {
            return memebershipCode;
        }

        public void setMemebershipCode(String memebershipCode) {
            this.memebershipCode = memebershipCode;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStoreGuideName() {
            return storeGuideName;
        }

        public void setStoreGuideName(String storeGuideName) {
            this.storeGuideName = storeGuideName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getLastExecDate() {
            return lastExecDate;
        }

        public void setLastExecDate(String lastExecDate) {
            this.lastExecDate = lastExecDate;
        }

        public String getDayNum() {
            return dayNum;
        }

        public void setDayNum(String dayNum) {
            this.dayNum = dayNum;
        }

        public String getIsWeiXin() {
            return isWeiXin;
        }

        public void setIsWeiXin(String isWeiXin) {
            this.isWeiXin = isWeiXin;
        }

        public String getIsShortmessage() {
            return isShortmessage;
        }

        public void setIsShortmessage(String isShortmessage) {
            this.isShortmessage = isShortmessage;
        }

        public String getIsTelephone() {
            return isTelephone;
        }

        public void setIsTelephone(String isTelephone) {
            this.isTelephone = isTelephone;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(String isCoupon) {
            this.isCoupon = isCoupon;
        }

        public String getHeadImgUrl()
        {
            return headImgUrl;
        }
        public void setHeadImgUrl(String headImgUrl)
        {
            this.headImgUrl = headImgUrl;
        }

        /**
         * Returns the raw int as stored. Nothing converts it to a boolean, so any value other than
         * 0 or 1 passes through unchanged.
         */
        public int getIsExpire()
        {
            return isExpire;
        }
        public void setIsExpire(int isExpire)
        {
            this.isExpire = isExpire;
        }
    }
}
