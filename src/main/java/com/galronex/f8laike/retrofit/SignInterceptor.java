/*
 * Adds common form fields to outgoing multipart POST requests before they reach the network.
 * intercept reads the logged-in user from UserManager and a saved password from the PWD preference
 * file. It writes these as form parts into a fresh multipart builder, copies the caller's own
 * parts after them, and puts the rebuilt body into a copy of the request. Every other request goes
 * to chain.proceed untouched. SystemRetrofitManager installs it on the shared OkHttp client, so
 * every service call passes through it.
 */
package com.galronex.f8laike.retrofit;

import android.text.TextUtils;

import cn.cyvotor.library.utils.XDUtils;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.utils.AndroidID;
import com.galronex.f8laike.utils.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    //post请求
    private final static String METHOD_POST = "POST";
    //get请求
    private final static String METHOD_GET = "GET";
    private static final String HEADER_KEY_USER_AGENT = "User-Agent";
    private static final String IP = "192.168.0.1";

    private static final String DEVICE_ID = AndroidID.obtainDeviceId(BaseApplication.mInstance);

    private static final String CURRENT_VERSION_NAME = XDUtils.getVersion(BaseApplication.mInstance);
    private static final Integer DEVICE_TYPE = 1;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        //通过method的字符来判断相应的请求
        String method = request.method();

        // Only POST requests whose body is a MultipartBody are rewritten. A GET, or a POST with a
        // JSON or form-encoded body, skips the block and is sent exactly as built.
        if (!METHOD_GET.equals(method) && METHOD_POST.equals(method) && body instanceof MultipartBody) {
            // 创建一个新的MultipartBody.Builder对象
            MultipartBody multipartBody = (MultipartBody) body;
            // The new builder is always FORM type, and the common fields go in before the original
            // parts. So if a caller already sent a part named source, the request carries two such
            // parts, with the interceptor's value first.
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            bodyBuilder.addFormDataPart("source", null, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "Android"));


            // With no stored user, only source and, when present, login_password are added ahead
            // of the caller's parts.
            UserInfoEntity userInfoEntityResponse = UserManager.getUserInfo();


            if (userInfoEntityResponse != null) {
                bodyBuilder.addFormDataPart("VerNo", null, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "v2.56.0"));
                UserInfoEntity.EntityDTO loginEntity = userInfoEntityResponse.getEntity();
                // staffCode stays empty when the entity is null, which makes the later staffcode
                // check leave that part out.
                String staffCode = "";
                if (loginEntity != null) {
                    staffCode = loginEntity.getStaffCode();
                    String mobile = loginEntity.getMobile();
                    String accountCode = loginEntity.getAccountCode();
                    RequestBody mobilebody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mobile);
                    RequestBody accountbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), accountCode);
                    // The usercode field is filled from the mobile number, not from a code value.
                    bodyBuilder.addFormDataPart("usercode", null, mobilebody);
                    bodyBuilder.addFormDataPart("accountcode", null, accountbody);

                    //客户的登录账号
                    String userName = loginEntity.getUserName();
                    String login_username = "";
                    // A blank user name is still sent, as an empty login_username part, instead of
                    // being left out.
                    if (!TextUtils.isEmpty(userName)) {
                        login_username = userName;
                    }
                    bodyBuilder.addFormDataPart("login_username", null, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), login_username));

                    //客户的ID
                    String customerId = loginEntity.getCustomerId();
                    bodyBuilder.addFormDataPart("customercode", null, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), customerId));


                }

                if (!TextUtils.isEmpty(staffCode)) {
                    RequestBody staffcodebody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), staffCode);
                    bodyBuilder.addFormDataPart("staffcode", null, staffcodebody);
                }
            }


            //客户密码

            String password = SPUtils.getInstance("PWD").getString("PWD");
            // The password is read on every call, so a value saved or cleared in the PWD store
            // affects the very next multipart request.
            if (!TextUtils.isEmpty(password)) {
                bodyBuilder.addFormDataPart("login_password", null, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), password));
            }
            // 将原始的MultipartBody中的所有部分添加到新的MultipartBody.Builder中
            for (int i = 0; i < multipartBody.size(); i++) {
                // Original parts keep their own headers and relative order; they simply follow the
                // added fields.
                bodyBuilder.addPart(multipartBody.part(i));
            }

            // 用新的MultipartBody替换原始请求中的MultipartBody
            request = request.newBuilder()
                    .method(request.method(), bodyBuilder.build())
                    .build();

        }

        // request is now either the untouched original or the copy carrying the rebuilt body with
        // the same method.
        return chain.proceed(request);
    }
}
