/*
 * Carries a page of member task rows plus total and member counts, in the same wrapper shape as
 * TaskGwghListBean. Its rows differ from that class's rows: the four contact and coupon flags are
 * ints and isExpire is a String, and rows add rowindex, memebershipId and isBind. Neither the
 * wrapper nor its rows implement Serializable. Values are only stored and returned, and no field
 * is derived from another.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

/*
    获取会员任务列表
 */
public class TaskMemberList {

    /**
     * totalCount : 4
     * memberCount : 2
     */

    private int totalCount;
    /**
     * The sample in the comment above shows 4 tasks for 2 members. The two counts can differ, and
     * no code here links either one to the size of entities.
     */
    private int memberCount;
    /**
     * Null until setEntities runs. The setter stores the caller's list reference rather than a
     * copy.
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
     * Unlike the row class in TaskGwghListBean, this row is not Serializable. It cannot go through
     * Java serialization without a change here.
     */
    public static class EntitiesBean {
        /**
         * rowindex : 4
         * taskTypeCode : GWGH
         * status : 待执行
         * lastExecDate :
         * dayNum : 18-04-16
         * isWeixin : 1
         * isShortMessage : 0
         * isTelephone : 1
         * isCoupon : 1
         * memebershipCode : 001
         * memebershipName :
         */

        private String headImgUrl; // 成员头像
        /**
         * Kept as a String even though the sample shows a number. Sorting or arithmetic on it
         * needs parsing, and plain string order puts "10" before "4".
         */
        private String rowindex;
        private String taskId; // taskid
        private String taskTypeCode; // 任务类型
        private String status; // 状态
        private String storeGuideName; // 导购名称
        private String storeName; // 门店名称
        private String lastExecDate; // 最后执行时间
        /**
         * Stored as text exactly as received. Nothing here turns it into a date or a day count.
         */
        private String dayNum; // 任务有效期
        /**
         * These flags are ints, as the sample's 1 and 0 show. Any flag left unset reads 0, which
         * is indistinguishable from an explicit 0.
         */
        private int isWeixin; // 是否存在微信
        private int isShortMessage; // 是否存在短信
        private int isTelephone; // 是否存在电话
        private int isCoupon; // 是否存在优惠券
        private String memebershipCode;
        private String memebershipId;
        /**
         * A String here, but an int in TaskGwghListBean's row. Code that moves values between the
         * two row types must convert.
         */
        private String isExpire; // 是否过期
        private String memebershipName; // 成员名称
        private String mobile; // 会员电话
        private String spendNum; // 消费次数
        private String commiAmount; // 提成金额
        private String reciveData; // 领取日期

        /**
         * Defaults to false. Through the isCheck/setCheck pair it maps to a JavaBeans property
         * named "check".
         */
        private boolean isCheck;//判断默认选中状态

        /**
         * An int with no label. It reads 0 until setIsBind assigns something else.
         */
        private int isBind;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getIsBind() {
            return isBind;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public String getRowindex() {
            return rowindex;
        }

        public void setRowindex(String rowindex) {
            this.rowindex = rowindex;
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

        public int getIsWeixin() {
            return isWeixin;
        }

        public void setIsWeixin(int isWeixin) {
            this.isWeixin = isWeixin;
        }

        public int getIsShortMessage() {
            return isShortMessage;
        }

        public void setIsShortMessage(int isShortMessage) {
            this.isShortMessage = isShortMessage;
        }

        public int getIsTelephone() {
            return isTelephone;
        }

        public void setIsTelephone(int isTelephone) {
            this.isTelephone = isTelephone;
        }

        public int getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(int isCoupon) {
            this.isCoupon = isCoupon;
        }

        public String getMemebershipCode() {
            return memebershipCode;
        }

        public void setMemebershipCode(String memebershipCode) {
            this.memebershipCode = memebershipCode;
        }

        public String getMemebershipId() {
            return memebershipId;
        }

        public void setMemebershipId(String memebershipId) {
            this.memebershipId = memebershipId;
        }

        public String getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getMobile() {
            return mobile;

        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getReciveData() {
            return reciveData;
        }

        public void setReciveData(String reciveData) {
            this.reciveData = reciveData;
        }

        public String getMemebershipName() {
            return memebershipName;
        }

        public void setMemebershipName(String memebershipName) {
            this.memebershipName = memebershipName;
        }
    }
}
