package app.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import calvora.tajiktoenglishtranslator.HistoryActivity;
import calvora.tajiktoenglishtranslator.R;

/**
 * Runs one of the History screen's list or banner steps on the activity. Actions 2 and 3 load the
 * top and bottom banners. Every other action refreshes the list.
 */
public final class HistoryAdTask implements Runnable {
    public final HistoryActivity activity;
    public final int action;

    public HistoryAdTask(HistoryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                HistoryActivity host = activity;
                try {
                    host.loadHistory();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                HistoryActivity host = activity;
                try {
                    host.loadHistory();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                HistoryActivity host = activity;
                AdView bannerAdView = new AdView(host);
                host.topBanner = bannerAdView;
                bannerAdView.setAdUnitId(host.getResources().getString(R.string.app_native_all_banner));
                AdView topBanner = host.topBanner;
                // The top banner always uses the fixed standard size, unlike the adaptive bottom
                // banner.
                topBanner.setAdSize(AdSize.BANNER);
                ViewGroup topContainer = host.adTopViewContainer;
                // Clear the container first so a rerun never stacks a second banner next to the
                // old one.
                topContainer.removeAllViews();
                AdRequest request = new AdRequest.Builder().build();
                AdView topBannerToLoad = host.topBanner;
                topBannerToLoad.loadAd(request);
                ViewGroup topContainerToFill = host.adTopViewContainer;
                topContainerToFill.addView(host.topBanner);
                return;
            }
            case 3: {
                HistoryActivity host = activity;
                AdView bannerAdView = new AdView(host);
                host.bottomBanner = bannerAdView;
                bannerAdView.setAdUnitId(host.getResources().getString(R.string.app_banner));
                ViewGroup bottomContainer = host.adContainerView;
                bottomContainer.removeAllViews();
                ViewGroup bottomContainerToFill = host.adContainerView;
                bottomContainerToFill.addView(host.bottomBanner);
                DisplayMetrics displayMetrics = host.getResources().getDisplayMetrics();
                int width;
                // From API 30 on, the current window bounds are used, which follow split-screen
                // sizes. Older versions fall back to the full display width.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = host.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                // The adaptive size takes a width in dp, so pixels are divided by density. For
                // example, 1080 px at density 2.75 gives 392 dp.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(host, (int) (width / displayMetrics.density));
                AdView bottomBanner = host.bottomBanner;
                bottomBanner.setAdSize(adSize);
                // The collapsible extra is added only when this remote config value equals "come",
                // ignoring case. Any other value loads a plain request.
                if (host.remoteConfig.getString("app_list_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "bottom");
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addExtras(bundle);
                    AdRequest collapsibleRequest = builder.build();
                    AdView collapsibleBanner = host.bottomBanner;
                    collapsibleBanner.loadAd(collapsibleRequest);
                    return;
                }
                AdRequest plainRequest = new AdRequest.Builder().build();
                AdView plainBanner = host.bottomBanner;
                plainBanner.loadAd(plainRequest);
                return;
            }
            default: {
                HistoryActivity host = activity;
                try {
                    host.loadHistory();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
