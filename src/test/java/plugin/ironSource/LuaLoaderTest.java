/*
 * Checks the Lua library plugin.ironSource end to end: each test writes a script, runs it through
 * Game.start on a fresh game activity, and compares the global out that the shared listener and
 * log fill. Calls go through LuaLoader to the IronSource class, whose static maps of placements
 * and properties the tests set and read. Rewarded video and interstitial go to IronsourceProxy and
 * Pangle. The static banner layout carries over between tests, so it is reset before each one.
 */
package plugin.ironSource;

import static com.google.app.ads.Game.out;
import static com.google.app.ads.Game.run;
import static com.google.app.ads.Game.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ansca.corona.CoronaActivity;
import com.google.app.ads.games.bobbletea.IronsourceProxy;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    /**
     * Options with an app key, client-side callbacks and GDPR consent turned on.
     */
    private static final String INIT = "ironSource.init(listener, {androidAppKey = 'key', clientSideCallback = true, GDPR = true})\n";

    @Before
    public void noBannerYet() {
        LuaLoader.mIronSourceBannerLayout = null;
    }

    @Test
    public void requireGivesTheTwelveFunctions() throws Exception {
        // Counts only the function-valued fields of the module table.
        assertEquals("12 ", out(start("local n = 0 for _, f in pairs(ironSource) do if type(f) == 'function' then n = n + 1 end end log(n)"), 0));
    }

    @Test
    public void initStartsTheSdkAndPangleAndSendsEventsToTheListener() throws Exception {
        ActivityController<CoronaActivity> game = start(INIT);
        // Within 100 ms, init answers with the availability of rewarded video and offerwall.
        assertEquals("rewardedVideo/availabilityChanged offerwall/wallAvailable ", out(game, 100));
        assertEquals(true, IronSource.properties.get("consent"));
        assertTrue(SupersonicConfig.getConfigObj().getClientSideCallbacks());
        // init hands the Corona activity to IronsourceProxy, which loads the Pangle ads, so both
        // read as loaded.
        assertSame(game.get(), IronsourceProxy.getInstance().activity);
        assertEquals("true true ", run(game, "out = '' log(ironSource.isLoaded('rewardedVideo'), ironSource.isLoaded('interstitial'))"));
    }

    @Test
    public void withoutAnOptionsTableEveryRequestAnswersItsFailure() throws Exception {
        // With no app key, every call still reaches a listener. The shared one gets a failure
        // phase for each request, and the banner's own listener gets adLoadedFailed with isError
        // and the message.
        String lua = "ironSource.init(listener)\n"
                + "ironSource.load('interstitial') ironSource.show('offerwall') ironSource.getOfferwallCredits()\n"
                + "ironSource.show('banner', 'top', function(e) log(e.phase, e.isError, e.error) end)\n";
        assertEquals("rewardedVideo/availabilityChanged offerwall/wallAvailable interstitial/adLoadFailed "
                + "offerwall/wallShowFailed offerwall/wallCreditsFailed adLoadedFailed true init was called without an app key ",
                out(start(lua), 100));
    }

    @Test
    public void loadInterstitialAnswersAdReady() throws Exception {
        assertTrue(out(start(INIT + "ironSource.load('interstitial')"), 100).endsWith("interstitial/adReady "));
    }

    @Test
    public void showBannerAtTheTopIsLargeForATabletAndTellsItsOwnListener() throws Exception {
        String lua = INIT + "ironSource.load('banner', {placement = 'p', tablet = true})\n"
                + "ironSource.show('banner', 'top', function(e) log('banner', e.type, e.phase, e.isError) end)";
        // Stripping every type/phase pair leaves only what the banner's own listener logged.
        assertEquals("banner banner adLoaded false ", out(start(lua), 100).replaceAll("\\w+/\\w+ ", ""));
        // tablet = true picks the large size, and top anchors the banner at the top.
        assertSame(ISBannerSize.LARGE, LuaLoader.mIronSourceBannerLayout.getSize());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) LuaLoader.mIronSourceBannerLayout.getLayoutParams()).gravity);
    }

    @Test
    public void showBannerElsewhereIsAtTheBottom() throws Exception {
        // A position other than top puts the banner at the bottom, in the standard size when no
        // tablet option was loaded.
        out(start(INIT + "ironSource.show('banner', 'middle', listener)"), 100);
        assertSame(ISBannerSize.BANNER, LuaLoader.mIronSourceBannerLayout.getSize());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) LuaLoader.mIronSourceBannerLayout.getLayoutParams()).gravity);
    }

    @Test
    public void getSizeIsNothingBeforeShowThenTheBannerInContentUnits() throws Exception {
        String lua = INIT + "log(select('#', ironSource.getSize()))\n"
                + "ironSource.show('banner', 'bottom', listener)\n"
                + "timer.performWithDelay(100, function() log(ironSource.getSize()) end)";
        // getSize gives no values before a banner is shown, then 100 and 320 in content units.
        assertEquals("0 100 320 ", out(start(lua), 200).replaceAll("\\w+/\\w+ ", ""));
    }

    @Test
    public void hideTakesTheBannerOffTheScreen() throws Exception {
        ActivityController<CoronaActivity> game = start(INIT + "ironSource.show('banner', 'bottom', listener)");
        out(game, 100);
        // The banner layout sits in its own container, which is added to the activity's content
        // view; hide detaches that container within 100 ms.
        View container = (View) LuaLoader.mIronSourceBannerLayout.getParent();
        assertSame(game.get().findViewById(android.R.id.content), container.getParent());
        run(game, "ironSource.hide('banner')");
        out(game, 100);
        assertNull(container.getParent());
    }

    @Test
    public void showOfferwallOpensThenCloses() throws Exception {
        assertTrue(out(start(INIT + "ironSource.show('offerwall')"), 100).endsWith("offerwall/wallOpened offerwall/wallClosed "));
    }

    @Test
    public void setPropertiesPassesValuesOfTheRightTypeAndIgnoresOtherGenders() throws Exception {
        // Every field has the type it expects, so all five reach the SDK; the TreeMap sorts the
        // keys for a fixed string.
        out(start("ironSource.setProperties({age = 30, dynamicUserId = 'd', userId = 'u', mediationSegment = 's', mediationType = 't'})"), 0);
        assertEquals("{age=30, dynamicUserId=d, mediationSegment=s, mediationType=t, userId=u}",
                new java.util.TreeMap<>(IronSource.properties).toString());
        // A new start clears the properties; gender 'robot' and a string age are dropped, so only
        // gender 'male' stays.
        out(start("ironSource.setProperties({gender = 'robot', age = 'old'}) ironSource.setProperties({gender = 'male'})"), 0);
        assertEquals("{gender=male}", IronSource.properties.toString());
    }

    @Test
    public void placementInfoIsTheDashboardsWithNilsForAnUnknownOne() throws Exception {
        ActivityController<CoronaActivity> game = start("");
        // Placements go in after start because Game.start clears the map.
        IronSource.placements.put("Home", new Placement("Coins", 5, false));
        IronSource.placements.put("Shop", new Placement("Gems", 1, true));
        // An unknown name gives a nil amount, a nil name and capped false.
        assertEquals("5 Coins false 1 Gems true nil nil false ", run(game, "for _, name in ipairs({'Home', 'Shop', 'Nowhere'}) do "
                + "local i = ironSource.getRewardedVideoPlacementInfo(name) "
                + "log(i.rewardAmount, i.rewardName, i.isRewardedVideoPlacementCapped) end"));
    }

    @Test
    public void getOfferwallCreditsAnswersWallCredited() throws Exception {
        String lua = "ironSource.init(function(e) log(e.phase, e.credits, e.totalCredits) end, {androidAppKey = 'key'})\n"
                + "ironSource.getOfferwallCredits()";
        // Both credit counts are 0.
        assertTrue(out(start(lua), 100).endsWith("wallCredited 0 0 "));
    }

    @Test
    public void getAdIdReturnsTheSameAdvertisingId() throws Exception {
        // The id is 36 characters and the same on each call.
        assertEquals("true 36 ", out(start("log(ironSource.getAdId() == ironSource.getAdId(), #ironSource.getAdId())"), 0));
    }

    @Test
    public void destroyBannerHandsTheBannerToTheSdk() throws Exception {
        // destroyBanner runs from a timer 50 ms after show.
        out(start(INIT + "ironSource.show('banner', 'bottom', listener) timer.performWithDelay(50, ironSource.destroyBanner)"), 100);
        assertTrue(LuaLoader.mIronSourceBannerLayout.isDestroyed());
    }

    @Test
    public void debugModeRunsTheIntegrationCheck() throws Exception {
        out(start("ironSource.debugMode()"), 0);
        // The second IntegrationHelper line is the INTERNET permission check.
        assertEquals("android.permission.INTERNET - VERIFIED", ShadowLog.getLogsForTag("IntegrationHelper").get(1).msg);
    }

    @Test
    public void suspendResumeAndExitPauseAndResumeTheSdk() throws Exception {
        ActivityController<CoronaActivity> game = start("");
        ShadowLog.clear();
        // pause, resume and pause each reach the SDK, and stop plus destroy add one more onPause,
        // from the exit.
        game.pause().resume().pause().stop().destroy();
        assertEquals("[onPause, onResume, onPause, onPause]", ShadowLog.getLogsForTag("IronSource").stream().map(l -> l.msg).toList().toString());
    }
}
