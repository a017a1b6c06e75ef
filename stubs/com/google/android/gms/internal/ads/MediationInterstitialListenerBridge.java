// Stand-in for Google Mobile Ads' mediation interstitial listener (not served here): wraps an adapter listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class MediationInterstitialListenerBridge implements MediationInterstitialListener {
    public MediationAdapterListener adapterListener;

    public MediationInterstitialListenerBridge(MediationAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
