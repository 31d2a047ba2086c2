// Stand-in for the ironSource SDK (an ad service, not here): see README.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** A banner: a plain solid placeholder of its size's dp. */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    BannerListener listener;
    private boolean destroyed;

    /**
     * A blue view of the size's dp, turned to pixels, stands in for the ad that the ironSource
     * banner shows once it is loaded.
     */
    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
        float density = activity.getResources().getDisplayMetrics().density;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        addView(ad, new LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
    }

    public ISBannerSize getSize() {
        return size;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    void destroy() {
        removeAllViews();
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
