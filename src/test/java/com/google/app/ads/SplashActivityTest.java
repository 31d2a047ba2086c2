/*
 * Launches SplashActivity under Robolectric with the ad SDK's test switches set on TTAdNative, and
 * checks each way out of the splash. A shown ad hands over to the game about 3 s later, an
 * unanswered request times out near 8 s, and a load error toasts and hands over at once. The clock
 * moves only through Game.idle on the main looper.
 */
package com.google.app.ads;

import static com.google.app.ads.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ansca.corona.CoronaActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The switches are static, so each test puts them back to a normal answer for the next.
     */
    @After
    public void adsAnswer() {
        TTAdNative.setLoadError(0, null);
        TTAdNative.setSplashUnanswered(false);
    }

    /**
     * Reads and removes the next started intent, so a second call sees only later starts.
     */
    private static String next(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchStartsTheSdksShowsTheSplashThenOpensTheGame() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(UMConfigure.getInitStatus());
        idle(100);
        assertEquals(1, splash.adFlashViewContainer.getChildCount());
        idle(2_800);
        // Times add up: there is no start at 2,900 ms, and the game has started by 3,100 ms.
        assertNull(next(splash));
        idle(200);
        assertEquals(CoronaActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anUnansweredSplashTimesOutIntoTheGame() {
        TTAdNative.setSplashUnanswered(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(7_900);
        // Unanswered, the switch to the game lands between 7,900 and 8,100 ms.
        assertNull(next(splash));
        idle(200);
        assertEquals(CoronaActivity.class.getName(), next(splash));
    }

    @Test
    public void aLoadErrorToastsThenOpensTheGame() {
        TTAdNative.setLoadError(40000, "timeout");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        // The toast is a fixed prefix and then the SDK's message, and the game starts with no
        // further wait.
        assertEquals("无网络！请检查你的网络！timeout", ShadowToast.getTextOfLatestToast());
        assertEquals(CoronaActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }
}
