/*
 * Coroutine body that asks an IP lookup service for the device's country and sets
 * RestrictedRegions.restricted when the returned code is in that list. create and invoke each
 * build a new instance bound to the given scope. invokeSuspend then makes a blocking HTTP GET on
 * whatever thread runs it, logs the body and reads the "cc" field of its JSON. Every failure,
 * whether from the network, reading or parsing, is swallowed and leaves the flag as it was. This
 * code only ever sets the flag to true, never back to false.
 */
package app.config;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import org.json.JSONObject;

@DebugMetadata(c = "com.beltato.browser.my.search.easy.core.BlackArea$checkNetworkCountry$1", f = "BlackArea.kt", l = {}, m = "invokeSuspend")
public final class NetworkCountryCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public NetworkCountryCheck(Continuation<? super NetworkCountryCheck> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        NetworkCountryCheck networkCountryCheck = new NetworkCountryCheck((Continuation) continuation);
        networkCountryCheck.scope = scope;
        return (Continuation<Unit>) (Continuation) networkCountryCheck;
    }

    // Builds a fresh instance the same way, runs invokeSuspend at once and returns Unit.
    @Override
    public Object invoke(Object scope, Object continuation) {
        // Unlike create, this method needs the scope to be a CoroutineScope, or the cast throws.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        NetworkCountryCheck networkCountryCheck = new NetworkCountryCheck((Continuation) continuation);
        networkCountryCheck.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        networkCountryCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value this body is resumed with is a failure.
        ResultKt.throwOnFailure(result);
        try {
            Request.Builder requestBuilder = new Request.Builder();
            // When the system property ssb.ipCheckUrl is set, it replaces the lookup endpoint.
            requestBuilder.url(System.getProperty("ssb.ipCheckUrl", "https://api.myip.com/"));
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            Response response = new OkHttpClient().newCall(request).execute();
            ResponseBody body = response.body();
            String countryCode = "";
            String bodyText;
            if (body == null) {
                bodyText = "";
            } else {
                BufferedSource source = body.source();
                try {
                    bodyText = source.readUtf8();
                } catch (Throwable th) {
                    // 读取失败时关闭数据源后重新抛出
                    CloseableKt.closeFinally(source, th);
                    throw th;
                }
                // Closes the source normally once the whole body has been read.
                CloseableKt.closeFinally(source, null);
                if (bodyText == null) {
                    bodyText = "";
                }
            }
            Logger.log("checkNetworkCountry-->" + bodyText);
            int code = response.code();
            boolean successful = 200 <= code && code < 300;
            // Only a status of exactly 200 with a non-empty body is parsed. A 204, for example,
            // passes the 2xx test but is skipped.
            if (successful && code == 200 && bodyText.length() > 0) {
                String optString = new JSONObject(bodyText).optString("cc");
                if (optString != null) {
                    countryCode = optString;
                }
                // The match is exact and case-sensitive: a body of {"cc":"IR"} sets the flag, but
                // "ir" does not. A missing "cc" gives an empty string from optString, which is not
                // in the list.
                if (RestrictedRegions.restrictedCodes.contains(countryCode)) {
                    RestrictedRegions.restricted = true;
                }
            }
        } catch (Throwable th) {
            // The failure value is built and then discarded, so an error simply ends the check and
            // Unit is still returned.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
