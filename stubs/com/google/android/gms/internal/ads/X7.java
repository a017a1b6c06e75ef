// Stand-in for a Google Mobile Ads background-loading switch (not served here): off.
package com.google.android.gms.internal.ads;

public final class X7 {
    public static final X7 c = new X7();

    public Object s() {
        return Boolean.FALSE;
    }
}
