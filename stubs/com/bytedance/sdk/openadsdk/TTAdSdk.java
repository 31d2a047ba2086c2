// Stand-in for the Pangle SDK (an ad service, not here): see README.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("Pangle", "init " + config.appId);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
