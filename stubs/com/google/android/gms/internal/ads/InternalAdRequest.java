// Stand-in for Google Mobile Ads' internal ad request (not served here).
package com.google.android.gms.internal.ads;

public final class InternalAdRequest {
    private final AdRequestOptions options;

    public InternalAdRequest(AdRequestOptions options) {
        this.options = options;
    }
}
