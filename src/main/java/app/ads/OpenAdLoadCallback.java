package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a loaded ad to onEvent, which expects an AppOpenAd.
 */
public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Function0<Unit> $onLoaded;
    public final Function1<Object, Unit> $onEvent;

    public OpenAdLoadCallback(Function0<Unit> onLoaded, Function1<Object, Unit> onEvent) {
        super();
        this.$onLoaded = onLoaded;
        this.$onEvent = onEvent;
    }

    @Override
    public void onAdLoaded(AppOpenAd obj) {
        this.$onEvent.invoke(obj);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A load failure only runs onLoaded; the error is not passed on.
        this.$onLoaded.invoke();
    }
}
