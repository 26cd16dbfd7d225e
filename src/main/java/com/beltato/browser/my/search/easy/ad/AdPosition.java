package com.beltato.browser.my.search.easy.ad;

/**
 * Ad slots. Each constant owns its own cache, and no slot is loading at first. The fourth argument
 * sets reloadAfterShow.
 */
public enum AdPosition {
    SPLASH("sasb_appopen", false, new AdCache(), false),
    HIS_N("sasb_nati_his", false, new AdCache(), true),
    BOOK_OR_HIS("sasb_inte_more", false, new AdCache(), false),
    HOME_N("ssb_home", false, new AdCache(), true),
    V_MAIN_N("ssb_v", false, new AdCache(), true),
    V_RESULT_N("ssb_r", false, new AdCache(), true),
    V_CONNECTION_I("ssb_l", false, new AdCache(), true),
    SERVER_RETURN_I("ssb_return", false, new AdCache(), false);

    public final String key;
    /**
     * Only loading is mutable. Enum constants are single shared instances, so a change made
     * anywhere is seen by every user of that slot.
     */
    public boolean loading;
    public final AdCache cache;
    public final boolean reloadAfterShow;

    AdPosition(String key, boolean loading, AdCache cache, boolean reloadAfterShow) {
        this.key = key;
        this.loading = loading;
        this.cache = cache;
        this.reloadAfterShow = reloadAfterShow;
    }
}
