/*
 * Takes an activity class and asks the ad manager to show an ad for AdPosition.BOOK_OR_HIS with
 * the argument -1L. It passes along an OpenActivityAction that opens that class, so when the
 * screen opens depends on how showAd runs that action.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.browser.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAdThenActivityAction extends Lambda implements Function1 {

    public final MainActivity mainActivity;

    public OpenAdThenActivityAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Class<?> activityClass = (Class<?>) obj;
        // A null class fails Kotlin's parameter check before any ad is requested.
        Intrinsics.checkNotNullParameter(activityClass, "it");
        mainActivity.adManager.showAd(AdPosition.BOOK_OR_HIS, -1L, new OpenActivityAction(mainActivity, activityClass));
        return Unit.INSTANCE;
    }
}
