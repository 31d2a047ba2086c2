// Stand-in for the Corona engine's CoronaEnvironment: see README.
package com.ansca.corona;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The running CoronaActivity and the runtime listeners that plug-ins add. */
public class CoronaEnvironment {
    static CoronaActivity coronaActivity;
    static final List<CoronaRuntimeListener> listeners = new ArrayList<CoronaRuntimeListener>();

    public static void addRuntimeListener(CoronaRuntimeListener listener) {
        listeners.add(listener);
    }

    public static CoronaActivity getCoronaActivity() {
        return coronaActivity;
    }

    public static Context getApplicationContext() {
        return coronaActivity.getApplicationContext();
    }
}
