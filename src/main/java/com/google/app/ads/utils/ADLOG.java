/*
 * Writes ad messages to logcat at debug level, tagged ADLOG.
 */
package com.google.app.ads.utils;

import android.util.Log;

public class ADLOG {
    public static final String TAG = "ADLOG";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
