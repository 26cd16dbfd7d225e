package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a loaded ad to onEvent, which expects an InterstitialAd.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final Function0<Unit> $onLoaded;
    public final Function1<Object, Unit> $onEvent;

    public InterstitialLoadListener(Function0<Unit> onLoaded, Function1<Object, Unit> onEvent) {
        super();
        this.$onLoaded = onLoaded;
        this.$onEvent = onEvent;
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        this.$onEvent.invoke(obj);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A load failure only runs onLoaded; the error itself is not passed on.
        this.$onLoaded.invoke();
    }
}
