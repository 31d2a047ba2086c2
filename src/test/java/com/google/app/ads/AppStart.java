package com.google.app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.ansca.corona.CoronaActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * The start (README): launches SplashActivity under Robolectric, follows the splash into the game
 * activity, which runs the game script (-Dcorona.main, else example/main.lua), and prints the log,
 * the Lua output, the toasts and the activities started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private int toastsPrinted = 0;

    @Test
    public void start() {
        // Android log output goes to the console, so the run prints it.
        ShadowLog.stream = System.out;
        // The ironSource dashboard's placement that the example asks about.
        IronSource.placements.put("DefaultRewardedVideo", new Placement("Coins", 10, false));

        // setup runs create, start and resume, so the splash ad load has begun.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Main-looper time advances in half-second steps until the splash starts an activity; if
        // none is started, this loop never ends.
        while (next == null) {
            run(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("started: " + next.getComponent().getClassName());
        // The game is built from the splash's own intent, so any extras the splash set reach it.
        Robolectric.buildActivity(CoronaActivity.class, next).setup();
        // 30 steps of 500 ms give the game 15 seconds of simulated time.
        for (int i = 0; i < 30; i++) {
            run(Duration.ofMillis(500));
        }
    }

    private void run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // toastsPrinted carries across calls, so each toast is printed once.
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            // Each toast's own text: toasts shown in the same step are all printed here.
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsPrinted)), "text"));
        }
    }
}
