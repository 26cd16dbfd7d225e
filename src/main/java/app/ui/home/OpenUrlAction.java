/*
 * Loads a URL string into MainActivity's WebViewManager. A null argument fails Kotlin's parameter
 * check before anything loads. Its one-string-argument shape fits DiscoverAdapter's onOpenUrl
 * callback.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.beltato.browser.my.search.easy.browser.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlAction extends Lambda implements Function1 {

    public final MainActivity mainActivity;

    public OpenUrlAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String url = (String) obj;
        Intrinsics.checkNotNullParameter(url, "it");
        mainActivity.getWebViewManager().loadUrl(url);
        return Unit.INSTANCE;
    }
}
