/*
 * Holds the current app-open ad and its state flags. loadAd requests an ad unless a request is
 * already in flight. On success it stores the ad with a load timestamp, and either way it clears
 * the loading flag. After a showing, AppOpenShowCallback clears appOpenAd and isShowingAd and
 * calls loadAd again.
 */
package helpers;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import calvora.tajiktoenglishtranslator.R;

/** Loads and keeps the app-open ad that MyApplication shows when the app returns to the foreground. */
public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    /**
     * Milliseconds since the epoch from Date.getTime when the ad arrived; 0 before the first load.
     */
    public long loadTime;

    /** Loads an app-open ad for the app's unit and records when it loaded; one load at a time. */
    public void loadAd(Context context) {
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, context.getString(R.string.app_open), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoadingAd = false;
            }
        });
    }
}
