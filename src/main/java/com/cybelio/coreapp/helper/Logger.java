/*
 * Static logging wrapper that passes messages to android.util.Log only while a debug flag is set.
 * Both flags are computed once, when the class loads, from the configured app environment, so they
 * are true in every environment except PRODUCTION. The overloads taking isForced never read that
 * argument and behave exactly like the two-argument ones. logDB is gated by its own flag and
 * always writes at error level.
 */
package com.cybelio.coreapp.helper;

import android.util.Log;

import com.cybelio.coreapp.config.CybelioConfig;

/**
 * Log wrapper that only prints while debug output is enabled.
 */
public class Logger {

    /**
     * Public and not final, so any caller can reassign it at runtime to turn the level methods on
     * or off.
     */
    public static boolean DEBUG_MODE = CybelioConfig.APP_ENVIRONMENT != CybelioConfig.Environment.PRODUCTION;
    public static boolean DEBUG_DB = CybelioConfig.APP_ENVIRONMENT != CybelioConfig.Environment.PRODUCTION;

    /**
     * Print log
     *
     * @param str
     */
    public static void e(String tag, String str) {
        if (DEBUG_MODE) {
            Log.e(tag, str);
        }
    }

    public static void d(String tag, String str) {
        if (DEBUG_MODE) {
            Log.d(tag, str);
        }
    }

    public static void i(String tag, String str) {
        if (DEBUG_MODE) {
            Log.i(tag, str);
        }
    }

    public static void w(String tag, String str) {
        if (DEBUG_MODE) {
            Log.w(tag, str);
        }
    }

    public static void e(String tag, String str, boolean isForced) {
        if (DEBUG_MODE) {
            Log.e(tag, str);
        }
    }

    public static void d(String tag, String str, boolean isForced) {
        if (DEBUG_MODE) {
            Log.d(tag, str);
        }
    }

    public static void i(String tag, String str, boolean isForced) {
        if (DEBUG_MODE) {
            Log.i(tag, str);
        }
    }

    public static void w(String tag, String str, boolean isForced) {
        if (DEBUG_MODE) {
            Log.w(tag, str);
        }
    }

    /**
     * Depends only on DEBUG_DB, so database logging can be switched separately from DEBUG_MODE;
     * the output is always written at error level.
     */
    public static void logDB(String tag, String str) {
        if (DEBUG_DB) {
            Log.e(tag, str);
        }
    }

}
