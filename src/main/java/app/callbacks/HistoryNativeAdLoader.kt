/*
 * Puts a freshly loaded native ad into the History screen. The listener inflates ad_unit_copy as a
 * NativeAdView, lets HistoryActivity.populateNativeAdView bind the ad to it, and swaps it into the
 * fl_adplaceholder frame found in adView.
 */
package app.callbacks

import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import calvora.tajiktoenglishtranslator.HistoryActivity
import calvora.tajiktoenglishtranslator.R

class HistoryNativeAdLoader(
    val activity: HistoryActivity,
    val adView: View,
    val variant: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
            // Once the activity is destroyed nothing is inflated; only nativeAd.destroy() runs before
            // returning.
            if (activity.isDestroyed) {
                nativeAd.destroy()
                return
            }

            // Throws if adView has no fl_adplaceholder or if that view is not a FrameLayout.
            val adFrame = adView.findViewById<View>(R.id.fl_adplaceholder) as FrameLayout
            val adUnit = activity.layoutInflater.inflate(R.layout.ad_unit_copy, null) as NativeAdView
            HistoryActivity.populateNativeAdView(
                nativeAd,
                adUnit
            )
            // Emptying the frame before adding keeps at most one ad view in it.
            adFrame.removeAllViews()
            adFrame.addView(adUnit)
    }
}
