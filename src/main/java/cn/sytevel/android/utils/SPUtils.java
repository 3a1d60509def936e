/*
 * Reads and writes the app's settings in one private SharedPreferences file, fetched through the
 * application context on every call. Whole maps are stored there as Base64 text of their Java
 * serialization. Writes use apply, so later reads see them at once and they reach disk in the
 * background.
 */
package cn.sytevel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.sytevel.android.CustomApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * The app's stored values, in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp() {
        return CustomApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putStringValue(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBooleanValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from no value.
     */
    public static long getLong(String key) {
        return sp().getLong(key, -1);
    }

    public static void setValue(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * The map stored under key, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static Map<Serializable, Serializable> getMap(String key) {
        String value = sp().getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // A missing key and text that can no longer be read back both give null; a changed or
            // missing class is one cause of the second case.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return (Map<Serializable, Serializable>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void putMap(String key, Map<Serializable, Serializable> map) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(map);
            // Closing flushes the object stream's buffered data into bytes, so toByteArray must
            // come after it or the stored text would be cut off.
            out.close();
            sp().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            LogWritter.LogStr("SPUtils", String.valueOf(e));
        }
    }
}
