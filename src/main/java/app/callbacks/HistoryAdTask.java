/*
 * Runs one of several jobs on a HistoryActivity, chosen by the action code given at construction.
 * Codes 0, 1 and any other value not listed reload the history list. Code 2 builds the top banner
 * and code 3 builds the bottom banner. Each job works directly on the activity's shared fields:
 * the banner views, their containers and the remote config, so the activity must have set up those
 * containers before a banner job runs.
 */
package app.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import calvora.tajiktoenglishtranslator.HistoryActivity;
import calvora.tajiktoenglishtranslator.R;

public final class HistoryAdTask implements Runnable {
    public final HistoryActivity activity;
    /**
     * Selects the job in run(): 2 is the top banner, 3 is the bottom banner, and every other value
     * reloads history.
     */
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
                host.topBanner.setAdSize(AdSize.BANNER);
                // Clearing the container first means running this job again replaces the old
                // banner instead of stacking a second one.
                host.adTopViewContainer.removeAllViews();
                // The top banner uses the fixed BANNER size, so it needs no width measurement,
                // unlike the bottom banner.
                AdRequest request = new AdRequest.Builder().build();
                host.topBanner.loadAd(request);
                host.adTopViewContainer.addView(host.topBanner);
                return;
            }
            case 3: {
                HistoryActivity host = activity;
                AdView bannerAdView = new AdView(host);
                host.bottomBanner = bannerAdView;
                bannerAdView.setAdUnitId(host.getResources().getString(R.string.app_banner));
                // The bottom banner is attached before its size is set; the size and the request
                // are applied to the attached view afterwards.
                host.adContainerView.removeAllViews();
                host.adContainerView.addView(host.bottomBanner);
                DisplayMetrics displayMetrics = host.getResources().getDisplayMetrics();
                int width;
                // On API 30 and later the width comes from the current window bounds; older
                // versions fall back to the display's pixel width.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = host.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                // The adaptive size needs a width in dp, so pixels are divided by density, e.g.
                // 1080 px at density 2.75 gives 392.7, which the cast cuts to 392.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(host, (int) (width / displayMetrics.density));
                host.bottomBanner.setAdSize(adSize);
                // When the remote value matches "come" in any letter case, the request carries a
                // "collapsible" extra set to "bottom"; otherwise a plain request is sent.
                if (host.remoteConfig.getString("app_list_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "bottom");
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addExtras(bundle);
                    AdRequest collapsibleRequest = builder.build();
                    host.bottomBanner.loadAd(collapsibleRequest);
                    return;
                }
                AdRequest plainRequest = new AdRequest.Builder().build();
                host.bottomBanner.loadAd(plainRequest);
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
