// Stand-in for Google Mobile Ads' mediation adapter factory (not served here): nothing inside.
package com.google.android.gms.internal.ads;

public final class MediationAdapterFactory {
    public MediationAdapterFactory() {
    }
}
