/*
 * Home screen on BaseActivity, using the activity_home layout passed through the constructor.
 * onCreate wires the three buttons to HomeClickListener, runs launchShowVAction, and binds the
 * HOME_N ad slot into adCardView with the ad_layout_result layout. onNewIntent runs
 * launchShowVAction again, so it also fires when an existing instance receives a new intent.
 */
package com.beltato.browser.my.search.easy;

import android.content.Intent;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import app.databinding.ActivityHomeBinding;
import launch.HomeClickListener;
import app.launch.ShowVActionCoroutineKt;
import app.ui.dialog.ConnectedDialog;

import com.beltato.browser.my.search.easy.ad.AdPageShowImpl;
import com.beltato.browser.my.search.easy.ad.AdPosition;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    public ConnectedDialog connectedDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityHomeBinding viewDataBinding = getBinding();

        // One listener class serves all three buttons; the int tells it which one: 0 browser, 1
        // VPN, 2 settings.
        viewDataBinding.browserButton.setOnClickListener(new HomeClickListener(this, 0));
        viewDataBinding.vpnButton.setOnClickListener(new HomeClickListener(this, 1));
        viewDataBinding.settingsButton.setOnClickListener(new HomeClickListener(this, 2));

        ShowVActionCoroutineKt.launchShowVAction(this);
        AdPageShowImpl adPageShowImpl = new AdPageShowImpl(this);
        AdPosition adPosition = AdPosition.HOME_N;
        CardView adCardView = viewDataBinding.adCardView;
        // Kotlin's null check throws NullPointerException naming viewDataBinding.adCardView if the
        // binding field is null, before bindAdSpace receives it.
        Intrinsics.checkNotNullExpressionValue(adCardView, "viewDataBinding.adCardView");
        adPageShowImpl.bindAdSpace(adPosition, adCardView, R.layout.ad_layout_result);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShowVActionCoroutineKt.launchShowVAction(this);
    }

    public HomeActivity() {
        super(R.layout.activity_home);
    }
}
