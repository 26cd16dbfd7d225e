/*
 * Clicks the rows of SettingActivity and checks the PrivacyActivity page. Contact builds a mail
 * intent, privacy starts the page, and both back buttons finish their activity. The page's
 * WebViewClient is fed a hand-built link request to show that links load inside the same WebView.
 */
package com.beltato.browser.my.search.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.databinding.ActivityWebViewBinding;
import app.databinding.SettingsBinding;

import com.beltato.browser.my.search.easy.setting.PrivacyActivity;
import com.beltato.browser.my.search.easy.setting.SettingActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void rowsContactPrivacyAndBack() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsBinding binding = settings.getBinding();
        binding.contactText.performClick();
        // The mail address comes from the contact_email string, so changing that resource changes
        // where contact mail goes.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + settings.getString(R.string.contact_email), mail.getDataString());
        binding.privacyText.performClick();
        assertEquals(PrivacyActivity.class.getName(), AppState.next(settings));
        binding.backButton.performClick(); // the back arrow
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPageKeepsItsLinksAndGoesBack() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ActivityWebViewBinding binding = privacy.getBinding();
        WebView webView = binding.webView;
        // The page loads this URL during creation, before any click.
        assertEquals("https://privacy.example/home", shadowOf(webView).getLastLoadedUrl());
        // Robolectric creates no requests, so this one stands for a tapped main-frame link.
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://privacy.example/terms"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // A true return means the client handled the link itself, by loading it in the same view,
        // as the next assert shows.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals("https://privacy.example/terms", shadowOf(webView).getLastLoadedUrl());
        binding.backButton.performClick();
        assertTrue(privacy.isFinishing());
    }
}
