/*
 * Tests that drive the VPN screen to Connected and back. Before each test, a listening socket is
 * opened on loopback at a port the system picks, and a server list for that port is stored in
 * KvStore under "serverListStr". The tests go from HomeActivity to VpnMainActivity, wait on the
 * static VpnMainActivity.state, and check the button text and the ActivityVResult screen started
 * after each change. After each test, VpnTests.closeAll runs and the socket is closed.
 */
package com.beltato.browser.my.search.easy.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.beltato.browser.my.search.easy.HomeActivity;
import com.github.shadowsocks.bg.BaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.config.KvStore;

@RunWith(RobolectricTestRunner.class)
public class VpnConnectTest {
    private ServerSocket server;

    @Before
    public void startServer() throws IOException {
        // With a null prepare result, the shadow reports that no consent dialog is needed.
        ShadowVpnService.setPrepareResult(null); // the VPN permission is granted
        // Port 0 lets the system choose a free port, with a backlog of 50, bound to loopback only.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        KvStore.store.encode("serverListStr", VpnTests.serverList(server.getLocalPort(), "South Korea/Seoul"));
    }

    @After
    public void stopServer() throws IOException {
        VpnTests.closeAll();
        server.close();
    }

    // Home's VPN button opens the VPN screen; its button connects, then disconnects.
    @Test
    public void fromHomesVpnButtonConnectThenDisconnect() {
        HomeActivity home = VpnTests.open(HomeActivity.class, null).get();
        home.getBinding().vpnButton.performClick();
        // The Intent Home started is reused to build VpnMainActivity, so any extras it carries
        // reach the screen.
        Intent open = VpnTests.waitForStart(home, VpnMainActivity.class);
        VpnMainActivity activity = VpnTests.open(VpnMainActivity.class, open).get();

        activity.getBinding().connectButton.performClick();
        // state is static, so it is read from the class rather than from this activity.
        VpnTests.waitFor("Connected", () -> VpnMainActivity.state == BaseService.State.Connected);
        assertEquals("CONNECTED", activity.getBinding().connectText.getText().toString());
        Intent result = VpnTests.waitForStart(activity, ActivityVResult.class);
        // The result screen names the server "Faster server" rather than the stored region.
        assertEquals("Faster server", result.getStringExtra("country"));
        ActivityVResult connected = VpnTests.open(ActivityVResult.class, result).get();
        // After connecting, the status must differ from the disconnect message; the second click
        // on the same button disconnects.
        assertNotEquals("Disconnected succeeded", connected.getBinding().statusText.getText().toString());

        activity.getBinding().connectButton.performClick();
        VpnTests.waitFor("Stopped", () -> VpnMainActivity.state == BaseService.State.Stopped);
        assertEquals("CONNECT", activity.getBinding().connectText.getText().toString());
        result = VpnTests.waitForStart(activity, ActivityVResult.class);
        ActivityVResult stopped = VpnTests.open(ActivityVResult.class, result).get();
        // A disconnect shows this exact status on a new result screen.
        assertEquals("Disconnected succeeded", stopped.getBinding().statusText.getText().toString());
    }

    // Home's promo dialog: its positive button opens the VPN screen, which connects on its own.
    @Test
    public void thePromoDialogConnectsOnItsOwn() {
        // "dialogFunction" is set to 1 before Home opens, which is the setup under which this test
        // expects Home to set connectedDialog. The wait covers both the field and its binding,
        // because the binding is tapped next.
        KvStore.store.encode("dialogFunction", 1);
        HomeActivity home = VpnTests.open(HomeActivity.class, null).get();
        VpnTests.waitFor("the promo dialog", () -> home.connectedDialog != null && home.connectedDialog.getBinding() != null);
        home.connectedDialog.getBinding().positiveButton.performClick();
        Intent open = VpnTests.waitForStart(home, VpnMainActivity.class);
        // No connect button is clicked, so reaching Connected shows the screen connects by itself
        // when opened this way.
        VpnTests.open(VpnMainActivity.class, open);

        VpnTests.waitFor("Connected", () -> VpnMainActivity.state == BaseService.State.Connected);
    }
}
