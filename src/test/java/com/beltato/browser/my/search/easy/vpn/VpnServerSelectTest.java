/*
 * One Robolectric test drives the server-selection screen end to end. The main screen asks for it
 * with startActivityForResult, but Robolectric does not start that activity. So the test opens
 * SelectedServerActivity with the same intent, picks a row, and hands the result back to the main
 * screen by hand. It then waits for Connected and builds a new main screen to check that the pick
 * is read back from storage.
 */
package com.beltato.browser.my.search.easy.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.vpn.server.SelectedServerActivity;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.preference.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.config.KvStore;
import app.databinding.ItemSelectServerBinding;
import base.BaseViewHolder;

@RunWith(RobolectricTestRunner.class)
public class VpnServerSelectTest {
    private ServerSocket server;

    @Before
    public void startServer() throws IOException {
        ShadowVpnService.setPrepareResult(null); // the VPN permission is granted
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        KvStore.store.encode("serverListStr",
                VpnTests.serverList(server.getLocalPort(), "South Korea/Seoul", "Japan/Tokyo"));
    }

    @After
    public void stopServer() throws IOException {
        VpnTests.closeAll();
        server.close();
    }

    @Test
    public void thePickedServerIsConnectedAndKeptAcrossARestart() {
        ActivityController<VpnMainActivity> home = VpnTests.open(VpnMainActivity.class, null);
        home.get().getBinding().serverButton.performClick();
        Intent ask = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        SelectedServerActivity select = VpnTests.open(SelectedServerActivity.class, ask).get();
        RecyclerView list = select.getBinding().recyclerView;
        // Two servers give three rows. Row 0, checked at the start, comes before them, so Tokyo,
        // the second server, is row 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).checkStatsIcon.getVisibility());
        assertEquals("Japan - Tokyo", row(list, 2).titleText.getText().toString());

        row(list, 2).getRoot().performClick();
        // Clicking row 2 moves the check off row 0.
        assertEquals(View.INVISIBLE, row(list, 0).checkStatsIcon.getVisibility());
        select.getBinding().connectText.performClick();
        ShadowActivity picked = shadowOf(select);
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        shadowOf(home.get()).receiveResult(ask, Activity.RESULT_OK, picked.getResultIntent());

        VpnTests.waitFor("Connected", () -> VpnMainActivity.state == BaseService.State.Connected);
        // The profile the engine connects with is saved under the picked name.
        assertEquals("Japan - Tokyo", PrivateDatabase.INSTANCE.getProfileDao().get(DataStore.INSTANCE.getProfileId()).getName());
        home.pause().stop().destroy();
        // The first screen is destroyed, so this one knows the pick only from what was stored. The
        // engine lives as long as Core.app does, so it is still Connected.
        VpnMainActivity again = VpnTests.open(VpnMainActivity.class, null).get();
        assertEquals("Japan - Tokyo", again.getBinding().serverText.getText().toString());
        assertEquals("CONNECTED", again.getBinding().connectText.getText().toString());
    }

    private static ItemSelectServerBinding row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle(); // lays the rows out
        // A row that is not laid out has no holder, and the cast and read would throw
        // NullPointerException. Idling before each lookup also makes the last click's effects
        // visible.
        return (ItemSelectServerBinding) ((BaseViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }
}
