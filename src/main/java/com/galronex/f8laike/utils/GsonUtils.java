/*
 * Wraps one static Gson for converting objects to and from JSON, including generic targets and
 * deep copies of lists. A Gson instance can serve several threads at once, so all callers share
 * it.
 */
package com.galronex.f8laike.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON through one shared Gson. Parse failures throw Gson's JsonParseException (JsonSyntaxException),
 * which callers catch.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * A reflected Type such as one from TypeToken keeps generic arguments, so a List target gets
     * its element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** A copy of the list whose elements are new objects (a JSON round trip). */
    public static <T> List<T> deepCopyList(List<T> list, Class<T> elementType) {
        if (list == null) {
            return null;
        }
        // The parameterized List<elementType> tells Gson what to build; with raw List.class the
        // elements would come back as LinkedTreeMap, not T.
        Type type = TypeToken.getParameterized(List.class, elementType).getType();
        // Only fields Gson serializes survive the round trip, so transient fields are reset to
        // their defaults in the copy.
        return GSON.fromJson(GSON.toJson(list), type);
    }
}
