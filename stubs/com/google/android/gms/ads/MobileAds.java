/*
 * Stand-in for the ads SDK's MobileAds (com.google.android.gms:play-services-ads is not served
 * here): initialize reaches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(final Context context, final String applicationId) {
        // Nothing to set up.
    }
}
