/*
 * Attached to a showing app-open ad. Dismissal and show failure both run done, which drops the
 * used ad, clears isShowingAd, notifies the listener and requests a replacement through the
 * manager.
 */
package helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Full-screen events of one app-open ad showing: when it is done, the ad is forgotten and the next one loads. */
public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final OnShowAdCompleteListener listener;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenAdManager manager, OnShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        done();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        done();
    }

    private void done() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        // The replacement is requested only after the listener has been told the showing ended.
        manager.loadAd(activity);
    }
}
