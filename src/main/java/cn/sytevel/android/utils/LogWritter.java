/*
 * Logs a message under its tag at info level, and does nothing at all when Config.DEBUG is false.
 */
package cn.sytevel.android.utils;

import android.util.Log;

import cn.sytevel.android.config.Config;

/**
 * Writes to the log while Config.DEBUG is on.
 */
public class LogWritter {

    public static void LogStr(String tag, String msg) {
        if (Config.DEBUG) {
            Log.i(tag, msg);
        }
    }
}
