// Stand-in for Google Mobile Ads' native ad icon (not served here): holds a drawable.
package com.google.android.gms.internal.ads;

public final class cj {
    public Object x;
}
