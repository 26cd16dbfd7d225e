/*
 * One class that answers many callback interfaces. Each constructor stores a target object
 * together with a kind number, and the interface methods cast target to the type that kind
 * implies. apply, b and i switch on kind to choose a branch. a, c, d and e cast target directly
 * without checking kind, so each of them works only on an instance built by the matching
 * constructor. Any Throwable raised inside apply, checked or not, is rethrown through sneakyThrow.
 */
package app.dispatch;

import android.app.Activity;
import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import com.github.shadowsocks.VpnRequestActivity;
import com.beltato.browser.my.search.easy.R;

import f5.m_2;
import f5.s_2;

import g5.p_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k7.h_2;
import k7.l_2;

import m5.i_2;
import m5.k_2;

import n5.o_2;

import o0.z_2;

import app.dispatch.e_2;
import app.dispatch.f_2;

import app.ads2.cb_2;

import y8.i0_2;
import y8.l0_2;

// One class serving several callback interfaces; kind selects which behaviour applies to target.
public final class DispatchingCallback implements e_2, o.a_2, androidx.activity.result.b_2, o5.b_2.a_2, o_2.b_2,
        p9.a_2.a_3, k7.a_2, h_2, f6.b_2.c_2 {
    /**
     * Set only by the constructors: 0 for View, 2 for VpnRequestActivity, 3 for the backend, 4 to
     * 7 for the b branches, 10 for Map, 11 for the provider, 12 for the report sender, 13 for the
     * latch, 14 for the fetch result and 15 for the function.
     */
    public final int kind;
    /**
     * Read back by each method with a cast chosen by kind, so its runtime type must match what
     * that constructor received.
     */
    public final Object target;

    public DispatchingCallback(View view) {
        this.kind = 0;
        // Used by e, which ContentCommitConnection calls.
        this.target = view;
    }

    public DispatchingCallback(VpnRequestActivity vpnRequestActivity) {
        this.kind = 2;
        // Used by a, the permission result callback.
        this.target = vpnRequestActivity;
    }

    public DispatchingCallback(com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResult) {
        this.kind = 14;
        // Used by d.
        this.target = fetchResult;
    }

    public DispatchingCallback(e5.b_2 backend) {
        this.kind = 3;
        // Selects the HTTP branch of apply.
        this.target = backend;
    }

    public DispatchingCallback(Map map) {
        this.kind = 10;
        // Selects apply's default branch, which fills this map from a Cursor.
        this.target = map;
    }

    public DispatchingCallback(CountDownLatch countDownLatch) {
        this.kind = 13;
        // Used by i's default branch to release a waiting thread.
        this.target = countDownLatch;
    }

    public DispatchingCallback(i_2 source) {
        this.kind = 5;
        // Selects case 5 of b.
        this.target = source;
    }

    public DispatchingCallback(k_2 uploader) {
        this.kind = 7;
        // Selects the default branch of b.
        this.target = uploader;
    }

    public DispatchingCallback(mb.l_2 function) {
        this.kind = 15;
        this.target = function;
    }

    public DispatchingCallback(n5.c_2 supplier) {
        this.kind = 6;
        // Selects case 6 of b.
        this.target = supplier;
    }

    public DispatchingCallback(n5.d_2 store) {
        this.kind = 4;
        // Selects case 4 of b.
        this.target = store;
    }

    public DispatchingCallback(v8.b_2 provider) {
        this.kind = 11;
        // Used by c.
        this.target = provider;
    }

    public DispatchingCallback(i0_2 reportSender) {
        this.kind = 12;
        // Selects case 12 of i.
        this.target = reportSender;
    }

    @Override
    public void a(Object result) {
        Activity activity = (VpnRequestActivity) this.target;
        Boolean denied = (Boolean) result;
        int activityConstant = VpnRequestActivity.O;
        cb_2.d(activity, "this$0");
        cb_2.c(denied, "it");
        // The activity shows a long toast (duration 1) only when the result is true.
        if (denied) {
            Toast.makeText(activity, R.string.vpn_permission_denied, 1).show();
        }
        // The activity finishes whatever the result, so it closes after a single answer.
        activity.finish();
    }

    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 1:
                    {
                        String sql = (String) this.target;
                        ((n1.a_2) input).X0(sql);
                        return null;
                    }
                case 3:
                    {
                        e5.b_2 backend = (e5.b_2) this.target;
                        e5.b_2.a_2 request = (e5.b_2.a_2) input;
                        Objects.requireNonNull(backend);
                        e.f_2.c("CctTransportBackend", "Making request to: %s", request.a);
                        HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                        // The connect timeout is fixed at 30 seconds; the read timeout comes from
                        // the backend's g field.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.g);
                        connection.setDoOutput(true);
                        // Redirects are not followed here, so 301, 302 and 307 reach the Location
                        // handling below instead of being fetched automatically.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.2"));
                        // Declares gzip because the body is written through GZIPOutputStream
                        // below.
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.c;
                        // The API key header is sent only when the request carries one.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        // Connection failures answer 500, encoding failures 400.
                        try (OutputStream outputStream = connection.getOutputStream();
                                OutputStream stream = new GZIPOutputStream(outputStream)) {
                            j9.a_2 encoder = backend.a;
                            f5.o_2 body = request.b;
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                            ((l9.d_2) encoder).a(body, writer);
                        } catch (ConnectException | UnknownHostException ex) {
                            e.f_2.e("CctTransportBackend", "Couldn't open connection, returning with 500", ex);
                            return new e5.b_2.b_3(500, null, 0L);
                        } catch (j9.c_2 | IOException ex) {
                            e.f_2.e("CctTransportBackend", "Couldn't encode request, returning with 400", ex);
                            return new e5.b_2.b_3(400, null, 0L);
                        }
                        // Any IOException from here on is not caught by the handlers above; it
                        // reaches the outer catch and is rethrown unchanged.
                        int responseCode = connection.getResponseCode();
                        e.f_2.g("CctTransportBackend", "Status Code: " + responseCode);
                        e.f_2.g("CctTransportBackend",
                                "Content-Type: " + connection.getHeaderField("Content-Type"));
                        e.f_2.g("CctTransportBackend",
                                "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                        // A redirect skips the body and returns the Location URL. Any other code
                        // except 200 returns that code with no URL and 0.
                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                            if (responseCode != 200) {
                                return new e5.b_2.b_3(responseCode, null, 0L);
                            }
                            // The body is unzipped only when the response itself says gzip;
                            // otherwise the raw stream is read.
                            try (InputStream inputStream = connection.getInputStream();
                                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                            ? new GZIPInputStream(inputStream)
                                            : inputStream) {
                                // The parsed response's a field becomes the third value of the
                                // result; for example, a 200 response whose parsed a is 5000
                                // yields (200, null, 5000).
                                long responseValue = ((m_2) s_2.a(new BufferedReader(new InputStreamReader(stream)))).a;
                                return new e5.b_2.b_3(responseCode, null, responseValue);
                            }
                        }
                        String location = connection.getHeaderField("Location");
                        // If Location is absent, new URL(null) throws MalformedURLException, which
                        // is rethrown through the outer catch.
                        return new e5.b_2.b_3(responseCode, new URL(location), 0L);
                    }
                default:
                    {
                        // Every kind other than 1 and 3 lands here and treats target as a Map
                        // keyed by boxed Long.
                        Map map = (Map) this.target;
                        Cursor cursor = (Cursor) input;
                        d5.a_2 storeConstant = o_2.w;
                        // Rows are grouped by column 0. For example, rows (7,x,y) and (7,u,v)
                        // leave key 7 holding a set with two entries built from columns 1 and 2.
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            Set set = (Set) map.get(id);
                            // A set is created the first time an id appears; later rows with that
                            // id add to it.
                            if (set == null) {
                                set = new HashSet<>();
                                map.put(id, set);
                            }
                            set.add(new o_2.c_2(cursor.getString(1), cursor.getString(2), null));
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable as it is, so callers see the real exception type
            // rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object b() {
        // Cases 5 and 7 return null after their side effects; cases 4 and 6 return what the target
        // produces.
        switch (kind) {
            case 4:
                return ((n5.d_2) this.target).z0();
            case 5:
                ((i_2) this.target).i.c();
                return null;
            case 6:
                return ((n5.c_2) this.target).a();
            default:
                {
                    k_2 uploader = (k_2) this.target;
                    // Each event returned by I2 is handed to c.b with the value 1, one call per
                    // event.
                    for (p_2 event : uploader.b.I2()) {
                        uploader.c.b(event, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public void c(p9.b_2 deferred) {
        v8.b_2 provider = (v8.b_2) this.target;
        Objects.requireNonNull(provider);
        // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the component from the deferred into provider.b once it is available.
        provider.b.set((v8.a_2) deferred.get());
    }

    @Override
    public k7.i_2 d(Object input) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResult = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        x9.e_2 result = (x9.e_2) input;
        int[] staticTable = com.google.firebase.remoteconfig.internal.a_2.j;
        // The input is cast but not otherwise used; the result depends only on the fetch result
        // given at construction.
        return l_2.e(fetchResult);
    }

    public boolean e(f_2 contentInfo, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Flag bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION; only then is
        // permission requested, and a failed request returns false before anything is delivered.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.a.d();
            } catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return handled;
            }
            InputContentInfo info = (InputContentInfo) contentInfo.a.b();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle so that adding the content info does not change the
                // caller's object.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData data = new ClipData(contentInfo.a.a(), new ClipData.Item(contentInfo.a.c()));
        o0.c_2.b_2 builder;
        if (sdkInt >= 31) {
            // API 31 and later use the a_2 builder, earlier versions use c_3. Both receive the
            // clip and source 2, which is the input-method source.
            builder = new o0.c_2.a_2(data, 2);
        } else {
            builder = new o0.c_2.c_3(data, 2);
        }
        builder.c(contentInfo.a.e());
        builder.b(bundle);
        // handled becomes true only when z_2.l returns null for the built payload.
        if (z_2.l(view, builder.a()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public Object i(k7.i_2 task) {
        switch (kind) {
            case 12:
                {
                    Objects.requireNonNull((i0_2) this.target);
                    boolean enqueued;
                    if (task.n()) {
                        y8.z_2 report = (y8.z_2) task.k();
                        v8.d_2 logger = v8.d_2.a;
                        logger.b(android.support.v4.media.a_2.a("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(report.c()).toString());
                        File file = report.b();
                        // A file that cannot be deleted is only logged; the report still counts as
                        // enqueued.
                        if (file.delete()) {
                            logger.b(android.support.v4.media.a_2.a("Deleted report file: ").append(file.getPath())
                                    .toString());
                        } else {
                            logger.e(android.support.v4.media.a_2.a("Crashlytics could not delete report file: ")
                                    .append(file.getPath()).toString());
                        }
                        // The Boolean is boxed into the Object that i returns.
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.j());
                        enqueued = false;
                    }
                    return enqueued;
                }
            default:
                {
                    CountDownLatch latch = (CountDownLatch) this.target;
                    ExecutorService executor = l0_2.a;
                    // Kind 13 only counts the latch down, which releases waiters once the count
                    // reaches zero, and returns null.
                    latch.countDown();
                    return null;
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown with no runtime check. The
        // RuntimeException return type only lets apply end its catch block with a throw statement.
        throw (T) thrown;
    }
}
