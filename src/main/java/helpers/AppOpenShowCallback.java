package helpers;

import android.app.Activity;

import M2.F_2;

/** Full-screen events of one app-open ad showing: when it is done, the ad is forgotten and the next one loads. */
public final class AppOpenShowCallback extends U1.s_2 {
    public final AppOpenAdManager manager;
    public final F_2 listener;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenAdManager manager, F_2 listener, Activity activity) {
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
        listener.a();
        manager.loadAd(activity);
    }
}
