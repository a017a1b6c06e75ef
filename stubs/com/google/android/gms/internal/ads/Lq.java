// Stand-in for Google Mobile Ads' mediation interstitial listener (not served here): wraps an adapter listener.
package com.google.android.gms.internal.ads;

public final class Lq implements h2.j {
    public Object w;

    public Lq(Ga w) {
        this.w = w;
    }
}
