/*
 * Sends Crashlytics events to Firebase Analytics and blocks briefly until Analytics echoes an app
 * exception event back. logEvent creates a one-shot latch, logs the event under origin "clx" and
 * waits up to 500 ms. onAnalyticsEvent counts that latch down when an "_ae" event arrives. The
 * lock lets only one logEvent call at a time own the latch.
 */
package app.crashlytics;

import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsApi;
import bridge.AnalyticsBridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.CrashLog;

public class CrashlyticsAnalyticsListener implements EventLogger, EventReceiver {
    public final AnalyticsBridge analyticsConnector;
    public final Object lock = new Object();
    public CountDownLatch latch;

    public CrashlyticsAnalyticsListener(AnalyticsBridge analyticsBridge, int i, TimeUnit timeUnit) {
        this.analyticsConnector = analyticsBridge;
    }

    @Override
    public void onAnalyticsEvent(String str, Bundle bundle) {
        // Reads the field once into a local, so the check and countDown use the same latch even if
        // logEvent clears the field in between; when no log is pending, events are ignored.
        CountDownLatch countDownLatch = this.latch;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        synchronized (this.lock) {
            CrashLog logger = CrashLog.instance;
            logger.debug("Logging event " + str + " to Firebase Analytics with params " + bundle);
            // Created before the log call, so an "_ae" callback that arrives while log() is still
            // running is counted.
            this.latch = new CountDownLatch(1);
            ((AnalyticsApi) this.analyticsConnector.target).log("clx", str, bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                if (this.latch.await(500, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.");
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that "_ae" events arriving outside a logEvent call are ignored.
            this.latch = null;
        }
    }
}
