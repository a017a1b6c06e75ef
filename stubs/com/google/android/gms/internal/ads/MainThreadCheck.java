// Stand-in for Google Mobile Ads' main-thread check (not served here): logs off the main looper.
package com.google.android.gms.internal.ads;

import android.os.Looper;
import android.util.Log;

public final class MainThreadCheck {
    private MainThreadCheck() {
    }

    public static void check(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("Ads", msg);
        }
    }
}
