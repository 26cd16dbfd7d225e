/*
 * Two paths that leave the VPN screen idle: a refused VPN permission, and a device with no
 * network. After each test, VpnTests.closeAll runs.
 */
package com.beltato.browser.my.search.easy.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.github.shadowsocks.bg.BaseService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VpnNotConnectedTest {
    @After
    public void close() {
        VpnTests.closeAll();
    }

    @Test
    public void aDeniedVpnPermissionLeavesItNotConnected() {
        // A non-null prepare result makes the screen ask for consent by starting this Intent for a
        // result.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        // Opened with autoConnectV and isPlanB, the screen tries to connect by itself, and the 300
        // ms idleFor lets its delayed start run.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VpnMainActivity.class)
                .putExtra("autoConnectV", true).putExtra("isPlanB", true);
        VpnMainActivity activity = VpnTests.open(VpnMainActivity.class, intent).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.net.vpn.PREPARE", ask.getAction());
        // Answering the consent request with RESULT_CANCELED leaves networkReady false, state Idle
        // and the button reading "CONNECT".
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.connection.networkReady);
        assertEquals(BaseService.State.Idle, VpnMainActivity.state);
        assertEquals("CONNECT", activity.getBinding().connectText.getText().toString());
    }

    @Test
    public void withoutANetworkItAsksForOneAndStaysIdle() {
        ShadowVpnService.setPrepareResult(null); // the VPN permission is granted
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are reported as disconnected, so the screen sees no network.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        VpnMainActivity activity = VpnTests.open(VpnMainActivity.class, null).get();

        activity.getBinding().connectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click only shows this toast and state stays Idle.
        assertEquals("Please connect to the Internet first", ShadowToast.getTextOfLatestToast());
        assertEquals(BaseService.State.Idle, VpnMainActivity.state);
    }
}
