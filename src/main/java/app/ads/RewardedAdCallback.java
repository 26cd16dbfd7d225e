package app.ads;

import bb.l_2;

import s5.k_2;

/**
 * Forwards a loaded ad to onEvent, which expects a u5.a_2.
 */
public final class RewardedAdCallback extends u5.a_2.a_3 {
    public final mb.a_2<l_2> $onLoaded;
    public final mb.l_2<Object, l_2> $onEvent;

    public RewardedAdCallback(mb.a_2<l_2> onLoaded, mb.l_2<Object, l_2> onEvent) {
        super();
        this.$onLoaded = onLoaded;
        this.$onEvent = onEvent;
    }

    @Override
    public void b(Object obj) {
        this.$onEvent.i((u5.a_2) obj);
    }

    @Override
    public void a(k_2 loadAdError) {
        // A load failure only runs onLoaded; the error is not passed on.
        this.$onLoaded.b();
    }
}
