// Stand-in for Google Mobile Ads' flag registry (not served here): init does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class x7 {
    public static final s7 Oa = new s7();

    private x7() {
    }

    public static void a(Context context) {
    }
}
