package app.config;

import bc.b0_2;
import bc.d0_2;
import bc.x_2;
import bc.z_2;

import logging.Logger;

import mb.p_2;

import org.json.JSONObject;

import vb.g0_2;

import app.ads2.cb_2;

/**
 * Looks up the public IP's country code and sets RestrictedRegions.restricted when the code is
 * listed. It only ever sets the flag to true and never clears it.
 */
@hb.e_2(c = "com.beltato.browser.my.search.easy.core.BlackArea$checkNetworkCountry$1", f = "BlackArea.kt", l = {}, m = "invokeSuspend")
public final class NetworkCountryCheck extends hb.h_2 implements p_2 {
    public Object scope;

    public NetworkCountryCheck(fb.d_2<? super NetworkCountryCheck> continuation) {
        super(2, (fb.d_2) continuation);
    }

    // Builds a fresh instance bound to the given scope object.
    @Override
    public final fb.d_2<bb.l_2> a(Object obj, fb.d_2<?> continuation) {
        NetworkCountryCheck networkCountryCheck = new NetworkCountryCheck((fb.d_2) continuation);
        networkCountryCheck.scope = obj;
        return (fb.d_2<bb.l_2>) (fb.d_2) networkCountryCheck;
    }

    // Builds a fresh instance the same way, runs h at once and returns Unit.
    @Override
    public Object g(Object obj, Object continuation) {
        g0_2 coroutineScope = (g0_2) obj;
        NetworkCountryCheck networkCountryCheck = new NetworkCountryCheck((fb.d_2) continuation);
        networkCountryCheck.scope = coroutineScope;
        bb.l_2 unit = bb.l_2.a;
        networkCountryCheck.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        f0.h_2.d(obj);
        g0_2 coroutineScope = (g0_2) this.scope;
        try {
            z_2.a_2 requestBuilder = new z_2.a_2();
            requestBuilder.e("https://api.myip.com/");
            requestBuilder.c("GET", null);
            z_2 request = requestBuilder.a();
            b0_2 response = new fc.d_2(new x_2(), request, false).d();
            d0_2 body = response.x;
            // Stays empty when the body is absent or has no "cc" field. An empty string matches no
            // listed code.
            String countryCode = "";
            String bodyText;
            if (body == null) {
                bodyText = "";
            } else {
                nc.g_2 source = body.d();
                try {
                    // Reads the whole body as text. The source is closed on both the success and
                    // the failure path.
                    bodyText = source.T4(cc.c_2.r(source, body.a()));
                } catch (Throwable th) {
                    // 读取失败时关闭数据源后重新抛出
                    e.d_2.b(source, th);
                    throw th;
                }
                e.d_2.b(source, null);
                if (bodyText == null) {
                    bodyText = "";
                }
            }
            Logger.log(cb_2.h("checkNetworkCountry-->", bodyText), null, 1);
            int code = response.u;
            // Only a status of exactly 200 with a non-empty body is parsed, since an empty body
            // would make JSONObject throw.
            boolean successful = 200 <= code && code < 300;
            if (successful && code == 200 && bodyText.length() > 0) {
                String optString = new JSONObject(bodyText).optString("cc");
                if (optString != null) {
                    countryCode = optString;
                }
                if (RestrictedRegions.restrictedCodes.contains(countryCode)) {
                    RestrictedRegions.restricted = true;
                }
            }
        } catch (Throwable th) {
            f0.h_2.a(th);
        }
        return bb.l_2.a;
    }
}
