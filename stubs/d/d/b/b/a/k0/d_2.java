// Stand-in for the ad library's interstitial load callback.
package d.d.b.b.a.k0;

import d.d.b.b.a.m;

public abstract class d_2 {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(m loadAdError);
}
