// Stand-in for the Pangle SDK (an ad service, not here): see README. Loads answer on the main
// thread with a placeholder ad, unless a test's own call makes them fail, gives express ads an
// empty list or leaves a splash unanswered, so that its time-out fires.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static int errorCode;
    private static String errorMessage;
    private static boolean splashUnanswered;
    private static boolean noFill;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** From now on loads fail with this code and message; a null message makes them succeed again. */
    public static void setLoadError(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    /** From now on express ad loads answer an empty list, or a placeholder ad again when false. */
    public static void setNoFill(boolean empty) {
        noFill = empty;
    }

    public static void setSplashUnanswered(boolean unanswered) {
        splashUnanswered = unanswered;
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(() -> {
            if (errorMessage != null) {
                listener.onError(errorCode, errorMessage);
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    private void loadExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        handler.post(() -> {
            if (errorMessage != null) {
                listener.onError(errorCode, errorMessage);
            } else {
                listener.onNativeExpressAdLoad(noFill ? Collections.<TTNativeExpressAd>emptyList()
                        : Collections.singletonList(new TTNativeExpressAd(context, slot)));
            }
        });
    }

    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        if (splashUnanswered) {
            handler.postDelayed(listener::onTimeout, timeout);
            return;
        }
        handler.post(() -> {
            if (errorMessage != null) {
                listener.onError(errorCode, errorMessage);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
