package helpers;

import android.app.Activity;

/** Full-screen events of one app-open ad showing: when it is done, the ad is forgotten and the next one loads. */
public final class AppOpenShowCallback extends U1.s_2 {
    public final AppOpenAdManager manager;
    public final OnShowAdCompleteListener listener;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenAdManager manager, OnShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void a() {
        done();
    }

    @Override
    public void c(U1.a_2 error) {
        done();
    }

    private void done() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
