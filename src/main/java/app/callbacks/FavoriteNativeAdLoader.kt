/*
 * Shows a native ad on the Favorite screen once the ad SDK delivers it. The ad_unit_copy layout is
 * inflated as a NativeAdView, FavoriteActivity.populateNativeAdView fills it from the ad, and the
 * result goes into the fl_adplaceholder frame inside adView.
 */
package app.callbacks

import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import calvora.tajiktoenglishtranslator.FavoriteActivity
import calvora.tajiktoenglishtranslator.R

class FavoriteNativeAdLoader(
    val activity: FavoriteActivity,
    val adView: View,
    val variant: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
            // A destroyed activity gets no inflated view; nativeAd.destroy() is called and the callback
            // returns.
            if (activity.isDestroyed) {
                nativeAd.destroy()
                return
            }

            val adFrame = adView.findViewById<View>(R.id.fl_adplaceholder) as FrameLayout
            val adUnit = activity.layoutInflater.inflate(R.layout.ad_unit_copy, null) as NativeAdView
            FavoriteActivity.populateNativeAdView(
                nativeAd,
                adUnit
            )
            // Clearing the frame first makes a newly loaded ad replace the previous one instead of
            // stacking below it.
            adFrame.removeAllViews()
            adFrame.addView(adUnit)
    }
}
