/*
 * Keeps the logged-in user's data and several shop settings in the default SPUtils preference
 * store, mostly as Gson JSON strings. Two user records coexist: the main login record under
 * USER_INFO, read through getUserInfo, and a second record under SY_USER_INFO, read through
 * getSYUserInfo. The field getters parse the stored JSON again on every call and fall back to "",
 * 0 or -1 when a record or its nested object is missing. Saving the main record as an object also
 * sets the IS_AUTHORIZE flag and calls RetrofitManager.reset. The remaining keys hold price
 * settings, business hours, the ticket permission and the shop configuration.
 */
package com.galronex.f8laike.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UserManager {

    /**
     * Sets IS_AUTHORIZE to true when DateUtils accepts the organization's creation time truncated
     * to a day, or when the customer id is one of the five listed; otherwise sets it to false. The
     * flag is written before RetrofitManager.reset() runs.
     */
    public static void saveUserInfo(UserInfoEntity info) {
        //根据存入用户信息，增加读取逻辑
        String customerId = info.getEntity().getCustomerId();
        //SXXKJC,CQWR,CDXRDH,E3POS,XWKJ这些用户走新地址
        if(DateUtils.isAfter20260101(DateUtils.truncateToDate(info.getEntity().getOrgCreateTime()))
                || "SXXKJC".equals(customerId)
                || "CQWR".equals(customerId)
                || "CDXRDH".equals(customerId)
                || "E3POS".equals(customerId)
                || "XWKJ".equals(customerId)){
            LogUtils.e("改请求地址,走新授权平台");
            SPUtils.getInstance().put("IS_AUTHORIZE",true);
        }else {
            SPUtils.getInstance().put("IS_AUTHORIZE",false);
        }
        RetrofitManager.reset();
        // The old entry is removed before the new JSON is written. Passing true to put commits
        // synchronously, so the record is on disk when this method returns.
        SPUtils.getInstance().remove(Constants.USER_INFO);
        try {
            Gson gson = new Gson();
            String json = gson.toJson(info);
            SPUtils.getInstance().put(Constants.USER_INFO, json, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the second user record as JSON, replacing any earlier one under the same key.
     */
    public static void saveSYUserInfo(SYUserInfoEntity.DataBeanX info) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(info);
            SPUtils.getInstance().put(Constants.SY_USER_INFO, json, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static SYUserInfoEntity.DataBeanX getSYUserInfo() {
        String json = SPUtils.getInstance().getString(Constants.SY_USER_INFO, "");
        SYUserInfoEntity.DataBeanX info = null;
        try {
            Gson gson = new Gson();
            // Gson returns null for the empty string stored when nothing was saved; malformed JSON
            // is printed and also yields null.
            info = gson.fromJson(json, SYUserInfoEntity.DataBeanX.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public static int getMoneyEnd(){
        // Each getSYUserInfo call re-reads and re-parses the preference, so this check and the
        // return parse it up to three times.
        if (getSYUserInfo() != null && getSYUserInfo().getZdkzb()!=null){
            // The value from getMoney_end is stored as text and parsed here. A value that is not a
            // plain integer throws NumberFormatException to the caller.
            return Integer.parseInt(getSYUserInfo().getZdkzb().getMoney_end());
        }else {
            return 0;
        }
    }
    public static int getMoneyEndPos(){
        if (getSYUserInfo() != null && getSYUserInfo().getZdkzb()!=null){
            // Same parsing rule as getMoneyEnd, applied to getMoney_end_pos.
            return Integer.parseInt(getSYUserInfo().getZdkzb().getMoney_end_pos());
        }else {
            return 0;
        }
    }
    public static String getSYUserShopCode(){
        if (getSYUserInfo() != null && getSYUserInfo().getData()!=null){
            return getSYUserInfo().getData().getKhdm();
        }else {
            return "";
        }
    }
    public static String getSYUserShopName(){
        if (getSYUserInfo() != null && getSYUserInfo().getData()!=null){
            return getSYUserInfo().getData().getKhmc();
        }else {
            return "";
        }
    }
    public static int getErpType(){
        if (getUserInfo() != null && getUserInfo().getEntity()!=null){
            return getUserInfo().getEntity().getErpType();
        }else {
            return -1;
        }
    }

    public static String getSYUserDydm(){
        if (getSYUserInfo() != null && getSYUserInfo().getData()!=null){
            return getSYUserInfo().getData().getDydm();
        }else {
            return "";
        }
    }
    public static String getSYUserDymc(){
        if (getSYUserInfo() != null && getSYUserInfo().getData()!=null){
            return getSYUserInfo().getData().getDymc();
        }else {
            return "";
        }
    }
    public static String getSYUserDyxzdm(){
        if (getSYUserInfo() != null && getSYUserInfo().getData()!=null){
            return getSYUserInfo().getData().getDyxzdm();
        }else {
            return "";
        }
    }
    public static String getSYUserCode(){
        if (getSYUserInfo() != null && getSYUserInfo().getData()!=null){
            return getSYUserInfo().getData().getUser_code();
        }else {
            return "";
        }
    }
    public static String getSYUserName(){
        if (getSYUserInfo() != null && getSYUserInfo().getData()!=null){
            return getSYUserInfo().getData().getUser_name();
        }else {
            return "";
        }
    }
    //获取ERP用户ID
    public static String getERPUserid(){
        if (getUserInfo() != null ){
            if (getUserInfo().getEntity()!=null){
                return getUserInfo().getEntity().getErpSystemAccount();
            }
        }
        return "";
    }
    public static String getERPAccount(){
        if (getUserInfo() != null ){
            if (getUserInfo().getEntity()!=null){
                return getUserInfo().getEntity().getErpSystemAccount();
            }
        }
        return "";
    }

    /**
     * Stores an already serialized string as the main record, without the IS_AUTHORIZE and reset
     * steps of the object overload.
     */
    public static void saveUserInfo(String info) {
        try {
            SPUtils.getInstance().put(Constants.USER_INFO, info, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UserInfoEntity getUserInfo() {
        String json = SPUtils.getInstance().getString(Constants.USER_INFO, "");
        UserInfoEntity info = null;
        try {
            Gson gson = new Gson();
            info = gson.fromJson(json, UserInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public static String getUserName(){
        // Lookup order: the second record's user name, then the main entity's userName, then
        // nickName, and finally mobile, which is returned even if null or empty.
        if (getSYUserName() != null && getSYUserName().length()>0){
            return getSYUserName();
        }else {
            UserInfoEntity userInfo = getUserInfo();
            // Returns "" only when no main record or entity exists; by this point the second
            // record's name has already proved empty.
            if (userInfo == null || userInfo.getEntity() == null) return "";
            String userName = userInfo.getEntity().getUserName();
            if (userName != null && userName.length() > 0) return userName;
            else {
                userName = getUserInfo().getEntity().getNickName();
                if (userName != null && userName.length() > 0) return userName;
                else {
                    userName = getUserInfo().getEntity().getMobile();
                    return userName;
                }
            }
        }
    }

    //返回自定单人
    public static String getZdrName() {
        // Prefers the main entity's own userName. When that is empty, or the record or entity is
        // missing, getUserName is used, which tries the second record first.
        UserInfoEntity userInfo = getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                String userName = entity.getUserName();
                if (TextUtils.isEmpty(userName)) return getUserName();//用户真实名字为空的情况
                else return userName;
            } else {
                return getUserName();
            }
        } else {
            return getUserName();
        }
    }

    public static String getUserToken() {
        UserInfoEntity userInfo = getUserInfo();
        if (userInfo == null || userInfo.getEntity() == null) return "";
        // Formats the stored token with the Bearer prefix used in HTTP Authorization headers.
        // Returns "" when there is no record or entity.
        return "Bearer " + userInfo.getEntity().getToken();
    }


    public static String getUserxTenantId() {
        UserInfoEntity userInfo = getUserInfo();
        if (userInfo == null) return "";
        return userInfo.getEntity().getCustomerId();
    }

    public static String getUserAvatarUrl() {
        UserInfoEntity userInfo = getUserInfo();
        if (userInfo == null) return null;
        return null;
    }

    public static String getUserPhone() {
        UserInfoEntity userInfo = getUserInfo();
        if (userInfo == null) return "";
        return userInfo.getEntity().getMobile();
    }

    public static boolean isLogin() {
        // Logged in means the USER_INFO JSON parses to an object; an empty or malformed value
        // reads as logged out.
        return getUserInfo() != null;
    }

    public static void clearLoginInfo() {
        // Only the main record is removed; the second record, price settings and shop config stay
        // stored.
        SPUtils.getInstance().remove(Constants.USER_INFO);
    }

    public static void saveFormPrice(FormPriceEntity priceEntity) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(priceEntity);
            SPUtils.getInstance().put(Constants.FORM_PRICE, json, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FormPriceEntity getPriceInfo() {
        String json = SPUtils.getInstance().getString(Constants.FORM_PRICE, "");
        FormPriceEntity info = null;
        try {
            Gson gson = new Gson();
            info = gson.fromJson(json, FormPriceEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public static void saveGoodCenterPrice(List<DisplayNameEntity> list) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            SPUtils.getInstance().put(Constants.GOOD_CENTER_PRICE, json, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<DisplayNameEntity> getGoodCenterPrice() {
        List<DisplayNameEntity> list = new ArrayList<>();
        String json = SPUtils.getInstance().getString(Constants.GOOD_CENTER_PRICE, "");
        try {
            Gson gson = new Gson();
            // When nothing is stored, Gson returns null for the empty string, replacing the empty
            // list created above, so null is returned. Only a parse exception keeps that empty
            // list.
            list = gson.fromJson(json, new TypeToken<List<DisplayNameEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    //保存营业时间
    public static void saveCasherTime(String time) {
        try {
            SPUtils.getInstance().put(Constants.CASH_TIME, time, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //获取营业时间
    public static String getCasherTime() {
        return SPUtils.getInstance().getString(Constants.CASH_TIME, "");
    }
    //保存是否营业
    public static void saveCashing(boolean value) {
        try {
            SPUtils.getInstance().put(Constants.IN_CASH, value, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //保存是否有开小票权限
    public static void saveTicketPermission(boolean value) {
        try {
            SPUtils.getInstance().put(Constants.TICKET_PERMISSION, value, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * False until saveTicketPermission has stored a value.
     */
    public static boolean isPermission() {return SPUtils.getInstance().getBoolean(Constants.TICKET_PERMISSION,false);}


    public static boolean isCashing(){
        return SPUtils.getInstance().getBoolean(Constants.IN_CASH,false);
    }
    public static void saveConfig(JSONObject jsonObject) {
        String json=jsonObject.toJSONString();
        boolean cashing=true;
        // A finished value of 1 marks the shop as not open. fastjson's getIntValue gives 0 for a
        // missing key, so a config without finished counts as open.
        if (jsonObject.getIntValue("finished")==1){
            cashing=false;
        }
        String cashierTime = jsonObject.getString("cashierTime");
        try {
            LogUtils.i("添加营业时间");
            // These three puts use the asynchronous apply form, unlike the save methods above that
            // commit. IN_CASH and CASH_TIME are the same keys that saveCashing and saveCasherTime
            // write.
            SPUtils.getInstance().put(Constants.SHOP_CONFIG, json);
            SPUtils.getInstance().put(Constants.IN_CASH, cashing);
            SPUtils.getInstance().put(Constants.CASH_TIME, cashierTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static  String getConfig(){
        return SPUtils.getInstance().getString(Constants.SHOP_CONFIG,"");
    }
}
