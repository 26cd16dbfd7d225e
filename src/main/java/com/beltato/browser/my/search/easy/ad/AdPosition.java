package com.beltato.browser.my.search.easy.ad;

import g7.AdLoader;

/**
 * Ad slots. Each constant owns its own loader, and every slot starts disabled. The fourth argument
 * sets nativeLayout.
 */
public enum AdPosition {
    SPLASH("sasb_appopen", false, new AdLoader(), false),
    HIS_N("sasb_nati_his", false, new AdLoader(), true),
    BOOK_OR_HIS("sasb_inte_more", false, new AdLoader(), false),
    HOME_N("ssb_home", false, new AdLoader(), true),
    V_MAIN_N("ssb_v", false, new AdLoader(), true),
    V_RESULT_N("ssb_r", false, new AdLoader(), true),
    V_CONNECTION_I("ssb_l", false, new AdLoader(), true),
    SERVER_RETURN_I("ssb_return", false, new AdLoader(), false);

    public final String key;
    /**
     * Only enabled is mutable. Enum constants are single shared instances, so a change made
     * anywhere is seen by every user of that slot.
     */
    public boolean enabled;
    public final AdLoader loader;
    public final boolean nativeLayout;

    AdPosition(String key, boolean enabled, AdLoader loader, boolean nativeLayout) {
        this.key = key;
        this.enabled = enabled;
        this.loader = loader;
        this.nativeLayout = nativeLayout;
    }
}
