// Stand-in for Google Mobile Ads' native ad listener wrapper (not served here).
package com.google.android.gms.internal.ads;

public final class e9 {
    public final k2.b_2 listener;

    public e9(int kind, k2.b_2 listener) {
        this.listener = listener;
    }
}
