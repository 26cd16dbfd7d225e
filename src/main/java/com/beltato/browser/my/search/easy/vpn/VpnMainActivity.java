/*
 * Home screen for connecting and disconnecting. The static state field holds the connection state
 * and is also read by ActivityVResult. toggleConnection either starts the permission and prepare
 * flow or asks VConnectionImpl to disconnect, depending on that state. onCreate wires the buttons,
 * builds the connection with its observers and result handler, binds an ad and may start
 * auto-connect from intent extras. Touch input is swallowed while a connect or stop is in
 * progress.
 */
package com.beltato.browser.my.search.easy.vpn;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import base.BaseActivity;

import com.github.shadowsocks.bg.BaseService;
import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl;
import com.beltato.browser.my.search.easy.ad.AdPosition;

import app.databinding.ActivityVpnHomeBinding;

import androidx.activity.result.ActivityResultLauncher;

import vpn.ClassIntentContract;
import vpn.ConnectionStateHandler;
import vpn.ShowResultHandler;
import vpn.AutoConnectKt;
import vpn.VpnClickListener;
import vpn.VpnResultHandler;

import kotlin.jvm.internal.Intrinsics;

import vpn.VpnPrepareContract;

public final class VpnMainActivity extends BaseActivity<ActivityVpnHomeBinding> {

    /**
     * Static, so it outlives this activity and is shared with ActivityVResult. It starts as Idle
     * and is not assigned anywhere in this file.
     */
    public static BaseService.State state = BaseService.State.Idle;

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why both
     * launchers are created in field initializers.
     */
    public final ActivityResultLauncher<Class<?>> selectServerLauncher =
            registerForActivityResult(new ClassIntentContract(), new VpnResultHandler(this, 0));

    public final ActivityResultLauncher<Void> vpnPrepareLauncher =
            registerForActivityResult(new VpnPrepareContract(),
                    new VpnResultHandler(this, 1));

    /**
     * Stays null until onCreate assigns it, and toggleConnection and the auto-connect path depend
     * on that.
     */
    public VConnectionImpl connection;

    /**
     * Restores the disconnected look: connect icon shown, disconnect icon hidden, "CONNECT" label
     * and grey or stopped colours.
     */
    public final void resetUi() {
        ActivityVpnHomeBinding binding = getBinding();
        binding.connectIcon.setVisibility(View.VISIBLE);
        binding.disconnectIcon.setVisibility(View.GONE);
        binding.statusImage.setImageResource(R.drawable.ic_status_stopped);
        binding.statusIcon.setImageResource(R.drawable.ic_connection_status2);
        binding.connectText.setText("CONNECT");
        binding.connectText.setTextColor(getResources().getColor(R.color.gery_9599A7));
        binding.connectCard.setCardBackgroundColor(getColor(R.color.color_FFD900));
        binding.statusBackground.setBackgroundColor(getColor(R.color.color_0A1024));
        binding.buttonBackground.setBackgroundResource(R.drawable.bg_grey);
        binding.statusText.setTextColor(getColor(R.color.color_8E929F));
    }

    /**
     * Handles the toggle connect/disconnect logic
     */
    public final void toggleConnection() {
        // Only Idle or Stopped start a new connection. Connecting, Connected or Stopping go to
        // disconnect. For example, a tap while Connected disconnects.
        if (state == BaseService.State.Idle || state == BaseService.State.Stopped) {
            // The contract takes no input, so null is passed for both the input and the launch
            // options.
            vpnPrepareLauncher.launch(null, null);
        } else {
            VConnectionImpl vConnection = this.connection;
            if (vConnection != null) {
                vConnection.disconnect();
                return;
            }
            // connection is null only before onCreate assigns it. The field name is reported, then
            // throw null raises NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("vConnectionImpl");
            throw null;
        }
    }

    // Blocks touch input while connecting or stopping
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true marks the event as consumed without passing it to any view. For example,
        // a tap during Connecting never reaches the connect button, and other states fall through
        // to normal dispatch.
        return state == BaseService.State.Connecting || state == BaseService.State.Stopping || super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVpnHomeBinding binding = getBinding();

        binding.backButton.setOnClickListener(new VpnClickListener(this, 0));
        binding.serverButton.setOnClickListener(new VpnClickListener(this, 1));
        binding.connectButton.setOnClickListener(new VpnClickListener(this, 2));

        // Setup handler for connection
        VConnectionImpl connection =
                new VConnectionImpl(this,
                        new ConnectionStateHandler(this));

        // Both observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        connection.getServerNameData().observe(
                this,
                new VpnResultHandler(this, 2));
        connection.getCountryData().observe(
                this,
                new VpnResultHandler(this, 3));

        // showResult is set before the connection is stored in the field, so it is in place by the
        // time anything reads this.connection.
        connection.showResult = new ShowResultHandler(this);
        this.connection = connection;

        CardView adCardView = binding.adCardView;
        new AdPageShowImpl(this)
                .bindAdSpace(AdPosition.V_MAIN_N, adCardView, R.layout.ad_layout_v_main);

        // Handle auto-connect from intent
        if (getIntent().getBooleanExtra("autoConnectV", false)) {
            VConnectionImpl connectionImpl = this.connection;
            // The field was assigned a new object just above, so this branch does not run here.
            if (connectionImpl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vConnectionImpl");
                throw null;
            }
            // The isPlanB extra, false when absent, is copied before launchAutoConnect runs, so
            // auto-connect sees the value.
            connectionImpl.networkReady = getIntent().getBooleanExtra("isPlanB", false);

            AutoConnectKt.launchAutoConnect(this);
        }
    }

    public VpnMainActivity() {
        super(R.layout.activity_vpn_home);
    }
}
