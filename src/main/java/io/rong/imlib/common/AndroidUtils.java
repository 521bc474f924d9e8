/*
 * Reads values from the app's own resources by resource name at runtime, for bool, integer and
 * string types. Each method first resolves the name to an identifier in the context's package,
 * then reads the value, and returns the caller's default if the name is not found or the lookup
 * throws.
 */
package io.rong.imlib.common;

import android.content.Context;

import io.rong.common.RLog;

/**
 * Android 框架方法的工具类
 */
public class AndroidUtils {

    public final static String TAG = "AndroidUtils";

    /**
     * 根据 res 资源的name 获取 bool 值
     */
    public static Boolean getBooleanByName(String name, boolean def, Context context) {
        try {
            int id = context.getResources().getIdentifier(name, "bool", context.getPackageName());
            // getIdentifier returns 0 when no resource has this name and type, so that case
            // returns def.
            if (id > 0) {
                return context.getResources().getBoolean(id);
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so callers always get a value.
            RLog.e(TAG, "getBooleanByName", e);
        }
        return def;
    }

    /**
     * 根据 res 资源的name 获取 int 值
     */
    public static Integer getIntValueByName(String name, int def, Context context) {
        try {
            int id = context.getResources().getIdentifier(name, "integer", context.getPackageName());
            if (id > 0) {
                return context.getResources().getInteger(id);
            }
        } catch (Exception e) {
            RLog.e(TAG, "getIntValueByName", e);
        }
        return def;
    }

    /**
     * def is returned unchanged, so a null default yields null.
     */
    public static String getStringValueByName(String name, String def, Context context) {
        try {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (id > 0) {
                return context.getResources().getString(id);
            }
        } catch (Exception e) {
            RLog.e(TAG, "getStringValueByName", e);
        }
        return def;
    }

}
