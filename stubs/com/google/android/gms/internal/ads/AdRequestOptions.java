// Stand-in for Google Mobile Ads' request options (not served here): the test device set.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public final class AdRequestOptions {
    public final HashSet<String> testDevices = new HashSet<>();
}
