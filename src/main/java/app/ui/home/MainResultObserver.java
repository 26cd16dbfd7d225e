/*
 * Acts as both an activity-result callback and a lifecycle Observer for MainActivity. A non-null
 * result string from a launched activity is loaded as a URL. Observed values are routed by the
 * action code: 1 sets the URL bar text, 2 starts or ends the loading animator, 3 switches the
 * break icon and the top bar, and 4 updates the next icon. Any other code replaces the displayed
 * WebView.
 */
package app.ui.home;

import android.animation.ObjectAnimator;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.databinding.ActivityMainBinding;

import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.browser.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainResultObserver implements ActivityResultCallback, Observer {

    public final int action;

    public final MainActivity mainActivity;

    public MainResultObserver(MainActivity mainActivity, int action) {
        this.action = action;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String url = (String) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A null result leaves the current page as it is.
        if (url != null) {
            mainActivity.getWebViewManager().loadUrl(url);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // action is not used by onActivityResult. It only selects the branch here, so each
        // observed value type needs an instance with the matching code.
        switch (this.action) {
            case 1: {
                String title = (String) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getBinding().webViewBinding.urlText.setText(title);
                return;
            }
            case 2: {
                Boolean loading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // animatorLazy creates the animator on first use, and later values reuse the same
                // instance. end() jumps it to its final state.
                if (loading.booleanValue()) {
                    ((ObjectAnimator) mainActivity.animatorLazy.getValue()).start();
                } else {
                    ((ObjectAnimator) mainActivity.animatorLazy.getValue()).end();
                }
                return;
            }
            case 3: {
                Boolean homeVisible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding activityMainBinding = mainActivity.getBinding();
                Intrinsics.checkNotNullExpressionValue(homeVisible, "it");
                // When true, the break icon is shown and the top bar is gone. False shows the
                // enabled icon and makes the bar visible.
                if (homeVisible.booleanValue()) {
                    activityMainBinding.ivBreak.setImageResource(R.drawable.ic_break);
                    activityMainBinding.webViewBinding.rootLayout.setVisibility(View.GONE);
                } else {
                    activityMainBinding.ivBreak.setImageResource(R.drawable.ic_break_enable);
                    activityMainBinding.webViewBinding.rootLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 4: {
                Boolean canGoForward = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AppCompatImageView nextIcon = mainActivity.getBinding().ivNext;
                Intrinsics.checkNotNullExpressionValue(canGoForward, "it");
                // Shows the enabled artwork when forward navigation is possible and the plain
                // artwork otherwise.
                nextIcon.setImageResource(canGoForward.booleanValue() ? R.drawable.ic_next_enable : R.drawable.ic_next);
                return;
            }
            default: {
                WebView webView = (WebView) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding activityMainBinding = mainActivity.getBinding();
                // The container is cleared first so it holds at most one WebView. A null value
                // leaves it empty.
                activityMainBinding.webViewBinding.webViewContainer.removeAllViews();
                if (webView != null) {
                    activityMainBinding.webViewBinding.webViewContainer.addView(webView);
                }
                return;
            }
        }
    }
}
