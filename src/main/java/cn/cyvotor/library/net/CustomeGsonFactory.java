/*
 * Plugs into Retrofit as a Gson-based converter factory: outgoing objects are written as UTF-8
 * JSON request bodies, and incoming bodies are first parsed into a JSON tree. When the tree is an
 * object, checkError inspects it and throws XDAPIError for an error payload; otherwise the tree
 * goes to the adapter for the declared type. Each adapter is looked up once, when Retrofit asks
 * for the converter, not on every response.
 */
package cn.cyvotor.library.net;

import cn.cyvotor.library.utils.XDErrorType;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器。应答体是 JSON 对象且带有 "error" 对象，或 "success" 为 false 时，
 * 不转换为目标类型，而是抛出 XDAPIError(code, message, details)。
 * 其余应答(包括 status/code 表示失败的应答)照常转换，由调用方自行判断。
 */
public final class CustomeGsonFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private CustomeGsonFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomeGsonFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new CustomeGsonFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                JsonElement json;
                try {
                    // The whole body is read as a string before parsing, and the finally block
                    // closes it even when reading or parsing throws.
                    json = JsonParser.parseString(value.string());
                } finally {
                    value.close();
                }
                // Arrays, primitives and JSON null skip the error check and go straight to the
                // adapter.
                if (json.isJsonObject()) {
                    checkError(json.getAsJsonObject());
                }
                return adapter.fromJsonTree(json);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                adapter.write(jsonWriter, value);
                // Closing the JsonWriter flushes the encoded text into the buffer, so it must
                // happen before readByteString or the body would be incomplete.
                jsonWriter.close();
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }

    private static void checkError(JsonObject body) {
        JsonElement error = body.get("error");
        JsonElement success = body.get("success");
        // Only a real JSON boolean false counts: "success":"false" or "success":0 leaves failed
        // false.
        boolean failed = success != null && success.isJsonPrimitive()
                && success.getAsJsonPrimitive().isBoolean() && !success.getAsBoolean();
        if (!(error != null && error.isJsonObject()) && !failed) {
            return;
        }
        // Code, message and details come from the error object when present, otherwise from the
        // top-level body; {"success":false,"code":403,"message":"denied"} throws XDAPIError(403,
        // "denied", "").
        JsonObject err = error != null && error.isJsonObject() ? error.getAsJsonObject() : body;
        int code = XDErrorType.SERVICE_ERROR;
        JsonElement codeJson = err.get("code");
        if (codeJson != null && codeJson.isJsonPrimitive()) {
            try {
                // A non-numeric code such as "E01" throws NumberFormatException here and leaves
                // SERVICE_ERROR in place.
                code = codeJson.getAsInt();
            } catch (NumberFormatException ignored) {
            }
        }
        String message = text(err.get("message"));
        // The message falls back from the error object to the body, then to a fixed text, so the
        // exception always carries one.
        if (message == null) message = text(body.get("message"));
        if (message == null) message = "服务器错误";
        String details = text(err.get("details"));
        throw new XDAPIError(code, message, details == null ? "" : details);
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        // Non-primitive values such as nested objects are kept as their JSON text rather than
        // dropped.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
