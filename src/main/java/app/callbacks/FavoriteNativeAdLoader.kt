package app.callbacks

import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.ub

import calvora.tajiktoenglishtranslator.FavoriteActivity
import calvora.tajiktoenglishtranslator.R

class FavoriteNativeAdLoader(
    val activity: FavoriteActivity,
    val adView: View,
    val variant: Int
) : k2.b_2 {
    override fun e(nativeAd: ub) {
            // A destroyed activity gets no inflated view; nativeAd.e() is called and the callback
            // returns.
            if (activity.isDestroyed) {
                nativeAd.e()
                return
            }

            val adFrame = adView.findViewById<View>(R.id.fl_adplaceholder) as FrameLayout
            val adUnit = activity.layoutInflater.inflate(R.layout.ad_unit_copy, null) as NativeAdView
            FavoriteActivity.populateNativeAdView(
                nativeAd,
                adUnit
            )
            // Clearing first keeps exactly one ad unit in the placeholder if this callback fires
            // again.
            adFrame.removeAllViews()
            adFrame.addView(adUnit)
    }
}
