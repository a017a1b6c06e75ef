// Stand-in for Google Mobile Ads' flag registry (not served here): initialize does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final AdFlag BACKGROUND_AD_LOADER_LOAD = new AdFlag();

    private AdFlags() {
    }

    public static void initialize(Context context) {
    }
}
