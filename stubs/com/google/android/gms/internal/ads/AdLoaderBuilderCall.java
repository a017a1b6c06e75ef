// Stand-in for Google Mobile Ads' call that creates an ad loader builder (not served here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdLoaderBuilderCall {
    private final String unitId;

    public AdLoaderBuilderCall(AdClientFactory factory, Context context, String unitId, MediationAdapterFactory adapters) {
        this.unitId = unitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderService(unitId);
    }
}
