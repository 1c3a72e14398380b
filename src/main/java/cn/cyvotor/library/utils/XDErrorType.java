/*
 * Groups integer error codes 1001 to 1003 for no-response, network and server failures; CLASS
 * retention keeps the annotation out of runtime reflection.
 */
package cn.cyvotor.library.utils;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.CLASS)
public @interface XDErrorType {
    /**
     * 无响应错误
     */
    int NO_RESPONSE = 1001;
    /**
     * 网络错误
     */
    int INTERNET_ERROR = 1002;
    /**
     * 服务器错误
     */
    int SERVICE_ERROR = 1003;

}
