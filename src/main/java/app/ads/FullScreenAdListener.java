package app.ads;

import bb.l_2;

import s5.k_2;

import app.ads2.cb_2;

/**
 * q runs onClosed, c runs onFailed, and d does nothing.
 */
public final class FullScreenAdListener extends s5.b_2 {
    public final mb.a_2<l_2> onFailed;
    public final mb.a_2<l_2> onClosed;

    public FullScreenAdListener(mb.a_2<l_2> onFailed, mb.a_2<l_2> onClosed) {
        super();
        this.onFailed = onFailed;
        this.onClosed = onClosed;
    }

    @Override
    public void q() {
        this.onClosed.b();
    }

    @Override
    public void c(k_2 loadAdError) {
        // The error is checked before onFailed runs and is not forwarded.
        cb_2.d(loadAdError, "loadAdError");
        this.onFailed.b();
    }

    @Override
    public void d() {
    }
}
