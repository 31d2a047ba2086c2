// Stand-in for the Corona engine's game activity: see README. It runs the game's main.lua
// (the path in the system property corona.main, else example/main.lua) on the main thread,
// with display.actualContentWidth/Height (content scale 1) and timer.performWithDelay.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.function.Consumer;

public class CoronaActivity extends Activity {
    private static final String TAG = "Corona";
    private CoronaRuntime runtime;
    private boolean suspended = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        CoronaEnvironment.coronaActivity = this;
        // A new runtime: the plug-ins of an earlier game no longer listen.
        CoronaEnvironment.listeners.clear();
        final LuaState L = new LuaState();
        runtime = new CoronaRuntime(L);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Only these two display fields exist here, in pixels; Corona's display library has many
        // more and measures in scaled content units.
        L.newTable(0, 2);
        L.pushNumber(metrics.widthPixels);
        L.setField(-2, "actualContentWidth");
        L.pushNumber(metrics.heightPixels);
        L.setField(-2, "actualContentHeight");
        L.setGlobal("display");
        L.register("timer", new NamedJavaFunction[] { new NamedJavaFunction() {
            @Override
            public String getName() {
                return "performWithDelay";
            }

            @Override
            public int invoke(LuaState L) {
                // The third argument is ignored and nothing is returned, while Corona's
                // performWithDelay can repeat and returns a timer handle; the listener is also
                // called here with no event table.
                final int listener = CoronaLua.newRef(L, 2);
                new Handler(Looper.getMainLooper()).postDelayed(() -> run(L, listener), (long) L.toNumber(1));
                return 0;
            }
        } });
        L.pop(1);

        String script = System.getProperty("corona.main", "example/main.lua");
        try (InputStream in = new FileInputStream(script)) {
            L.load(in, "main.lua");
            L.call(0, 0);
        } catch (Exception e) {
            Log.e(TAG, "Runtime error in " + script, e);
        }
        tell(listener -> listener.onStarted(runtime));
    }

    private static void tell(Consumer<CoronaRuntimeListener> event) {
        for (CoronaRuntimeListener listener : CoronaEnvironment.listeners.toArray(new CoronaRuntimeListener[0])) {
            event.accept(listener);
        }
    }

    private static void run(LuaState L, int function) {
        try {
            L.rawGet(LuaState.REGISTRYINDEX, function);
            L.call(0, 0);
        } catch (RuntimeException e) {
            Log.e(TAG, "Runtime error", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        suspended = true;
        tell(listener -> listener.onSuspended(runtime));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (suspended) {
            suspended = false;
            tell(listener -> listener.onResumed(runtime));
        }
    }

    @Override
    protected void onDestroy() {
        tell(listener -> listener.onExiting(runtime));
        super.onDestroy();
    }

    /** The game's runtime, for a test that reads the game's Lua values. */
    public CoronaRuntime getRuntime() {
        return runtime;
    }
}
