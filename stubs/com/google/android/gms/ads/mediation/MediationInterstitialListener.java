// Stand-in for Google Mobile Ads' MediationInterstitialListener (not served here): empty.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
