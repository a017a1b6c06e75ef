// Stand-in for Google Mobile Ads' request parcel maker (not served here): the request is its own parcel.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdRequestParcels {
    private AdRequestParcels() {
    }

    public static Object create(Context context, InternalAdRequest request) {
        return request;
    }
}
