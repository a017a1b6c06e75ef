// Stand-in for Google Mobile Ads' background ad load task (not served here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

public final class BackgroundAdLoadTask implements Runnable {
    private final AdLoader loader;
    private final InternalAdRequest request;

    public BackgroundAdLoadTask(int kind, AdLoader loader, InternalAdRequest request, boolean flag) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.service.loadAd(AdRequestParcels.create(loader.context, request));
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ad.", e);
        }
    }
}
