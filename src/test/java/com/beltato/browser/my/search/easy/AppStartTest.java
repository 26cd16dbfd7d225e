/*
 * Checks what app start leaves behind: the singleton, the notification channels, the asset update
 * time and a working key-value store. It also runs two private start-up steps by reflection. One
 * stores the install referrer, answered by a Play Store binder registered with Robolectric. The
 * other is the region check against a local HTTP server, with the locale and URL property restored
 * afterwards.
 */
package com.beltato.browser.my.search.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import app.config.KvStore;
import app.config.RestrictedRegions;

import com.beltato.browser.my.search.easy.core.AppSSB;
import com.github.shadowsocks.preference.DataStore;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        AppState.reset();
    }

    private static AppSSB app() {
        // The application Robolectric provides here is AppSSB, so its onCreate has already run
        // before each test.
        return (AppSSB) RuntimeEnvironment.getApplication();
    }

    @Test
    public void onCreateSetsUpTheCoreAndTheApp() throws Exception {
        AppSSB app = app();
        assertSame(app, AppSSB.getInstance());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The VPN channel has minimum importance; the other three have low importance.
        assertEquals(NotificationManager.IMPORTANCE_MIN, notifications.getNotificationChannel("service-vpn").getImportance());
        for (String id : new String[]{"service-proxy", "service-transproxy", "service-subscription"}) {
            assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel(id).getImportance());
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // The asset update time must equal the package's last update time.
        assertEquals(Long.valueOf(info.lastUpdateTime), DataStore.INSTANCE.getPublicStore().getLong("assetUpdateTime"));
        assertNotNull(KvStore.store.getString("installReferrer", "")); // MMKV is up
    }

    /** Play Store's referrer service, as the install-referrer client binds it. */
    private static void playStoreAnswers(String referrer) {
        PackageInfo playStore = new PackageInfo();
        // Registering the Play Store package lets the install-referrer client find the store
        // before it binds.
        playStore.packageName = "com.android.vending";
        playStore.versionCode = 80837300;
        shadowOf(app().getPackageManager()).installPackage(playStore);
        IGetInstallReferrerService.Stub service = new IGetInstallReferrerService.Stub() {
            // c is the service method the client calls, and the answer carries the referrer under
            // install_referrer.
            @Override
            public Bundle c(Bundle request) {
                Bundle answer = new Bundle();
                answer.putString("install_referrer", referrer);
                return answer;
            }
        };
        ComponentName name = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(name);
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = name.getPackageName();
        resolved.serviceInfo.name = name.getClassName();
        // The bind intent resolves to this component, and the component maps to the stub binder,
        // so bindService hands the client this service.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(bind, resolved);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, name, service);
    }

    @Test
    public void storesTheInstallReferrerUntilItHasOne() {
        playStoreAnswers("utm_source=google&gclid=abc");
        // initInstallCallback is private, so it is called through reflection.
        ReflectionHelpers.callInstanceMethod(app(), "initInstallCallback");
        // 100 ms of looper time lets the binding and its callback finish.
        AppState.idle(100);
        assertEquals("utm_source=google&gclid=abc", KvStore.store.decodeString("installReferrer"));

        playStoreAnswers("other");
        ReflectionHelpers.callInstanceMethod(app(), "initInstallCallback"); // stored: not asked again
        AppState.idle(100);
        // The value is still the first referrer, so "other" was never read.
        assertEquals("utm_source=google&gclid=abc", KvStore.store.decodeString("installReferrer"));
    }

    /** Runs the region check the way onCreate does, against a local server answering with country. */
    private static boolean restrictedFor(Locale locale, String country) throws Exception {
        // Port 0 takes a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path answers 200 with cc set to the given country; only cc varies between
            // calls.
            byte[] body = ("{\"ip\":\"127.0.0.1\",\"country\":\"-\",\"cc\":\"" + country + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Saved so finally can restore it, like the default locale.
        String url = System.getProperty("ssb.ipCheckUrl");
        Locale before = Locale.getDefault();
        System.setProperty("ssb.ipCheckUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Locale.setDefault(locale);
        // Reset first, because the loop below waits for it to turn true.
        RestrictedRegions.restricted = false;
        try {
            ReflectionHelpers.callInstanceMethod(app(), "initUserRegionStatus");
            // Polls every 50 ms for up to 3 s, so a false result only comes after the full 3 s.
            for (long end = System.currentTimeMillis() + 3000; !RestrictedRegions.restricted && System.currentTimeMillis() < end; ) {
                Thread.sleep(50); // the lookup runs on Dispatchers.IO
            }
            return RestrictedRegions.restricted;
        } finally {
            Locale.setDefault(before);
            System.setProperty("ssb.ipCheckUrl", url);
            server.stop(0);
        }
    }

    @Test
    public void restrictedByLocaleOrByTheIpLookup() throws Exception {
        assertTrue(restrictedFor(new Locale("fa", "IR"), "US")); // the locale decides, no lookup
        // The locale is US, but the lookup answers IR.
        assertTrue(restrictedFor(Locale.US, "IR"));
        // Neither the locale nor the lookup is restricted, so the result is false after the full
        // wait.
        assertFalse(restrictedFor(Locale.US, "US"));
    }
}
