// Stand-in for Google Mobile Ads' AdLoader (not served here): a context and its loader service.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdLoaderService;

public final class AdLoader {
    public final Context context;
    public final AdLoaderService service;

    public AdLoader(Context context, AdLoaderService service) {
        this.context = context;
        this.service = service;
    }
}
