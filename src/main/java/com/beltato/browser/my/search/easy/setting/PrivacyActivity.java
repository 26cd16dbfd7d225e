/*
 * Shows a privacy web page inside this activity's WebView, with a back button wired to
 * ActivityNavClickListener. PrivacyWebViewClient keeps every link the page follows inside the same
 * WebView.
 */
package com.beltato.browser.my.search.easy.setting;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.BaseActivity;

import com.beltato.browser.my.search.easy.R;

import app.databinding.ActivityWebViewBinding;

import app.ui.home.ActivityNavClickListener;

public final class PrivacyActivity extends BaseActivity<ActivityWebViewBinding> {

    public PrivacyActivity() {
        // The layout id goes to BaseActivity, which supplies the binding read in onCreate.
        super(R.layout.activity_privacy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewBinding binding = getBinding();

        binding.backButton.setOnClickListener(new ActivityNavClickListener(this));

        WebView webView = binding.webView;
        // The client is set before loadUrl, so link handling already applies to the first page.
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.loadUrl("https://privacy.example/home");
    }

    public static final class PrivacyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView,
                                                WebResourceRequest webResourceRequest) {
            if (webView != null) {
                webView.loadUrl(String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
            }
            // Returning true cancels the WebView's own handling of the request. The loadUrl call
            // above then loads the same address in this view.
            return true;
        }
    }
}
