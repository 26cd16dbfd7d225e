/*
 * Adapts the SDK's AdListener for native ads to two Kotlin lambdas: one runs on a click and the
 * other on a load failure.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * onAdClicked runs onClicked, onAdFailedToLoad runs onFailed, and onAdImpression does nothing.
 */
public final class NativeAdEventListener extends AdListener {
    public final Function0<Unit> onFailed;
    public final Function0<Unit> onClicked;

    /**
     * Neither function is null-checked here, so a null one would throw only when its event fires.
     */
    public NativeAdEventListener(Function0<Unit> onFailed, Function0<Unit> onClicked) {
        super();
        this.onFailed = onFailed;
        this.onClicked = onClicked;
    }

    @Override
    public void onAdClicked() {
        this.onClicked.invoke();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error is checked before onFailed runs and is not forwarded.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.onFailed.invoke();
    }

    /**
     * Impression events reach neither lambda, because this empty override runs nothing.
     */
    @Override
    public void onAdImpression() {
    }
}
