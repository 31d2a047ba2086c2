/*
 * Drives a mobile ad SDK (TTAdSdk) and an analytics SDK for the game through static methods and
 * static fields shared by their load and show calls. initSDK must run first: it stores the context
 * and creates the TTAdNative that the rewarded-video loader reuses. The rewarded video,
 * interstitial express ad and bottom banner each follow a load, listen and reload cycle, where
 * errors, closes and dismissals schedule a fresh load after a delay. The splash ad is loaded once,
 * and every ending it reaches leads to jumpToNextActivity, which starts the game activity named in
 * gameActivityName.
 */
package com.google.app.ads.games.bobbletea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.app.ads.SplashActivity;
import com.google.app.ads.utils.ADLOG;
import com.google.app.ads.utils.IActivityUtil;
import com.google.app.ads.utils.IFileUtil;
import com.google.app.ads.utils.IStringUtil;
import com.google.app.ads.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.List;

public class PangleAdapter {

    /**
     * Set only by initSDK. loadRewardedVideo (through getDeviceId), loadExpressAd and the reward
     * toast all read it, so initSDK must be called before any of them.
     */
    public static Context mContext;
    /**
     * Created once in initSDK and used only by loadRewardedVideo. The interstitial, banner and
     * splash loaders each create their own TTAdNative instead.
     */
    public static TTAdNative mTTAdNative;

    /**
     * Holds the latest loaded reward ad. It is null from the start of each loadRewardedVideo until
     * onRewardVideoAdLoad stores the new ad.
     */
    public static TTRewardVideoAd mttRewardVideoAd; // 激励视频
    /**
     * True only between onRewardVideoAdLoad and the next loadRewardedVideo, onError or
     * showRewardedVideo. showRewardedVideo clears it before playing, so it reads false while an ad
     * is on screen.
     */
    public static boolean isTTRewardVideoAvailable = false;
    /**
     * Resolved by reflection in jumpToNextActivity, so it must name an activity class packaged in
     * the app.
     */
    public static String gameActivityName = "com.ansca.corona.CoronaActivity";

