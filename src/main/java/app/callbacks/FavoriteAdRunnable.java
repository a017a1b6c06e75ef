/*
 * Runs one deferred task on the favorites screen, chosen by mode: it either reloads the favorites
 * list or builds, loads and inserts a banner ad. The top banner uses the fixed standard size. The
 * bottom banner uses an adaptive size based on the current window width. A remote config value can
 * make the bottom banner request the collapsible format. Each banner run clears its container
 * before adding the new view, so only one banner sits in each container.
 */
package app.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import calvora.tajiktoenglishtranslator.FavoriteActivity;
import calvora.tajiktoenglishtranslator.R;

public final class FavoriteAdRunnable implements Runnable {

    /**
     * Mode 1 builds the top banner and mode 2 the bottom one; modes 0, 3 and any other value
     * reload the list.
     */
    public final int mode;

    public final FavoriteActivity activity;

    public FavoriteAdRunnable(FavoriteActivity favoriteActivity, int mode) {
        this.mode = mode;
        this.activity = favoriteActivity;
    }

    // Mode 1 loads the top banner, mode 2 the adaptive bottom banner; the others reload the list.
    @Override // java.lang.Runnable
    public final void run() {
        FavoriteActivity favoriteActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    // Exceptions from loadEntries are printed and swallowed, so run never throws
                    // from a reload.
                    favoriteActivity.loadEntries();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                AdView bannerAdView = new AdView(favoriteActivity);
                // Each run makes a new AdView and replaces the activity's topBanner reference.
                favoriteActivity.topBanner = bannerAdView;
                bannerAdView.setAdUnitId(favoriteActivity.getResources().getString(R.string.app_native_all_banner));
                favoriteActivity.topBanner.setAdSize(AdSize.BANNER);
                // The container is emptied before the new view is added, so repeated runs don't
                // stack banners.
                favoriteActivity.adTopViewContainer.removeAllViews();
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                favoriteActivity.topBanner.loadAd(request);
                favoriteActivity.adTopViewContainer.addView(favoriteActivity.topBanner);
                break;
            case 2:
                AdView bannerAdView3 = new AdView(favoriteActivity);
                favoriteActivity.bottomBanner = bannerAdView3;
                bannerAdView3.setAdUnitId(favoriteActivity.getResources().getString(R.string.app_banner));
                DisplayMetrics displayMetrics = favoriteActivity.getResources().getDisplayMetrics();
                int width;
                // From API 30 the window's own bounds are used, which can be narrower than the
                // display in multi-window mode; older versions use the display width.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = favoriteActivity.getWindowManager().getCurrentWindowMetrics();
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                // The pixel width is converted to dp and truncated; for example, 1080 px at
                // density 2.625 gives 411.43, which becomes 411.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(favoriteActivity, (int) (width / displayMetrics.density));
                favoriteActivity.bottomBanner.setAdSize(adSize);
                favoriteActivity.adContainerView.removeAllViews();
                AdRequest loadRequest;
                // The match ignores case; only "come" adds the collapsible=bottom extra, and any
                // other value, including an empty one, sends a plain request.
                if (favoriteActivity.remoteConfig.getString("app_list_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("collapsible", "bottom");
                    AdRequest.Builder builder2 = new AdRequest.Builder();
                    builder2.addExtras(bundle2);
                    loadRequest = builder2.build();
                } else {
                    AdRequest.Builder builder3 = new AdRequest.Builder();
                    loadRequest = builder3.build();
                }
                favoriteActivity.bottomBanner.loadAd(loadRequest);
                favoriteActivity.adContainerView.addView(favoriteActivity.bottomBanner);
                break;
            // Mode 3 reloads the list just like mode 0 and the default case.
            case 3:
                try {
                    favoriteActivity.loadEntries();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            default:
                try {
                    favoriteActivity.loadEntries();
                    break;
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
        }
    }
}
