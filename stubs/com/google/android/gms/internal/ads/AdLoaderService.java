// Stand-in for Google Mobile Ads' ad loader service (not served here): hands each listener an asset-less native ad.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class AdLoaderService {
    private final String unitId;
    private final List<NativeAdListenerWrapper> listeners;

    public AdLoaderService(EmptyAdLoader fallback) {
        this(null, new ArrayList<>());
    }

    public AdLoaderService(String unitId, List<NativeAdListenerWrapper> listeners) {
        this.unitId = unitId;
        this.listeners = new ArrayList<>(listeners);
    }

    /**
     * Unlike Google Mobile Ads, this never contacts an ad server: each listener gets a new
     * NativeAd.
     */
    public void loadAd(Object requestParcel) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (NativeAdListenerWrapper l : listeners) {
                l.listener.onNativeAdLoaded(new NativeAd());
            }
        });
    }
}
