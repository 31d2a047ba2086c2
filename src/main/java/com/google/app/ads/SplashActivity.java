package com.google.app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.app.ads.games.bobbletea.PangleAdapter;

/**
 * The launcher: it starts Pangle and Umeng, then shows the splash ad, after which PangleAdapter
 * opens the game activity.
 */
public class SplashActivity extends Activity {

    public FrameLayout adFlashViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash ad is placed in this container, so it must be the content view before
        // loadSplashAd runs.
        adFlashViewContainer = new FrameLayout(this);
        setContentView(adFlashViewContainer);

        PangleAdapter.initSDK(getApplicationContext());
        PangleAdapter.loadSplashAd(this);
    }
}
