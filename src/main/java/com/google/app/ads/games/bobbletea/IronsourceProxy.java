package com.google.app.ads.games.bobbletea;

import android.app.Activity;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.ironsource.mediationsdk.IronSource;
import com.naef.jnlua.LuaState;

/**
 * Bridge from the Lua library plugin.ironSource to the Pangle ads: rewarded video and interstitial
 * are shown by Pangle, and a Pangle reward reaches the init listener.
 */
public class IronsourceProxy {

    /**
     * Created eagerly, so getInstance never returns null and every caller shares one listener and
     * one dispatcher.
     */
    private static final IronsourceProxy instance = new IronsourceProxy();

    // The Corona activity that the Pangle ads are shown on, taken when init hands over the dispatcher.
    public Activity activity;
    /**
     * A Lua registry reference to the init listener; it stays 0 until setInitLis is called.
     */
    private int initLis;
    private CoronaRuntimeTaskDispatcher initDispatcher;

    public static IronsourceProxy getInstance() {
        return instance;
    }

    public void setInitLis(int initLis) {
        this.initLis = initLis;
    }

    /**
     * Keeps the dispatcher for reward events and starts loading Pangle's rewarded video,
     * interstitial and bottom banner on the Corona activity.
     */
    public void setInitDispatcher(CoronaRuntimeTaskDispatcher initDispatcher) {
        // sendRewarded sends through this dispatcher, so rewards can only be delivered after this
        // method has run.
        this.initDispatcher = initDispatcher;
        activity = CoronaEnvironment.getCoronaActivity();

        PangleAdapter.loadRewardedVideo();
        PangleAdapter.initExpressAd();
        PangleAdapter.loadBannerExpressAd(activity);
    }

    /**
     * Lua show(adType): argument 1 is the ad type. A banner is shown by LuaLoader itself.
     */
    public void displayAd(LuaState L) {
        // Only the three types below are handled; a banner or an unknown type does nothing here.
        String adType = L.toString(1);

        if ("rewardedVideo".equals(adType)) {
            PangleAdapter.showRewardedVideo();
        } else if ("interstitial".equals(adType)) {
            PangleAdapter.showExpressAd();
        } else if ("offerwall".equals(adType)) {
            IronSource.showOfferwall();
        }
    }

    /**
     * Lua isLoaded(adType): pushes one boolean and returns 1.
     */
    public int adAvailable(LuaState L) {
        String adType = L.toString(1);

        if ("rewardedVideo".equals(adType)) {
            L.pushBoolean(PangleAdapter.isTTRewardVideoAvailable);
        } else if ("interstitial".equals(adType)) {
            L.pushBoolean(PangleAdapter.mTTNativeExpressAd != null);
        } else {
            // Offerwall and any other type answer false, although displayAd can show the
            // offerwall.
            L.pushBoolean(false);
        }
        // Exactly one value is left on the Lua stack.
        return 1;
    }

    /**
     * Sends the verified Pangle reward to the init listener, on the Lua thread.
     */
    public void sendRewarded() {
        // The task runs on the Lua thread, so the Lua state is only touched there.
        initDispatcher.send(new CoronaRuntimeTask() {
            public void executeUsing(CoronaRuntime runtime) {
                LuaState L = runtime.getLuaState();
                CoronaLua.newEvent(L, "ironSource");
                L.pushString("adRewarded");
                L.setField(-2, "phase");
                L.pushString("rewardedVideo");
                L.setField(-2, "type");
                // These fields are what the Lua listener reads: phase adRewarded, type
                // rewardedVideo, isError false.
                L.pushBoolean(false);
                L.setField(-2, "isError");

                try {
                    // An exception from the listener is dropped here and not passed on.
                    CoronaLua.dispatchEvent(L, initLis, 0);
                } catch (Exception e) {
                }
            }
        });
    }
}
