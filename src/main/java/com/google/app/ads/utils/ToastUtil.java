package com.google.app.ads.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shows a long toast. It is posted to the main thread, because callers run on other threads too.
     */
    public static void showLong(final Context context, final String text) {
        // The toast appears only when the main looper runs this post, not by the time this method
        // returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
