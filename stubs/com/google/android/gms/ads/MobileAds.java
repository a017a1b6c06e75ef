// Stand-in for Google Mobile Ads' MobileAds (not served here): initialize only records that it ran.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile int initCount;

    private MobileAds() {
    }

    /**
     * Only counts calls and starts no SDK.
     */
    public static synchronized void initialize(Context context) {
        initCount++;
    }
}
