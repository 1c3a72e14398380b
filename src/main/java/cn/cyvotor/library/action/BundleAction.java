/*
 * Reads typed values from whatever Bundle the implementer returns from getBundle, so one method is
 * enough to gain every getter. Each getter fetches the bundle once and returns the given default
 * (primitives) or null (objects) when there is none. Otherwise it forwards the key to the matching
 * Bundle method.
 */
package cn.cyvotor.library.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleAction {

    /**
     * May return null; every default method below checks for that before touching the bundle.
     */
    Bundle getBundle();

    /**
     * @param key
     * @return default is 0
     */
    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int def) {
        Bundle bundle = getBundle();
        // A missing bundle and a missing key both yield def, so callers cannot tell the two apart.
        if (bundle == null) return def;
        return bundle.getInt(key, def);
    }

    /**
     * @param key
     * @return default is 0
     */
    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * def is an int that widens to long when passed on, so a default outside the int range cannot
     * be given; getFloat and getDouble take an int default the same way.
     */
    default long getLong(String key, int def) {
        Bundle bundle = getBundle();
        if (bundle == null) return def;
        return bundle.getLong(key, def);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default float getFloat(String key, int def) {
        Bundle bundle = getBundle();
        if (bundle == null) return def;
        return bundle.getFloat(key, def);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int def) {
        Bundle bundle = getBundle();
        if (bundle == null) return def;
        return bundle.getDouble(key, def);
    }

    /**
     * default is false
     *
     * @param key
     * @return
     */
    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean def) {
        Bundle bundle = getBundle();
        if (bundle == null) return def;
        return bundle.getBoolean(key, def);
    }

    default String getString(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) return null;
        // Null comes back both when the bundle is absent and when the key holds no string.
        return bundle.getString(key);
    }

    default <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) return null;
        return bundle.getParcelable(key);
    }

    default <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) return null;
        // The cast to S is unchecked, so a value of another type fails only where the caller
        // stores the result.
        return (S) bundle.getSerializable(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) return null;
        return bundle.getStringArrayList(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) return null;
        return bundle.getIntegerArrayList(key);
    }

}
