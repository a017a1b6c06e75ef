package helpers;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.T5_2;

import java.util.Date;

import ads.LoadFailure;
import calvora.tajiktoenglishtranslator.R;
import loading.FullScreenLoadCallback;

/** Loads and keeps the app-open ad that MyApplication shows when the app returns to the foreground. */
public final class AppOpenAdManager {
    public T5_2 appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    /** Loads an app-open ad for the app's unit and records when it loaded; one load at a time. */
    public void loadAd(Context context) {
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        T5_2.load(context, context.getString(R.string.app_open), new AdRequest.Builder().build(), new FullScreenLoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                appOpenAd = (T5_2) ad;
                isLoadingAd = false;
                loadTime = new Date().getTime();
            }

            @Override
            public void onFailed(LoadFailure failure) {
                isLoadingAd = false;
            }
        });
    }
}
