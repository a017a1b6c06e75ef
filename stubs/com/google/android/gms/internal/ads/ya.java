// Stand-in for Google Mobile Ads' adapter factory (not served here): nothing inside.
package com.google.android.gms.internal.ads;

public final class ya {
    public ya() {
    }
}
