/*
 * Resets AppOpenAdManager after an app-open ad stops showing. It clears the held ad and the
 * showing flag, notifies the listener, and starts loading the next ad with the stored activity.
 */
package app.listeners;

import android.app.Activity;

import com.g_c.fakesnapmap.MyApplication;

/**
 * Both a() and b(adError) end alike: drop the held ad, clear the showing flag, tell the caller,
 * then load a new ad for activity.
 */
public final class AppOpenAdCallback extends d.d.b.b.a.l {
    /**
     * All three fields are fixed at construction; activity is the context handed to loadAd.
     */
    public final MyApplication.AppOpenAdManager holder;
    public final MyApplication.OnShowAdCompleteListener callback;
    public final Activity activity;

    public AppOpenAdCallback(MyApplication.AppOpenAdManager holder, MyApplication.OnShowAdCompleteListener callback, Activity activity) {
        this.holder = holder;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        // The manager's fields are reset before onShowAdComplete runs, so the listener already
        // sees no ad held and none showing.
        holder.loadedAd = null;
        holder.isShowingAd = false;
        callback.onShowAdComplete();
        holder.loadAd(activity);
    }

    @Override
    public void b(d.d.b.b.a.a adError) {
        holder.loadedAd = null;
        holder.isShowingAd = false;
        callback.onShowAdComplete();
        holder.loadAd(activity);
    }

    @Override
    public void c() {

    }
}
