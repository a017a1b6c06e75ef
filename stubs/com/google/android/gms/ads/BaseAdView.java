// Stand-in for Google Mobile Ads' BaseAdView (not served here): a plain empty view that records the last request.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    public AdRequest lastRequest;
    private String adUnitId;
    private AdSize adSize;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Only records the request; the real view fetches and displays an ad.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
