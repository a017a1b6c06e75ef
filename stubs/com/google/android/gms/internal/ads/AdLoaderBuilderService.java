// Stand-in for Google Mobile Ads' ad loader builder service (not served here): collects native ad listeners.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class AdLoaderBuilderService {
    private final String unitId;
    private final List<NativeAdListenerWrapper> listeners = new ArrayList<>();

    public AdLoaderBuilderService(String unitId) {
        this.unitId = unitId;
    }

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        listeners.add(listener);
    }

    public AdLoaderService build() throws RemoteException {
        return new AdLoaderService(unitId, listeners);
    }
}
