/*
 * Shared state for the region check: the restricted country codes, and a flag NetworkCountryCheck
 * sets on a match.
 */
package app.config;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class RestrictedRegions {
    public static final ArrayList<String> restrictedCodes;
    public static boolean restricted;

    static {
        restrictedCodes = CollectionsKt.arrayListOf(new String[]{"IR"});
    }
}
