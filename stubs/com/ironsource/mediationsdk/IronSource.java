// Stand-in for the ironSource SDK (an ad service, not here): see README. It answers from its
// input: after init with an app key, loads, shows and credits succeed; with no key each answers
// its failure callback. Callbacks come on the main thread, as posts.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public class IronSource {
    private static final String TAG = "IronSource";

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    /** The dashboard's rewarded-video placements by name, filled by a test or the example. */
    public static final Map<String, Placement> placements = new HashMap<String, Placement>();
    /** What the setters were given, by the setter's name. */
    public static final Map<String, Object> properties = new HashMap<String, Object>();

    private static String appKey;
    private static OfferwallListener offerwallListener;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static IronSourceError noKey() {
        return new IronSourceError("init was called without an app key");
    }

    private static void set(String name, Object value) {
        properties.put(name, value);
        Log.i(TAG, name + "=" + value);
    }

    /**
     * The listed ad units are ignored here, so the rewarded-video and offerwall listeners are both
     * told their availability, unlike the ironSource SDK, which starts only the units it is given.
     */
    public static void init(Activity activity, final String key, AD_UNIT... adUnits) {
        appKey = key;
        Log.i(TAG, "init " + key);
        post(() -> {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(appKey != null);
            offerwallListener.onOfferwallAvailable(appKey != null);
        });
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setConsent(boolean consent) {
        set("consent", consent);
    }

    public static void setAge(int age) {
        set("age", age);
    }

    public static void setDynamicUserId(String id) {
        set("dynamicUserId", id);
    }

    public static void setGender(String gender) {
        set("gender", gender);
    }

    public static void setUserId(String id) {
        set("userId", id);
    }

    public static void setMediationSegment(String segment) {
        set("mediationSegment", segment);
    }

    public static void setMediationType(String type) {
        set("mediationType", type);
    }

    /**
     * onPause and onResume only log in this stub; the ironSource SDK passes these lifecycle events
     * on to its ad networks.
     */
    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void loadInterstitial() {
        post(() -> {
            if (appKey != null) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(noKey());
            }
        });
    }

    /**
     * With a key, the offerwall opens and closes at once and shows nothing, where the SDK shows
     * its offerwall screen.
     */
    public static void showOfferwall() {
        post(() -> {
            if (appKey != null) {
                offerwallListener.onOfferwallOpened();
                offerwallListener.onOfferwallClosed();
            } else {
                offerwallListener.onOfferwallShowFailed(noKey());
            }
        });
    }

    /**
     * With a key, this is a fixed answer of 0 credits out of 0 with the flag false, where the SDK
     * reports the user's real credits.
     */
    public static void getOfferwallCredits() {
        post(() -> {
            if (appKey != null) {
                offerwallListener.onOfferwallAdCredited(0, 0, false);
            } else {
                offerwallListener.onGetOfferwallCreditsFailed(noKey());
            }
        });
    }

    public static Placement getRewardedVideoPlacementInfo(String placementName) {
        return placements.get(placementName);
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        Placement placement = placements.get(placementName);
        return placement != null && placement.isCapped();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        post(() -> {
            if (appKey != null) {
                banner.listener.onBannerAdLoaded();
            } else {
                banner.listener.onBannerAdLoadFailed(noKey());
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        Log.i(TAG, "destroyBanner " + banner);
        if (banner != null) {
            banner.destroy();
        }
    }
}
