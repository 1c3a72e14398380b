/*
 * Logs outgoing requests for debugging without changing them, then passes them on down the chain.
 * For GET it logs the URL with its query. For a multipart body it writes the body into a buffer,
 * splits it on the boundary, and logs each form part's name and content as one JSON object.
 */
package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import timber.log.Timber;

public class JsonLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //打印json所需要的信息
        RequestBody requestBody = request.body();

        if ("GET".equalsIgnoreCase(request.method())){
            // GET请求日志带上地址和参数
            String url = request.url().toString();
            String queryParameters = request.url().query();
            if (queryParameters != null) {
                // The text before "?" is joined with url().query(), which OkHttp returns decoded,
                // so escaped characters appear in readable form.
                Timber.d("GET Request URL: %s?%s", url.split("\\?")[0], queryParameters);
            }else{
                Timber.d("GET Request URL: %s", url);
            }
        }
        if (requestBody instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) requestBody;
            String boundary = multipartBody.boundary();
            Buffer buffer = new Buffer();
            multipartBody.writeTo(buffer);
            String body = buffer.readUtf8();
            JSONObject jsonObject = new JSONObject();
            // A part such as "\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\nabc\r\n"
            // yields key "a" and value "abc", the text between the blank line and the last CRLF.
            // Repeated names keep the last value, and file parts log their raw content.
            String[] parts = body.split("--" + boundary);
            for (String part : parts) {
                if (part.contains("Content-Disposition")) {
                    String key = extractValue(part, "name=\"", "\"");
                    String value = part.substring(part.indexOf("\r\n\r\n") + 4, part.lastIndexOf("\r\n"));
                    jsonObject.put(key, value);
                }
            }
            Timber.i(jsonObject.toJSONString());
        }
        return chain.proceed(request);
    }

    /**
     * Returns the text between the first startMarker and the next endMarker after it; e.g.
     * name="a" with markers name=\" and \" gives a.
     */
    private String extractValue(String str, String startMarker, String endMarker) {
        int startIdx = str.indexOf(startMarker) + startMarker.length();
        int endIdx = str.indexOf(endMarker, startIdx);
        return str.substring(startIdx, endIdx);
    }
}
