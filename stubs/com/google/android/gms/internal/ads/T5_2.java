// Stand-in for Google Mobile Ads' app open ad (not served here): loads on the main looper, shows nothing.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import loading.FullScreenLoadCallback;

public final class T5_2 {
    public final Holder b = new Holder();

    public static final class Holder {
        public U1.s_2 v;
    }

    public void b(Activity activity) {
        U1.s_2 cb = b.v;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                cb.e();
                cb.a();
            });
        }
    }

    public static void load(Context context, String unitId, AdRequest request, FullScreenLoadCallback cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onLoaded(new T5_2()));
    }
}
