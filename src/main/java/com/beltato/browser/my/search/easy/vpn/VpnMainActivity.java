package com.beltato.browser.my.search.easy.vpn;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import base.BaseActivity;

import com.github.shadowsocks.bg.a_2;
import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl;
import com.beltato.browser.my.search.easy.ad.AdPosition;

import databinding.ActivityVpnHomeBinding;

import e.b_2;

import vpn.ClassIntentContract;
import vpn.ConnectionStateHandler;
import vpn.CountrySelectedHandler;
import vpn.InitDataDelay;
import vpn.VpnClickListener;
import vpn.VpnResultHandler;

import app.ads2.cb_2;

import z4.f_2;

public final class VpnMainActivity extends BaseActivity<ActivityVpnHomeBinding> {

    public static final VpnMainActivity Companion = null;

    /**
     * Static, so it is shared across instances and also read by ActivityVResult. It starts as
     * Idle.
     */
    public static a_2 state = a_2.Idle;

    public final androidx.activity.result.c_2<Class<?>> serviceLauncher =
            z(new ClassIntentContract(), new VpnResultHandler(this, 0));

    public final androidx.activity.result.c_2<Void> vpnPrepareLauncher =
            z(new f_2(1),
                    new VpnResultHandler(this, 1));

    public VConnectionImpl connection;

    /**
     * Sets the not-connected look: the CONNECT label and the stopped icons and colours.
     */
    public final void resetUi() {
        ActivityVpnHomeBinding binding = getBinding();
        binding.connectedGroup.setVisibility(View.VISIBLE);
        binding.disconnectedGroup.setVisibility(View.GONE);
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
        // Idle and Stopped start a connection. Every other state goes to disconnect.
        if (state == a_2.Idle || state == a_2.Stopped) {
            vpnPrepareLauncher.a(null, null);
        } else {
            VConnectionImpl vConnection = this.connection;
            if (vConnection != null) {
                vConnection.disconnect();
                return;
            }
            // connection is null only before onCreate assigns it. cb_2.i gets the field name, then
            // throw null raises NullPointerException.
            cb_2.i("vConnectionImpl");
            throw null;
        }
    }

    // Blocks touch input while connecting or stopping
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true consumes the event, so no view gets touches while connecting or stopping.
        return state == a_2.Connecting || state == a_2.Stopping || super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVpnHomeBinding binding = getBinding();

        binding.connectButton.setOnClickListener(new VpnClickListener(this, 0));
        binding.menuButton.setOnClickListener(new VpnClickListener(this, 1));
        binding.serverButton.setOnClickListener(new VpnClickListener(this, 2));

        // Setup handler for connection
        VConnectionImpl connection =
                new VConnectionImpl(this,
                        new ConnectionStateHandler(this));

        connection.serverNameData.d(
                this,
                new VpnResultHandler(this, 2));
        connection.countryData.d(
                this,
                new VpnResultHandler(this, 3));

        connection.serverNameListener = new CountrySelectedHandler(this);
        // Assigned only after its listeners are attached, so the auto-connect below sees a fully
        // set-up connection.
        this.connection = connection;

        CardView adCardView = ((ActivityVpnHomeBinding) getBinding()).adCardView;
        new AdPageShowImpl(this)
                .bindAdSpace(AdPosition.V_MAIN_N, adCardView, R.layout.ad_layout_v_main);

        // Handle auto-connect from intent
        if (getIntent().getBooleanExtra("autoConnectV", false)) {
            VConnectionImpl connectionImpl = this.connection;
            if (connectionImpl == null) {
                cb_2.i("vConnectionImpl");
                throw null;
            }
            // A missing isPlanB extra counts as false.
            connectionImpl.networkReady = getIntent().getBooleanExtra("isPlanB", false);

            t6.a_2.f(b_2.c(this), null, 0,
                    new InitDataDelay(this, null), 3, null);
        }
    }

    public VpnMainActivity() {
        super(R.layout.activity_vpn_home);
    }
}
