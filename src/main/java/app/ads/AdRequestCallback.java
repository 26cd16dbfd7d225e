package app.ads;

import bb.l_2;

import s5.k_2;

/**
 * Forwards a loaded ad to onEvent, which expects a b6.a_2.
 */
public final class AdRequestCallback extends b6.b_2 {
    public final mb.a_2<l_2> $onLoaded;
    public final mb.l_2<Object, l_2> $onEvent;

    public AdRequestCallback(mb.a_2<l_2> onLoaded, mb.l_2<Object, l_2> onEvent) {
        super();
        this.$onLoaded = onLoaded;
        this.$onEvent = onEvent;
    }

    @Override
    public void b(Object obj) {
        this.$onEvent.i((b6.a_2) obj);
    }

    @Override
    public void a(k_2 loadAdError) {
        // A load failure only runs onLoaded; the error itself is not passed on.
        this.$onLoaded.b();
    }
}
