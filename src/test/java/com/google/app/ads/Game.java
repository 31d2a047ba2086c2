package com.google.app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ansca.corona.CoronaActivity;
import com.google.app.ads.games.bobbletea.PangleAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.naef.jnlua.LuaState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Runs a game script as the app does: Pangle and Umeng started as by SplashActivity, then the game
 * activity running the script. The script has ironSource, log(...) that appends to the global out,
 * and listener, which logs "type/phase" of each event.
 */
public class Game {
    /**
     * log appends each argument and a space, nils too: log(1, nil) adds "1 nil ".
     */
    private static final String PRELUDE = "ironSource = require 'plugin.ironSource'\n"
            + "out = ''\n"
            + "function log(...) local t = {...} for i = 1, select('#', ...) do out = out .. tostring(t[i]) .. ' ' end end\n"
            + "function listener(e) log(e.type .. '/' .. e.phase) end\n";

    public static ActivityController<CoronaActivity> start(String lua) throws IOException {
        // The ironSource stub's maps are static, so they are cleared to keep an earlier test's
        // settings out.
        IronSource.placements.clear();
        IronSource.properties.clear();
        File script = File.createTempFile("main", ".lua");
        Files.write(script.toPath(), (PRELUDE + lua).getBytes(StandardCharsets.UTF_8));
        // CoronaActivity reads the script path from this property.
        System.setProperty("corona.main", script.getPath());
        // Pangle is started as SplashActivity does it, before the game activity asks for ads.
        PangleAdapter.initSDK(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(CoronaActivity.class).setup();
    }

    public static void idle(long millis) {
        // The main looper's clock moves on, and every post that falls due in that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The game's global out after the given time has run. */
    public static String out(ActivityController<CoronaActivity> game, long millis) {
        idle(millis);
        LuaState L = game.get().getRuntime().getLuaState();
        L.getGlobal("out");
        String out = L.toString(-1);
        L.pop(1);
        return out;
    }

    /** Runs more of the game's Lua now, then gives its global out. */
    public static String run(ActivityController<CoronaActivity> game, String lua) {
        LuaState L = game.get().getRuntime().getLuaState();
        // load compiles the chunk and the second call runs it. On a syntax error, load gives nil,
        // and calling that nil throws.
        L.getGlobal("load");
        L.pushString(lua);
        L.call(1, 1);
        L.call(0, 0);
        // Idling for 0 ms still runs posts that are already due.
        return out(game, 0);
    }
}
