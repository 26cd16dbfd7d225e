/*
 * Adapts the SDK's app-open ad load callback to two Kotlin lambdas passed at construction, in the
 * same shape as InterstitialLoadListener.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a loaded ad to onLoaded, which expects an AppOpenAd.
 */
public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Function0<Unit> onFailed;
    /**
     * This is typed on Object, so the AppOpenAd reaches the lambda unchecked and any cast happens
     * there.
     */
    public final Function1<Object, Unit> onLoaded;

    public OpenAdLoadCallback(Function0<Unit> onFailed, Function1<Object, Unit> onLoaded) {
        super();
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        this.onLoaded.invoke(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A load failure only runs onFailed; the error is not passed on.
        this.onFailed.invoke();
    }
}
