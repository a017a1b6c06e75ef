/*
 * Builds a fresh AdView, sets its unit and size for the given position, hands it to
 * TranslateActivity and loads it into the matching container. Position 0 gets a fixed standard
 * banner in topAdContainer. Any other value gets an anchored adaptive banner in bottomAdContainer.
 */
package helpers;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import calvora.tajiktoenglishtranslator.R;
import calvora.tajiktoenglishtranslator.TranslateActivity;

/** Loads TranslateActivity's top (0) or adaptive bottom (1) banner into its container. */
public final class BannerShower implements Runnable {
    public final TranslateActivity activity;
    public final int position;

    public BannerShower(TranslateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        AdView banner = new AdView(activity);
        FrameLayout container;
        if (position == 0) {
            banner.setAdUnitId(activity.getString(R.string.banner));
            banner.setAdSize(AdSize.BANNER);
            container = activity.topAdContainer;
            activity.setTopBannerAd(banner);
        } else {
            banner.setAdUnitId(activity.getString(R.string.banner_bottom));
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The screen width is converted from pixels to dp; for example, 1080 px at density 3.0
            // gives 360.
            banner.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
            container = activity.bottomAdContainer;
            activity.setBottomBannerAd(banner);
        }
        // Clearing first means a rerun replaces the old banner instead of stacking a second one.
        container.removeAllViews();
        banner.loadAd(new AdRequest.Builder().build());
        container.addView(banner);
    }
}
