package app.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import calvora.tajiktoenglishtranslator.HistoryActivity;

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
                    host.refreshList();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                HistoryActivity host = activity;
                try {
                    host.refreshList();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                HistoryActivity host = activity;
                ads.BannerAdView bannerAdView = new ads.BannerAdView(host);
                host.topBannerAdView = bannerAdView;
                bannerAdView.setAdUnitId(host.getResources().getString(2131886114));
                ads.BannerAdBase topBanner = host.topBannerAdView;
                // The top banner always uses the fixed standard size, unlike the adaptive bottom
                // banner.
                topBanner.setAdSize(ads.BannerSize.STANDARD);
                ViewGroup topContainer = host.adTopViewContainer;
                // Clear the container first so a rerun never stacks a second banner next to the
                // old one.
                topContainer.removeAllViews();
                ads.BannerRequest request = new ads.BannerRequest(new requests.RequestBuilder(17));
                ads.BannerAdBase topBannerToLoad = host.topBannerAdView;
                topBannerToLoad.loadAd(request);
                ViewGroup topContainerToFill = host.adTopViewContainer;
                topContainerToFill.addView(host.topBannerAdView);
                return;
            }
            case 3: {
                HistoryActivity host = activity;
                ads.BannerAdView bannerAdView = new ads.BannerAdView(host);
                host.bottomBannerAdView = bannerAdView;
                bannerAdView.setAdUnitId(host.getResources().getString(2131886112));
                ViewGroup bottomContainer = host.adContainerView;
                bottomContainer.removeAllViews();
                ViewGroup bottomContainerToFill = host.adContainerView;
                bottomContainerToFill.addView(host.bottomBannerAdView);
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
                ads.BannerSize adSize = ads.BannerSize.adaptive(host, (int) (width / displayMetrics.density));
                ads.BannerAdBase bottomBanner = host.bottomBannerAdView;
                bottomBanner.setAdSize(adSize);
                // The collapsible extra is added only when this remote config value equals "come",
                // ignoring case. Any other value loads a plain request.
                if (host.mFirebaseRemoteConfig.getString("app_list_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "bottom");
                    requests.RequestBuilder builder = new requests.RequestBuilder(17);
                    builder.addExtras(bundle);
                    ads.BannerRequest collapsibleRequest = new ads.BannerRequest(builder);
                    ads.BannerAdBase collapsibleBanner = host.bottomBannerAdView;
                    collapsibleBanner.loadAd(collapsibleRequest);
                    return;
                }
                ads.BannerRequest plainRequest = new ads.BannerRequest(new requests.RequestBuilder(17));
                ads.BannerAdBase plainBanner = host.bottomBannerAdView;
                plainBanner.loadAd(plainRequest);
                return;
            }
            default: {
                HistoryActivity host = activity;
                try {
                    host.refreshList();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
