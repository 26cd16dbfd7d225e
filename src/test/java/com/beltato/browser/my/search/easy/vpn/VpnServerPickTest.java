/*
 * Robolectric tests of the main VPN screen's server choice. Each test opens a loopback
 * ServerSocket, writes a server list with every entry on that socket's port into KvStore under
 * "serverListStr", then opens VpnMainActivity and clicks connect. The engine reaches hosts off the
 * main thread, so results are awaited in real time with VpnTests.waitFor.
 */
package com.beltato.browser.my.search.easy.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltato.browser.my.search.easy.bean.ServerBean;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import app.config.KvStore;
import app.config.ServerConfig;

/** The rules the connect rests on: which server is taken, and what a stop during a stop leaves. */
@RunWith(RobolectricTestRunner.class)
public class VpnServerPickTest {
    private ServerSocket server;

    @Before
    public void startServer() throws IOException {
        ShadowVpnService.setPrepareResult(null); // the VPN permission is granted
        // Port 0 takes any free port. The backlog of 50 lets the kernel complete TCP connects that
        // are never accepted, which is all the engine's reach check needs before it reports
        // Connected.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @After
    public void stopServer() throws IOException {
        VpnTests.closeAll();
        server.close();
        // preferredCities is static, so cities added by one test would change the pick in the
        // next.
        ServerConfig.preferredCities.clear();
    }

    @Test
    public void badServerJsonFallsBackToTheBuiltInList() {
        KvStore.store.encode("serverListStr", "{\"ssb_all\": [");
        ArrayList<ServerBean> servers = ServerConfig.loadServers();
        // The value breaks off after the opening bracket and cannot parse, so loadServers is
        // expected to give its built-in list of one server instead.
        assertEquals(1, servers.size());
        assertEquals("South Korea - Seoul", servers.get(0).getName());
        assertEquals("127.0.0.1", servers.get(0).getSsb_ip()); // vpn.serverHost, set by the pom
    }

    // "Faster server": the three fastest of the preferred cities' servers, never an unreachable one
    @Test
    public void fasterServerTakesOneOfTheThreeFastest() {
        String serverHost = System.clearProperty("vpn.serverHost");
        try {
            // "-" hosts are never pinged: their delay stays the largest
            KvStore.store.encode("serverListStr", VpnTests.serverList(server.getLocalPort(),
                    "A/a/-", "B/b/127.0.0.1", "C/c/-", "D/d/127.0.0.1", "E/e/-", "F/f/127.0.0.1"));
            ServerConfig.preferredCities.addAll(Arrays.asList("a", "b", "c", "d", "e", "f"));
            VpnTests.open(VpnMainActivity.class, null).get().getBinding().connectButton.performClick();

            VpnTests.waitFor("the saved profile", () -> savedProfile() != null);
            assertEquals("127.0.0.1", savedProfile().getHost());
        } finally {
            // setProperty throws NullPointerException on a null value, so this test needs
            // vpn.serverHost to be set before it runs.
            System.setProperty("vpn.serverHost", serverHost);
        }
    }

    @Test
    public void anUnknownServerNameKeepsTheSavedProfile() {
        KvStore.store.encode("serverListStr", VpnTests.serverList(server.getLocalPort(), "South Korea/Seoul"));
        Profile saved = new Profile();
        saved.setName("Saved");
        saved.setHost("127.0.0.1");
        saved.setRemotePort(server.getLocalPort());
        DataStore.INSTANCE.setProfileId(PrivateDatabase.INSTANCE.getProfileDao().create(saved));
        // No server in the list is named "Atlantis", so connect must keep the profile already
        // saved rather than make a new one.
        KvStore.store.encode("serverName", "Atlantis");
        VpnTests.open(VpnMainActivity.class, null).get().getBinding().connectButton.performClick();

        VpnTests.waitFor("Connected", () -> VpnMainActivity.state == BaseService.State.Connected);
        assertEquals("Saved", savedProfile().getName());
    }

    // A pick while connected stops the VPN; leaving the screen meanwhile keeps it connected to the saved choice.
    @Test
    public void leavingDuringAStopRevertsToTheSavedChoice() {
        KvStore.store.encode("serverListStr",
                VpnTests.serverList(server.getLocalPort(), "South Korea/Seoul", "Japan/Tokyo"));
        ActivityController<VpnMainActivity> home = VpnTests.open(VpnMainActivity.class, null);
        home.get().getBinding().connectButton.performClick();
        VpnTests.waitFor("Connected", () -> VpnMainActivity.state == BaseService.State.Connected);

        home.get().getBinding().serverButton.performClick();
        Intent ask = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        shadowOf(home.get()).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putExtra("name", "Japan - Tokyo").putExtra("country", "Japan"));
        // Picking while connected sends a stop; the engine is at Stopping, and its change to
        // Stopped is still waiting on the main looper.
        assertEquals(BaseService.State.Stopping, VpnMainActivity.state);
        home.pause().stop();
        // No wait comes before these checks, so the revert has to be done by the time stop()
        // returns.
        assertEquals(BaseService.State.Connected, VpnMainActivity.state);
        // The first connect was made with no pick, so the saved choice it falls back to is "Faster
        // server", not Japan - Tokyo.
        assertEquals("Faster server", home.get().getBinding().serverText.getText().toString());
    }

    private static Profile savedProfile() {
        return PrivateDatabase.INSTANCE.getProfileDao().get(DataStore.INSTANCE.getProfileId());
    }
}
