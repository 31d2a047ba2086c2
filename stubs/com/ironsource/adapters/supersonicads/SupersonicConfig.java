// Stand-in for the ironSource SDK (an ad service, not here): see README.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

/** The offerwall's configuration. */
public class SupersonicConfig {
    private static final SupersonicConfig config = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    public void setClientSideCallbacks(boolean enabled) {
        clientSideCallbacks = enabled;
        Log.i("IronSource", "clientSideCallbacks=" + enabled);
    }

    public boolean getClientSideCallbacks() {
        return clientSideCallbacks;
    }
}
