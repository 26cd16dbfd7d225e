/*
 * Subclass of a_2 that adds no fields or methods; its constructor forwards the context, ad unit
 * id, both bundles, test flag, location, gender, child-directed value, content rating and scene id
 * to a_2 in the order received.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * ParametersAreNonnullByDefault tells JSR-305-aware tools to treat every parameter in this class
 * as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    public c_2(@RecentlyNonNull Context context,
                                        @RecentlyNonNull String adUnitId,
                                        @RecentlyNonNull Bundle serverParameters,
                                        @RecentlyNonNull Bundle networkExtras,
                                        boolean isTesting,
                                        Location location,
                                        int gender,
                                        int taggedForChildDirectedTreatment,
                                        @RecentlyNonNull String maxAdContentRating,
                                        s5.f_2 mediationExtras,
                                        @RecentlyNonNull String sceneId) {
        super(context, adUnitId, serverParameters, networkExtras, isTesting,
                location, gender, taggedForChildDirectedTreatment,
                maxAdContentRating, sceneId);
    }
}
