/*
 * Declares one callback, f, taking an s5.a_2 argument named adError; neither type parameter is
 * used.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    void f(@RecentlyNonNull s5.a_2 adError);
}