    /**
     * Call once with the application context before any loader. Because asyncInit is set, the ad
     * SDK may still be finishing setup in the background after this returns.
     */
    public static void initSDK(Context context) {
        ADLOG.log("initSDK:" + PangleAdapter.class.getName());
        //穿山甲SDK初始化
        mContext = context;
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .useTextureView(false) //不使用TextureView控件播放视频
                        .appName("气泡奶茶")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(false)
                        .directDownloadNetworkType(4) //允许直接下载的网络状态
                        .supportMultiProcess(true)//是否支持多进程
                        .asyncInit(true)   //允许sdk异步进行初始化
                        .build()
        );
        // Built right after TTAdSdk.init because createAdNative goes through the ad manager that
        // init sets up.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // 友盟初始化
        final String appKey = "YOUR_UMENG_APP_KEY";
        final String channel = "pangle";
        // The channel tag "pangle" labels this build's analytics data. The phone device type sets
        // how the device is reported.
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO mode makes the analytics SDK record activity pages by itself, without manual page
        // start and end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Clears the old ad and the flag before requesting, so a show call made during the load falls
     * back to the failure toast. The request runs on the main looper. The listener keeps the slot
     * filled: a retry follows 12 s after onError, 100 ms after a close and 6 s after a playback
     * error.
     */
    public static void loadRewardedVideo() {
        mttRewardVideoAd = null;
        ADLOG.log("mttRewardVideoAd: set null" + mttRewardVideoAd);
        isTTRewardVideoAvailable = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                //创建广告请求参数AdSlot

                AdSlot rewardedSlot = new AdSlot.Builder()
                        .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")  // 广告cod id
                        .setSupportDeepLink(true)

                        .setImageAcceptedSize(1080, 1920) // 根据广告平台选择的尺寸，传入同比例尺寸
                        //期望模板广告的大小,单位dp
                        .setExpressViewAcceptedSize(500, 500)
                        .setRewardName("道具") // 奖励名称
                        .setRewardAmount(2)  // 奖励的数量
                        .setAdCount(1) //请求广告数量
                        .setUserID(getDeviceId(mContext))//用户id
                        .setMediaExtra("csj_media_extra") //附加参数
                        .setOrientation(1) //期望视频的播放方向
                        .build();
                //请求广告，对请求回调的广告作渲染处理
                mTTAdNative.loadRewardVideoAd(rewardedSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        ADLOG.log("csjReward: onError, " + code + "', " + message);
                        isTTRewardVideoAvailable = false;
                        // 120 * 100 = 12000 ms, so a failed request is retried after 12 seconds.
                        // Each error schedules exactly one new attempt.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadRewardedVideo();
                            }
                        }, 120 * 100);
                    }

                    //视频资源缓存到本地的回调
                    @Override
                    public void onRewardVideoCached() {
                        ADLOG.log("csjReward: onRewardVideoCached");
                    }

                    //视频广告素材加载完成的回调
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        // Reached only with a usable ad. Storing it here is what lets
                        // showRewardedVideo play it instead of showing the toast.
                        isTTRewardVideoAvailable = true;
                        mttRewardVideoAd = ad;
                        // Shows the download bar during playback for ads that promote an app
                        // download.
                        mttRewardVideoAd.setShowDownLoadBar(true);
                        ADLOG.log("csjReward: onRewardVideoAdLoad");
                        // The listener is attached to this one ad instance. Its close and error
                        // callbacks start the next load, which replaces this ad.
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                ADLOG.log("csjReward: onAdShow");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                ADLOG.log("csjReward: onAdVideoBarClick");
                            }

                            @Override
                            public void onAdClose() {
                                ADLOG.log("csjReward: onAdClose");
                                // 1000 / 10 = 100 ms after the user closes the ad, a replacement
                                // is requested. The reload first nulls mttRewardVideoAd, so a show
                                // in that window gets the toast.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadRewardedVideo();
                                    }
                                }, 1000 / 10);
                            }

                            //视频播放完成回调
                            @Override
                            public void onVideoComplete() {
                                ADLOG.log("csjReward: onVideoComplete");
                            }

                            @Override
                            public void onVideoError() {
                                ADLOG.log("csjReward: onVideoError");
                                // After a playback error the slot reloads after 6000 ms, a shorter
                                // wait than the 12 s retry used for request errors.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadRewardedVideo();
                                    }
                                }, 6000);
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                ADLOG.log("csjReward: onRewardVerify, " + rewardVerify);
                                // The reward is granted only when the SDK reports the reward as
                                // verified. rewardAmount and rewardName are ignored;
                                // IronsourceProxy.sendRewarded delivers the grant and a toast
                                // confirms it.
                                if (rewardVerify) {
                                    IronsourceProxy.getInstance().sendRewarded();
                                    ToastUtil.showLong(mContext, "领取成功");
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                ADLOG.log("csjReward: onSkippedVideo");
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Clears the availability flag at once and plays on the main looper, in the activity held by
     * IronsourceProxy. The ad field is not cleared here; the ad's onAdClose callback triggers the
     * reload that replaces it.
     */
    public static void showRewardedVideo() {
        ADLOG.log("showRewardVideo");
        isTTRewardVideoAvailable = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(IronsourceProxy.getInstance().activity);
                } else {
                    ToastUtil.showLong(IronsourceProxy.getInstance().activity, "广告加载失败");
                }
            }
        });

    }

    /**
     * Returns the telephony device id when it can be read. If reading it throws SecurityException,
     * deviceId stays null and an 11-digit random number is used instead. That number is saved in a
     * dot-prefixed file under the files directory, so later calls return the same value.
     */
    public static String getDeviceId(Context context) {
        ADLOG.log("getDeviceId");
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        String packageName = context.getPackageName();
        String filesDir = context.getFilesDir().getAbsolutePath();
        // If the files directory path is empty, the path is built from the package name under
        // /data/data/ instead.
        if (filesDir == null || filesDir.isEmpty()) {
            filesDir = "/data/data/" + packageName + "/files/";
        }
        if (deviceId == null) {
            // 无法读取设备号时，使用本地保存的随机号
            String file_path = filesDir + "/." + "sms_deviceId" + ".dat";
            deviceId = IFileUtil.readFileToText(file_path);
            // A missing or empty file means this is the first fallback call. The new number is
            // written once, and every later call reads it back.
            if(deviceId == null || deviceId.isEmpty()) {
                deviceId = IStringUtil.randomNumber(11);
                IFileUtil.writeTextToFile(deviceId, file_path);
            }
        }
        return deviceId;
    }

    // 插屏 Express
    public static TTNativeExpressAd mTTNativeExpressAd = null;

    /**
     * Posts the first interstitial load to the main looper. After that, the listener callbacks in
     * loadExpressAd keep reloading by themselves.
     */
    public static void initExpressAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadExpressAd();
            }
        });
    }

    /**
     * Nulls the current interstitial first, so showExpressAd shows its toast until the next ad
     * arrives. The requested width is 70% of the screen width in dp, and the height 0 leaves the
     * height to the template. For example, 1080 px at density 3 gives 360 dp, and 360 * 0.7 = 252
     * dp.
     */
    public static void loadExpressAd() {
        mTTNativeExpressAd = null;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_INTERSTITIAL_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize((int) (dm.widthPixels / dm.density * 0.7), 0)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 480)
                .build();

        // Every failure path here (request error, empty result, render failure) retries after 10
        // s. A dismissal reloads after 1 s.
        TTAdNative.NativeExpressAdListener nativeExpressAdListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ADLOG.log("ExpressAd: onError, " + code + ", " + message);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadExpressAd();
                    }
                }, 10000);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ADLOG.log("ExpressAd: onNativeExpressAdLoad");
                // An empty or null list is treated like an error and retried after 10000 ms.
                if (ads == null || ads.size() == 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadExpressAd();
                        }
                    }, 10000);
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1). It is stored before
                // rendering, so showExpressAd can find it as soon as the load returns.
                mTTNativeExpressAd = ads.get(0);
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        ADLOG.log("ExpressAd: onAdDismiss");
                        // 1000 * 1 = 1 s after the interstitial is dismissed, a new one is
                        // requested. That reload also clears the dismissed ad from the field.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadExpressAd();
                            }
                        }, 1000 * 1);
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        ADLOG.log("ExpressAd: onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        ADLOG.log("ExpressAd: onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // If the template fails to render, the whole ad is requested again after
                        // 10 s rather than re-rendered.
                        ADLOG.log("ExpressAd: onRenderFai, " + code + ", " + msg);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadExpressAd();
                            }
                        }, 10000);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        ADLOG.log("ExpressAd: onRenderSuccess");
                    }
                });
                //调用render开始渲染广告
                mTTNativeExpressAd.render();
            }
        };
        // A fresh TTAdNative is created from mContext for every request.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mContext);
        adNative.loadInteractionExpressAd(adSlot, nativeExpressAdListener);
    }

    /**
     * Shows the stored interstitial on the UI thread of the activity held by IronsourceProxy. The
     * field is not cleared here; the onAdDismiss reload replaces it.
     */
    public static void showExpressAd() {
        if (mTTNativeExpressAd != null) {
            IronsourceProxy.getInstance().activity.runOnUiThread(new Runnable() {
                public void run() {
                    ADLOG.log("ExpressAd: mTTNativeExpressAd showInteractionExpressAd");
                    mTTNativeExpressAd.showInteractionExpressAd(IronsourceProxy.getInstance().activity);
                }
            });
        } else {
            ToastUtil.showLong(IronsourceProxy.getInstance().activity, "插屏广告未加载，请保持网络畅通等待广告加载完毕！");
        }
    }

    // banner Express
    private static Runnable runnable_of_banner = new Runnable() {
        @Override
        public void run() {
            // Uses whatever activity IronsourceProxy holds when the timer fires, which may differ
            // from the activity of the earlier request.
            loadBannerExpressAd(IronsourceProxy.getInstance().activity);
        }
    };

    // 同一个Handler才能移除之前延时的加载任务
    private static final Handler bannerHandler = new Handler(Looper.getMainLooper());

    /**
     * Cancels any pending banner reload before scheduling the new one, so at most one is ever
     * waiting. For example, a 5 s error retry followed by a click that asks for 60 s leaves only
     * the 60 s reload.
     */
    public static void loadBannerExpressAd_after_seconds(int seconds) {
        bannerHandler.removeCallbacks(runnable_of_banner);
        bannerHandler.postDelayed(runnable_of_banner, seconds * 1000);
    }

    /**
     * Maps each activity to the bottom FrameLayout created on its first successful banner render.
     * Later banners in the same activity reuse that container.
     */
    public static HashMap<Activity, View> banner_place_holder = new HashMap<Activity, View>();

    /**
     * Requests one banner, renders it, and places the rendered view in the activity's bottom
     * container. Every reload is routed through loadBannerExpressAd_after_seconds, so the shared
     * handler can cancel pending ones.
     */
    public static void loadBannerExpressAd(final Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }


        float density = dm.density;
        // For a 1080 px screen at density 3: 1080 / 3 = 360 dp, and 360 / 2.4 = 150 dp wide; 150 /
        // 6.4 ≈ 23.4, so 23 dp high. These sizes are logged, while the slot below asks for a fixed
        // 600 x 60.
        final float bannerExposureWidth = (int) (dm.widthPixels / density / 2.4);
        final float bannerExposureHeight = (int) (dm.widthPixels / density / 2.4 / 6.4);
        ADLOG.log("BannerExpress: loadBannerExpressAd " + bannerExposureWidth + " x " + bannerExposureHeight);
        AdSlot adSlotBanner = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")  //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                //期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(600, 60)
                .setImageAcceptedSize(600, 60)
                .build();
        // Bound to the given activity, which the SDK needs for this banner.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadBannerExpressAd(adSlotBanner, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ADLOG.log("BannerExpress: onError, " + code + ", " + message);
                // A request error retries after 5 s through the shared handler, replacing any
                // reload already pending.
                loadBannerExpressAd_after_seconds(5);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> adsList) {
                ADLOG.log("BannerExpress: onBannerAdLoad");
                // An empty or null result is retried like an error, after 5 seconds.
                if (adsList == null || adsList.size() == 0) {
                    loadBannerExpressAd_after_seconds(5);
                    return;
                }

                final TTNativeExpressAd mTTAd = adsList.get(0);
                // The loaded banner template rotates its content every 20000 ms, that is every 20
                // s.
                mTTAd.setSlideIntervalTime(20000);//设置轮播间隔 ms
                //设置广告互动监听回调
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        ADLOG.log("BannerExpress: onAdClicked");

                        // Keeps the requesting activity, so the delayed removal clears that
                        // activity's container even if another activity is in front by then.
                        final Activity topActivity = activity;
                        // 1.5 s after a click, the banner is taken off screen. The next banner is
                        // scheduled for 60 s later.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FrameLayout bannerShowArea = (FrameLayout) banner_place_holder.get(topActivity);
                                if (bannerShowArea != null) {
                                    bannerShowArea.removeAllViews();
                                }
                            }
                        }, 1500);

                        loadBannerExpressAd_after_seconds(60);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        ADLOG.log("BannerExpress: onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        ADLOG.log("BannerExpress: onRenderFail, " + msg + ", " + code);
                        // A render failure requests a new banner after 5 s, the same as a request
                        // error.
                        loadBannerExpressAd_after_seconds(5);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        ADLOG.log("BannerExpress: onRenderSuccess, " + width + ", " + height);


                        // The first successful render in an activity creates the container: full
                        // width, wrap-content height and bottom gravity, added over the activity's
                        // content and recorded in banner_place_holder.
                        FrameLayout bannerShowArea = (FrameLayout) banner_place_holder.get(activity);
                        if (bannerShowArea == null) {
                            bannerShowArea = new FrameLayout(activity.getApplicationContext());
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                            activity.addContentView(bannerShowArea, lp);
                            banner_place_holder.put(activity, bannerShowArea);
                        }

                        // Clearing the container first keeps exactly one banner view in it. The
                        // new view is centered horizontally at the bottom.
                        bannerShowArea.removeAllViews();
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        bannerShowArea.addView(view, lp);
                    }
                });

                // Binds the dislike dialog to the activity. Picking a reason hides the banner and
                // schedules a replacement after 60 s; onRefuse and onCancel only log.
                mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        ADLOG.log("BannerExpress: DislikeCallback onSelected");
                        // 用户选择不喜欢原因后，将广告页关闭

                        FrameLayout bannerShowArea = (FrameLayout) banner_place_holder.get(activity);
                        if (bannerShowArea != null) {
                            bannerShowArea.removeAllViews();
                        }

                        loadBannerExpressAd_after_seconds(60);
                    }

                    @Override
                    public void onRefuse() {
                        ADLOG.log("BannerExpress: DislikeCallback onRefuse");
                    }

                    @Override
                    public void onCancel() {
                        ADLOG.log("BannerExpress: DislikeCallback onCancel");
                    }
                });

                //调用render开始渲染广告
                mTTAd.render();
            }
        });
    }

    /**
     * Shows a splash ad in the SplashActivity's container. The 8000 ms time-out is passed as the
     * last argument to loadSplashAd. An error, a time-out, a null ad, a skip or the end of the
     * countdown each lead to jumpToNextActivity.
     */
    public static void loadSplashAd(SplashActivity activity) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920) // 根据广告平台选择的尺寸，传入同比例尺寸
                .build();
        // 可设置广告容器超时时间，超时后会进入onTimeout回调。
        final int AD_TIME_OUT = 8000;
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                ADLOG.log("onError: " + code + ", " + message);

                // On a load error a toast is shown and the game opens, as after a time-out.
                ToastUtil.showLong(IActivityUtil.Getter.getApplication(), "无网络！请检查你的网络！" + message);
                // Leaves the splash screen so the game still starts when no ad can be loaded.
                jumpToNextActivity(activity);
            }

            @Override
            public void onTimeout() {
                ADLOG.log("onTimeout");

                jumpToNextActivity(activity);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ADLOG.log("onSplashAdLoad: " + (ad != null ? ad.toString() : "null"));
                // The container is cleared first, so the splash view is its only child.
                if (ad != null) {
                    activity.adFlashViewContainer.removeAllViews();
                    activity.adFlashViewContainer.addView(ad.getSplashView());

                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            ADLOG.log("onSplashAdLoad: onAdClicked");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            ADLOG.log("onSplashAdLoad: onAdShow");
                        }

                        @Override
                        public void onAdSkip() {
                            ADLOG.log("onSplashAdLoad: onAdSkip");
                            // Skipping and the end of the countdown both move on to the game.
                            jumpToNextActivity(activity);
                        }

                        @Override
                        public void onAdTimeOver() {
                            ADLOG.log("onSplashAdLoad: onAdTimeOver");
                            jumpToNextActivity(activity);
                        }
                    });
                } else {
                    // 广告为null
                    ADLOG.log("onSplashAdLoad: ad is null");
                    jumpToNextActivity(activity);
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Looks up the game activity class by name, starts it, and finishes the splash activity so
     * that Back does not return to it. If the lookup throws ClassNotFoundException, the exception
     * is only printed.
     */
    public static void jumpToNextActivity(SplashActivity activity) {
        Class clazz = null;
        try {
            clazz = Class.forName(gameActivityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
        activity.finish();
    }
}
