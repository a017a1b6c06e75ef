// Stand-in for Google Mobile Ads' InterstitialAd (not served here): loads on the main looper, shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import loading.FullScreenLoadCallback;

public final class InterstitialAd {
    public static int shownCount;

    public boolean shown;
    private final String unitId;
    private U1.s_2 callback;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, FullScreenLoadCallback cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onLoaded(new InterstitialAd(unitId)));
    }

    public void setFullScreenContentCallback(U1.s_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shown = true;
        synchronized (InterstitialAd.class) {
            shownCount++;
        }
        U1.s_2 cb = callback;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                cb.e();
                cb.a();
            });
        }
    }
}
