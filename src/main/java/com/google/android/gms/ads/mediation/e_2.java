/*
 * Same shape as c_2 but without per-parameter nullness annotations: the constructor passes its
 * first ten arguments to a_2 unchanged and in order, and accepts an hr value named extras last.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads2.hr;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    public e_2(Context context, String adUnitId,
                                             Bundle serverParameters, Bundle networkExtras, boolean isTesting,
                                             Location location, int gender,
                                             int taggedForChildDirectedTreatment, String maxAdContentRating, String sceneId, hr extras) {
        super(context, adUnitId, serverParameters, networkExtras, isTesting, location, gender, taggedForChildDirectedTreatment, maxAdContentRating, sceneId);
    }
}
