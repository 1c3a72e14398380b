/*
 * Turns an RxJava Observer into onSuccess, onFailure and onFinish callbacks for API calls. onNext
 * checks Map results for status 0 with message "401" and logs the user out instead of delivering
 * them; any other value goes to onSuccess. onError sorts the throwable into HTTP, unknown-host,
 * XDAPIError and other cases, picks a code and message for onFailure, then always calls onFinish.
 * onComplete also calls onFinish, so onFinish runs on either terminal path. exitApp is shared by
 * both paths: it clears stored preferences and restarts at LoginActivity.
 */
package com.galronex.f8laike.retrofit;

import android.content.Intent;
import android.text.TextUtils;

import cn.cyvotor.library.net.XDAPIError;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.LoginActivity;

import io.reactivex.Observer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.HttpException;

public abstract class ApiCallback<M> implements Observer<M> {

    public abstract void onSuccess(M model);
    /**
     * errorCode is 1002 for every failure except an XDAPIError, where it is that error's own code
     * and data is its data; otherwise data is an empty string.
     */
    public abstract void onFailure(int errorCode, String msg, Object data);
    public abstract void onFinish();

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // httpCode stays 0 for non-HTTP errors, and the default message is what unknown-host and
        // other throwables pass to onFailure.
        int httpCode = 0;
        String errorMsg = "异常";
        if(e instanceof HttpException){
            HttpException httpException = (HttpException) e;
            httpCode = httpException.code();
            errorMsg = httpException.getMessage();
            // For 502 and 404 the HttpException's own message is kept unchanged.
            if(httpCode == 502 || httpCode == 404){
            }else if(httpCode == 403){
                try {
                    // For 403 the error body is read as text and its message extracted. A read
                    // failure is swallowed and leaves the HttpException message in place, while a
                    // parse failure yields "解析失败".
                    InputStream is = httpException.response().errorBody().byteStream();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                    errorMsg = getMessage(sb.toString());
                    LogUtils.i(errorMsg);
                }catch (Exception ex){}
            }else if(httpCode == 401){
                LogUtils.e("账户密码错误");
                ToastUtils.showShort("账户密码错误");
                // After logging out, control still falls through to the toast and onFailure below.
                exitApp();
            }

            // Messages containing either card-in-use phrase skip the toast, but onFailure still
            // receives them.
            if(!TextUtils.isEmpty(errorMsg) && !errorMsg.contains("该VIP卡代码被占用") && !errorMsg.contains("卡号已被使用")){
                ToastUtils.showLong(errorMsg);
            }
            onFailure(1002,errorMsg,"");
        }else if(e instanceof UnknownHostException){
            onFailure(1002,errorMsg,"");
        }else if(e instanceof XDAPIError){
            XDAPIError apiError = (XDAPIError) e;
            // Code 100 skips onFailure entirely, so only onFinish runs for it.
            if(apiError.getCode() != 100){
                errorMsg = e.getMessage();
                if("401".equals(errorMsg)){
                    errorMsg = "密码已修改,请重新登录";
                }
                onFailure(apiError.getCode(),errorMsg,apiError.getData());
            }
        }else {
            onFailure(1002,errorMsg,"");
        }
        onFinish();
    }

    /**
     * Reads error.message when an "error" object exists, otherwise the top-level message; e.g.
     * {"error":{"message":"x"}} gives "x" and {"message":"y"} gives "y". Input that is not a JSON
     * object returns "解析失败".
     */
    public String getMessage(String json) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(json);
            String errorMsg;
            if (jsonObject.containsKey("error")) {
                JSONObject jsonObjectError = jsonObject.getJSONObject("error");
                errorMsg = jsonObjectError.getString("message");
            } else {
                errorMsg = jsonObject.getString("message");
            }
            return errorMsg;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "解析失败";
        }
    }
    private void exitApp() {

        // The phone is read first because it names the per-user store cleared next, before the
        // shared stores and the default store.
        String phone = UserManager.getUserPhone();
        SPUtils.getInstance(phone).clear();
        SPUtils.getInstance("NEW_VERSION").clear();
        SPUtils.getInstance("PWD").clear();
        CommonUtils.clearSet("home_list");
        CommonUtils.clearSet(Constants.USER_INFO);
        CommonUtils.clearSet(Constants.SY_USER_INFO);
        SPUtils.getInstance().clear();

        WaterMarkManager.LIST.clear();

        // Lifecycle callbacks are unregistered before the restart. NEW_TASK is required because
        // the start comes from the application context, and CLEAR_TASK drops the existing back
        // stack.
        BaseApplication.mInstance.unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
        Intent i = new Intent(BaseApplication.mInstance, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.mInstance.startActivity(i);
    }

    @Override
    public void onNext(M value) {
        // 先检查是否为401错误
        if (value instanceof java.util.Map) {
            java.util.Map<String, Object> errorResponse = (java.util.Map<String, Object>) value;
            Object statusObj = errorResponse.get("status");
            Object messageObj = errorResponse.get("message");
            
            int status = 0;
            // A numeric status is used directly and a string such as "0" is parsed; a missing or
            // unparseable status becomes 0. A map with no status but message "401" therefore also
            // logs out.
            if (statusObj instanceof Number) {
                status = ((Number) statusObj).intValue();
            } else if (statusObj != null) {
                try {
                    status = Integer.parseInt(statusObj.toString());
                } catch (NumberFormatException e) {
                    status = 0;
                }
            }
            String message = messageObj != null ? messageObj.toString() : "";
            
            // 判断status=0且message=401
            if (status == 0 && "401".equals(message)) {
                LogUtils.e("账号在其它地方有登录");
                exitApp();
                // onSuccess is skipped here, but onComplete still follows and calls onFinish.
                return;
            }
        }
        
        onSuccess(value);
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
