// Stand-in for the Pangle SDK (an ad service, not here): see README.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An express (template) ad: a plain solid view of the slot's size. It renders, shows and is
 * dismissed; a click on its view is a click, a long press on it is the user's dislike.
 */
public class TTNativeExpressAd {
    private final AdSlot slot;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        float density = context.getResources().getDisplayMetrics().density;
        view.setMinimumWidth((int) (slot.expressWidth * density));
        view.setMinimumHeight((int) (slot.expressHeight * density));
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; Pangle rotates carousel banners at this interval.
     */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setDislikeCallback(Activity activity, final TTAdDislike.DislikeInteractionCallback callback) {
        view.setOnLongClickListener(v -> {
            callback.onSelected(0, "不感兴趣");
            return true;
        });
    }

    public void render() {
        handler.post(() -> listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight));
    }

    public void showInteractionExpressAd(Activity activity) {
        // Dismissed right after showing; Pangle keeps the ad up until the user closes it.
        handler.post(() -> {
            listener.onAdShow(view, 1);
            ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
