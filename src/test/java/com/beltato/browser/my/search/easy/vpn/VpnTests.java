/*
 * Helpers shared by the VPN tests. open records each controller it builds so closeAll can destroy
 * them after the test, and serverList writes the JSON server list the app reads. waitFor and
 * waitForStart poll a condition while turning the paused main looper and letting real time pass
 * for the engine's background thread.
 */
package com.beltato.browser.my.search.easy.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the VPN tests. The connect and stop flows wait real seconds (System.currentTimeMillis). */
final class VpnTests {
    /**
     * Static, so it spans tests; closeAll empties it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private VpnTests() {
    }

    /** Starts an activity (a null intent: its plain one); closeAll ends it. */
    static <T extends Activity> ActivityController<T> open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** Destroys what the test opened, so none of its connects or stops runs on into the next test. */
    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Controllers that a test already destroyed itself are skipped, so destroy does not
            // run twice.
            if (!controller.get().isDestroyed()) {
                controller.close();
            }
        }
        opened.clear();
    }

    /** A server list as remote config stores it ("serverListStr"): "country/city" entries, all on port. */
    static String serverList(int port, String... places) {
        StringBuilder json = new StringBuilder("{\"ssb_all\":[");
        for (String place : places) {
            String[] parts = place.split("/");
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"ssb_acc\":\"aes-256-gcm\",\"ssb_port\":").append(port)
                    .append(",\"ssb_key\":\"k\",\"ssb_country\":\"").append(parts[0])
                    .append("\",\"ssb_city\":\"").append(parts[1])
                    .append("\",\"ssb_ip\":\"").append(parts.length > 2 ? parts[2] : "127.0.0.1").append("\"}");
        }
        return json.append("]}").toString();
    }

    /** Runs the main looper while real time passes, until done holds (at most 15 s). */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each round runs 100 ms of looper time, which takes in work posted from other
            // threads, then sleeps 20 ms so those threads move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until activity starts an activity of the given class; returns its intent. */
    static Intent waitForStart(Activity activity, Class<?> started) {
        Intent[] found = new Intent[1];
        waitFor(started.getSimpleName(), () -> {
            // getNextStartedActivity takes a start off the queue, so starts of other classes are
            // dropped while waiting.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(started.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
