/*
 * An unchecked exception pairing the message with a numeric business code and a free-form payload;
 * the Gson converter supplies its details string as that payload.
 */
package cn.cyvotor.library.net;

/**
 * 服务器在正常应答(HTTP 2xx)里报告的业务错误，由 CustomeGsonFactory 的应答转换器抛出。
 */
public class XDAPIError extends RuntimeException {

    private final int code;
    private final Object data;

    public XDAPIError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
