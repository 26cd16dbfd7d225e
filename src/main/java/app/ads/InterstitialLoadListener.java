/*
 * Adapts the Google Mobile Ads interstitial load callback to two Kotlin function values given at
 * construction. Callers can then react to a load with lambdas instead of subclassing the SDK type.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a loaded ad to onLoaded, which expects an InterstitialAd.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final Function0<Unit> onFailed;
    /**
     * This takes Object rather than InterstitialAd, so the compiler checks nothing and the lambda
     * must cast the value itself.
     */
    public final Function1<Object, Unit> onLoaded;

    public InterstitialLoadListener(Function0<Unit> onFailed, Function1<Object, Unit> onLoaded) {
        super();
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.onLoaded.invoke(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A load failure only runs onFailed; the error itself is not passed on.
        this.onFailed.invoke();
    }
}
