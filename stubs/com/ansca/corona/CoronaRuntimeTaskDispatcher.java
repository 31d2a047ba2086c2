// Stand-in for the Corona engine's CoronaRuntimeTaskDispatcher: see README.
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;

import com.naef.jnlua.LuaState;

/** Posts tasks to the main thread, where the game's Lua runs. */
public class CoronaRuntimeTaskDispatcher {
    private final CoronaRuntime runtime;

    public CoronaRuntimeTaskDispatcher(LuaState L) {
        runtime = new CoronaRuntime(L);
    }

    /**
     * Runs on the main thread here; Corona runs tasks on its runtime thread.
     */
    public void send(final CoronaRuntimeTask task) {
        new Handler(Looper.getMainLooper()).post(() -> task.executeUsing(runtime));
    }
}
