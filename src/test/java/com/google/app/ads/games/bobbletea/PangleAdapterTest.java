/*
 * Runs game scripts through Game.start and checks PangleAdapter's ad cycle under Robolectric.
 * Rewarded video, interstitial and bottom banner each load at start, are shown or cleared, and
 * load again after set delays, while failed loads toast and retry on timers. TTAdNative's switches
 * make loads fail or come back empty. The tests read PangleAdapter's static fields and the ADLOG
 * log to see what was loaded. Each delay is checked with a 200 ms window around the expected
 * moment, summing every idle since start.
 */
package com.google.app.ads.games.bobbletea;

import static com.google.app.ads.Game.idle;
import static com.google.app.ads.Game.run;
import static com.google.app.ads.Game.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ansca.corona.CoronaActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PangleAdapterTest {
    /**
     * The listener logs only adRewarded events, as type, phase and isError.
     */
    private static final String INIT = "ironSource.init(function(e) if e.phase == 'adRewarded' then "
            + "log(e.type, e.phase, e.isError) end end, {androidAppKey = 'key'})\n";

    /**
     * The load switches are static and are put back after every test.
     */
    @After
    public void adsAnswer() {
        TTAdNative.setLoadError(0, null);
        TTAdNative.setNoFill(false);
    }

    @Test
    public void showRewardedVideoRewardsTheInitListenerAndLoadsTheNext() throws Exception {
        ActivityController<CoronaActivity> game = start(INIT);
        idle(100);
        // The ad loaded at start, kept so the test can see that a new one replaces it.
        TTRewardVideoAd shown = PangleAdapter.mttRewardVideoAd;
        // run idles no time, so the reward reaches Lua during the show itself.
        assertEquals("rewardedVideo adRewarded false ", run(game, "ironSource.show('rewardedVideo')"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        idle(100);
        assertNotNull(PangleAdapter.mttRewardVideoAd);
        assertNotSame(shown, PangleAdapter.mttRewardVideoAd);
    }

    @Test
    public void rewardedVideoNotLoadedToastsAndALoadErrorRetriesAfter12s() throws Exception {
        // Every load fails from start, so show finds no ad.
        TTAdNative.setLoadError(40001, "no fill");
        ActivityController<CoronaActivity> game = start(INIT);
        run(game, "ironSource.show('rewardedVideo')");
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        TTAdNative.setLoadError(0, null);
        // The retry falls between 11,900 and 12,100 ms after start; clearing out first makes each
        // answer stand alone.
        idle(11_900);
        assertEquals("false ", run(game, "out = '' log(ironSource.isLoaded('rewardedVideo'))"));
        idle(200);
        assertEquals("true ", run(game, "out = '' log(ironSource.isLoaded('rewardedVideo'))"));
    }

    @Test
    public void showInterstitialLoadsTheNextOneSecondAfterDismissal() throws Exception {
        ActivityController<CoronaActivity> game = start(INIT);
        idle(100);
        TTNativeExpressAd shown = PangleAdapter.mTTNativeExpressAd;
        run(game, "ironSource.show('interstitial')");
        // After show, the old ad stays through 900 ms, and a new one is there by 1,100 ms.
        idle(900);
        assertSame(shown, PangleAdapter.mTTNativeExpressAd);
        idle(200);
        assertNotNull(PangleAdapter.mTTNativeExpressAd);
        assertNotSame(shown, PangleAdapter.mTTNativeExpressAd);
    }

    @Test
    public void interstitialNotLoadedToastsAndALoadErrorRetriesAfter10s() throws Exception {
        TTAdNative.setLoadError(40001, "no fill");
        ActivityController<CoronaActivity> game = start(INIT);
        run(game, "ironSource.show('interstitial')");
        assertEquals("插屏广告未加载，请保持网络畅通等待广告加载完毕！", ShadowToast.getTextOfLatestToast());
        TTAdNative.setLoadError(0, null);
        // The retry falls between 9,900 and 10,100 ms after start.
        idle(9_900);
        assertEquals(null, PangleAdapter.mTTNativeExpressAd);
        idle(200);
        assertNotNull(PangleAdapter.mTTNativeExpressAd);
    }

    @Test
    public void isLoadedIsTrueOnlyForALoadedRewardedVideoOrInterstitial() throws Exception {
        TTAdNative.setLoadError(40001, "no fill");
        ActivityController<CoronaActivity> game = start(INIT);
        assertEquals("false false ", run(game, "log(ironSource.isLoaded('rewardedVideo'), ironSource.isLoaded('interstitial'))"));
        TTAdNative.setLoadError(0, null);
        // 12 s covers both retries, 10 s for the interstitial and 12 s for the video; offerwall
        // always answers false.
        idle(12_000);
        assertEquals("true true false ", run(game, "out = '' log(ironSource.isLoaded('rewardedVideo'), "
                + "ironSource.isLoaded('interstitial'), ironSource.isLoaded('offerwall'))"));
    }

    @Test
    public void bottomBannerClearsAfterAClickAndLoadsAgainAfter60s() throws Exception {
        ActivityController<CoronaActivity> game = start(INIT);
        idle(100);
        // banner_place_holder maps the activity to the area the banner goes in, which is pinned to
        // the bottom of the screen.
        FrameLayout area = (FrameLayout) PangleAdapter.banner_place_holder.get(game.get());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) area.getLayoutParams()).gravity);
        // A click clears the area within 1.5 s. Counted from the click, the area stays empty at
        // 59,900 ms and holds a new banner at 60,100 ms, in the same area.
        area.getChildAt(0).performClick();
        idle(1_500);
        assertEquals(0, area.getChildCount());
        idle(58_400);
        assertEquals(0, area.getChildCount());
        idle(200);
        assertEquals(1, area.getChildCount());
        assertSame(area, PangleAdapter.banner_place_holder.get(game.get()));
    }

    @Test
    public void aDislikeClearsTheBannerAndLoadErrorsRetryAfter5sOneAtATime() throws Exception {
        ActivityController<CoronaActivity> game = start(INIT);
        idle(100);
        FrameLayout area = (FrameLayout) PangleAdapter.banner_place_holder.get(game.get());
        // Clears the area at once, with no idling.
        area.getChildAt(0).performLongClick();
        assertEquals(0, area.getChildCount());
        TTAdNative.setLoadError(40001, "no fill");
        // Clearing the log makes bannerLoads count only the loads below.
        ShadowLog.clear();
        // Two calls made together still give one load at 5 s and a second only by 10 s, while
        // every load fails.
        PangleAdapter.loadBannerExpressAd_after_seconds(5);
        PangleAdapter.loadBannerExpressAd_after_seconds(5);
        idle(5_000);
        assertEquals(1, bannerLoads());
        idle(5_000);
        assertEquals(2, bannerLoads());
    }

    @Test
    public void anEmptyBannerListRetriesAfter5s() throws Exception {
        // An empty ad list leaves no area for the activity; the retry fills one within 5 s.
        TTAdNative.setNoFill(true);
        ActivityController<CoronaActivity> game = start(INIT);
        idle(100);
        assertNull(PangleAdapter.banner_place_holder.get(game.get()));
        TTAdNative.setNoFill(false);
        idle(5_000);
        assertEquals(1, ((FrameLayout) PangleAdapter.banner_place_holder.get(game.get())).getChildCount());
    }

    /**
     * Counts the ADLOG lines that mark a banner load request.
     */
    private static long bannerLoads() {
        return ShadowLog.getLogsForTag("ADLOG").stream().filter(l -> l.msg.startsWith("BannerExpress: loadBannerExpressAd")).count();
    }

    @Test
    public void deviceIdIsThePhonesWhenReadable() {
        Application app = RuntimeEnvironment.getApplication();
        // A readable phone id is returned as it is.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("867530900000001");
        assertEquals("867530900000001", PangleAdapter.getDeviceId(app));
    }

    @Test
    public void deviceIdElseIsARandomNumberKeptForTheNextLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        // Without the phone-state permission, the id is 11 digits with a first digit that is not
        // 0. It is stored in the app's files folder and read back on the next call.
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        String id = PangleAdapter.getDeviceId(app);
        assertTrue(id, id.matches("[1-9][0-9]{10}"));
        assertTrue(new File(app.getFilesDir(), ".sms_deviceId.dat").exists());
        assertEquals(id, PangleAdapter.getDeviceId(app));
    }
}
