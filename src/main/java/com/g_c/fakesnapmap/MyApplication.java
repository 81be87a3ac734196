package com.g_c.fakesnapmap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.listeners.AppOpenAdCallback;
import app.listeners.BaseApplication;
import app.listeners.EmptyAdCallback;
import d.d.b.b.a.f_2;
import d.d.b.b.a.m;

import java.util.Date;

/**
 * Tracks the started activity so an app open ad can be shown on it when the app returns to the
 * foreground.
 */
public final class MyApplication
        extends BaseApplication
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public Activity currentActivity;
    public AppOpenAdManager appOpenAdManager;

    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();

    }

    // Shows the app open ad when the app comes to the foreground, or loads one
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Activity activity = currentActivity;
        // Before any activity has started, nothing is loaded or shown.
        if (activity != null) {
            AppOpenAdManager manager = appOpenAdManager;
            EmptyAdCallback emptyAdCallback = new EmptyAdCallback();
            // Skips while an ad is already on screen.
            if (!manager.isShowingAd) {
                if (!manager.isAdAvailable()) {
                    // Nothing fresh: a load starts now, and the ad is shown on a later foreground.
                    manager.loadAd(activity);
                } else {
                    d.d.b.b.a.y.a ad = manager.loadedAd;
                    if (ad != null) {
                        ad.setFullScreenContentCallback(new AppOpenAdCallback(manager, emptyAdCallback, activity));
                    }
                    // Set before showing so onActivityStarted does not record the ad's own
                    // activity as current.
                    manager.isShowingAd = true;
                    d.d.b.b.a.y.a adToShow = manager.loadedAd;
                    if (adToShow != null) {
                        adToShow.show(activity);
                    }
                }
            }
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
        // While an ad is showing, its activity is not taken as the current one.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }


    public final class AppOpenAdManager {

        public d.d.b.b.a.y.a loadedAd;
        public boolean isLoading;
        public boolean isShowingAd;
        public long loadTime;

        // A loaded ad counts as available for four hours
        public final boolean isAdAvailable() {
            if (loadedAd != null) {
                // 14400000 ms = 4 × 3600 × 1000.
                return new Date().getTime() - loadTime < 14400000;
            } else {
                return false;
            }
        }

        public final void loadAd(Context context) {
            SharedPreferences prefs = MyApplication.this.getSharedPreferences("prefs", MODE_PRIVATE);

            // No ads once the user has bought
            boolean bought = prefs.getBoolean("bought", false);
            // One load at a time, none while a fresh ad is held, none after a purchase.
            if (!isLoading && !isAdAvailable() && !bought) {
                isLoading = true;

                f_2.a builder = new f_2.a();
                f_2 request = new f_2(builder);
                String adUnitId = "ca-app-pub-0000000000000000/0000000000";

                d.d.b.b.a.y.a.load(context, adUnitId, request, new d.d.b.b.a.y.a.a_2() {
                    @Override
                    public void onAdLoaded(d.d.b.b.a.y.a ad) {
                        loadedAd = ad;
                        // Cleared on both outcomes so the next foreground can retry; loadTime
                        // feeds isAdAvailable.
                        isLoading = false;
                        loadTime = (new Date()).getTime();
                    }
                    @Override
                    public void onAdFailedToLoad(m loadAdError) {
                        isLoading = false;
                    }
                });
            }
        }

    }

    public interface OnShowAdCompleteListener {

        void onShowAdComplete();
    }
}
