/*
 * Starts the app again and again against a local file that answers remote config fetches. It then
 * checks what each key leaves behind: the ad list and its raw copy, the server list, the preferred
 * cities, the popup and function rules, and the A/B threshold. Each start clears Firebase, reruns
 * onCreate, then drains remote config's executor and the main looper, so applied values are in
 * place before the asserts read them.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.ads.AdConfig;
import app.config.KvStore;
import app.config.ServerConfig;

import com.beltato.browser.my.search.easy.ad.AdListBean;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote config as AppSSB.onCreate starts it, the backend setting pointing at a file each test writes. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * A one-server list in JSON. Tests embed it as a string value, because remote config values
     * are strings.
     */
    private static final String SERVERS = "{\"ssb_all\":[{\"ssb_acc\":\"aes-256-gcm\",\"ssb_port\":8388,\"ssb_key\":\"k\",\"ssb_country\":\"Japan\",\"ssb_city\":\"Tokyo\",\"ssb_ip\":\"127.0.0.1\"}]}";

    private Application app;
    private File backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        settle(); // the start Robolectric made, with no backend set: its fetch failed
        backend = new File(app.getCacheDir(), "remote-config.json");
        // A file: URI serves as the backend address for as long as the property is set.
        System.setProperty(ConfigFetchHandler.BACKEND_PROPERTY, backend.toURI().toString());
        // Robolectric keeps statics between tests, so the ad cache and the city list are cleared
        // before each test.
        AdConfig.cachedAdList = null;
        ServerConfig.preferredCities = new ArrayList<>();
    }

    @After
    public void tearDown() {
        System.clearProperty(ConfigFetchHandler.BACKEND_PROPERTY);
        FirebaseApp.clearInstancesForTest();
    }

    /** A new start of the app, the backend answering these entries (null: no answer at all). */
    private void start(String entries) throws Exception {
        // With null the file is left as it is, so a file deleted earlier stays absent and the
        // fetch gets no answer.
        if (entries != null) {
            // For example, start("{"ssb_popup":"1"}") writes {"entries":{"ssb_popup":"1"}}.
            Files.write(backend.toPath(), ("{\"entries\":" + entries + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Clearing first lets onCreate set up Firebase from scratch, as a new process would.
        FirebaseApp.clearInstancesForTest();
        app.onCreate();
        settle();
    }

    // Remote config runs step by step on its one background thread and ends on the main looper.
    private static void settle() throws Exception {
        ExecutorService executor = (ExecutorService) FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault().executor;
        // Twenty fixed rounds. In each, waiting on an empty task lets everything already queued on
        // the single background thread finish, and the main looper then runs what that work
        // posted, so chains of hand-offs up to twenty deep complete.
        for (int i = 0; i < 20; i++) {
            executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String quoted(String json) {
        // Gson writes a String as a JSON string literal with quotes and escapes, the form a JSON
        // payload needs as a remote value.
        return new Gson().toJson(json);
    }

    @Test
    public void adListIsTheOneInUseAndKeptAsSsbAdc() throws Exception {
        String ads = "{\"sasb_udstilling\":9,\"sasb_klik\":3,\"ssb_home\":[]}";
        start("{\"sasb_reklame\":" + quoted(ads) + "}");
        assertEquals(3, AdConfig.INSTANCE.getAdList().getSasb_klik());
        // The raw JSON is kept unchanged under ssb_adc.
        assertEquals(ads, KvStore.store.decodeString("ssb_adc"));
    }

    @Test
    public void serverListIsWhatLoadServersReads() throws Exception {
        start("{\"ssb_all\":" + quoted(SERVERS) + "}");
        assertEquals("Tokyo", ServerConfig.loadServers().get(0).getSsb_city());
    }

    @Test
    public void cityListIsTheFasterServerList() throws Exception {
        // The value is itself an object, and its ssb_sma array becomes the city list.
        start("{\"ssb_sma\":" + quoted("{\"ssb_sma\":[\"Tokyo\",\"Paris\"]}") + "}");
        assertEquals(Arrays.asList("Tokyo", "Paris"), ServerConfig.preferredCities);
    }

    @Test
    public void popupRuleIsStored() throws Exception {
        start("{\"ssb_popup\":\"1\"}");
        // The default 2 appears only when nothing was stored, so reading 1 proves the write.
        assertEquals(1, KvStore.store.decodeInt("dialogPopup", 2));
    }

    @Test
    public void functionRuleIsStored() throws Exception {
        start("{\"ssb_function\":\"4\"}");
        assertEquals(4, KvStore.store.decodeInt("dialogFunction", 2));
    }

    @Test
    public void abThresholdIsStoredAndTheUserDrawnAgain() throws Exception {
        KvStore.store.encode("userType", "a");
        start("{\"ssb_ab\":\"30\"}");
        // The previously stored userType "a" is cleared to the empty string.
        assertEquals(30, KvStore.store.decodeInt("ssbAb", 80));
        assertEquals("", KvStore.store.decodeString("userType"));
    }

    @Test
    public void absentKeysLeaveWhatWasStored() throws Exception {
        // Each old value differs from the decode defaults used in the asserts, so a reset or an
        // overwrite would show.
        storeOldValues();
        AdListBean ads = AdConfig.cachedAdList;
        start("{}");
        assertOldValues(ads);
    }

    @Test
    public void aFailedFetchChangesNothing() throws Exception {
        start("{\"ssb_popup\":\"1\"}");
        // Written after the first start, so they differ from what that start applied.
        storeOldValues();
        AdListBean ads = AdConfig.cachedAdList;
        // no minimum interval: the next start fetches, and the backend gives no answer
        app.getSharedPreferences("frc_firebase_settings", 0).edit().putLong("minimum_fetch_interval_in_seconds", 0).commit();
        // With the file gone, the fetch gets no answer and fails.
        backend.delete();
        start(null);
        assertOldValues(ads);
    }

    @Test
    public void malformedJsonKeepsTheOldListsAndTheRestApplies() throws Exception {
        storeOldValues();
        AdListBean ads = AdConfig.cachedAdList;
        start("{\"sasb_reklame\":\"{oops\",\"ssb_sma\":\"[1,\",\"ssb_popup\":\"1\"}");
        // The bad ad JSON leaves the cached list object in use and the raw copy unchanged, and the
        // bad city JSON leaves the old cities, while ssb_popup still applies.
        assertSame(ads, AdConfig.INSTANCE.getAdList());
        assertEquals("{}", KvStore.store.decodeString("ssb_adc"));
        assertEquals(Arrays.asList("Seoul"), ServerConfig.preferredCities);
        assertEquals(1, KvStore.store.decodeInt("dialogPopup", 2));
    }

    @Test
    public void aSecondStartInsideTheMinimumIntervalDoesNotFetchAgain() throws Exception {
        start("{\"ssb_popup\":\"1\"}");
        // Inside the minimum interval the second start keeps the first fetch's values, so popup
        // stays 1, not 3.
        start("{\"ssb_popup\":\"3\"}");
        assertEquals(1, KvStore.store.decodeInt("dialogPopup", 2));
    }

    private static void storeOldValues() {
        AdConfig.cachedAdList = new Gson().fromJson("{\"sasb_klik\":7}", AdListBean.class);
        KvStore.store.encode("ssb_adc", "{}");
        KvStore.store.encode("serverListStr", SERVERS);
        ServerConfig.preferredCities = new ArrayList<>(Arrays.asList("Seoul"));
        KvStore.store.encode("dialogPopup", 5);
        KvStore.store.encode("dialogFunction", 3);
        KvStore.store.encode("ssbAb", 60);
        KvStore.store.encode("userType", "b");
    }

    private static void assertOldValues(AdListBean ads) {
        // assertSame requires the very same object, which shows the list was not parsed again.
        assertSame(ads, AdConfig.INSTANCE.getAdList());
        assertEquals("{}", KvStore.store.decodeString("ssb_adc"));
        assertEquals(SERVERS, KvStore.store.decodeString("serverListStr"));
        assertEquals(Arrays.asList("Seoul"), ServerConfig.preferredCities);
        assertEquals(5, KvStore.store.decodeInt("dialogPopup", 2));
        assertEquals(3, KvStore.store.decodeInt("dialogFunction", 2));
        assertEquals(60, KvStore.store.decodeInt("ssbAb", 80));
        assertEquals("b", KvStore.store.decodeString("userType"));
    }
}
