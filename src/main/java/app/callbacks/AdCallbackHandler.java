/*
 * Routes full-screen ad events to one of five screens or to a mediation listener bridge, chosen by
 * an integer kind fixed at construction. Kinds 0 to 4 pair with FavoriteActivity, FirstActivity,
 * HistoryActivity, MainActivity and TranslateActivity in that order. For those kinds, the screen's
 * interstitialAd is set to null when the ad is dismissed or fails to show, and that null is what
 * TranslationViewHolder checks before loading a new ad. The adapter constructor sets kind 5, whose
 * dismissed and showed events are forwarded to the bridge's adapterListener as onAdClosed and
 * onAdOpened.
 */
package app.callbacks;

import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.MainThreadCheck;
import com.google.android.gms.internal.ads.MediationInterstitialListenerBridge;

import java.util.Objects;

import calvora.tajiktoenglishtranslator.FavoriteActivity;
import calvora.tajiktoenglishtranslator.FirstActivity;
import calvora.tajiktoenglishtranslator.HistoryActivity;
import calvora.tajiktoenglishtranslator.MainActivity;
import calvora.tajiktoenglishtranslator.TranslateActivity;

public final class AdCallbackHandler extends FullScreenContentCallback {
    /**
     * Selects the branch in every callback: 0 to 4 pick the activity class that target is cast to,
     * and any other value takes the mediation path.
     */
    public final int kind;
    /**
     * Holds the activity from the first constructor or the listener from the second; callbacks
     * cast it according to kind, so a kind that does not match the target's class fails with
     * ClassCastException.
     */
    public final Object target;

    /**
     * mode must match the activity's class as listed in the switches, e.g. TranslationViewHolder
     * passes 0 with a FavoriteActivity.
     */
    public AdCallbackHandler(AppCompatActivity activity, int mode) {
        this.kind = mode;
        this.target = activity;
    }

    /**
     * The abstractAdViewAdapter argument is not stored; only the listener is kept, under kind 5.
     */
    public AdCallbackHandler(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        this.kind = 5;
        this.target = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Kind 5, and any value outside 0 to 4, matches no case, so a failed show is not passed on
        // to the mediation listener.
        switch (kind) {
            case 0 -> ((FavoriteActivity) target).interstitialAd = null;
            case 1 -> ((FirstActivity) target).interstitialAd = null;
            case 2 -> ((HistoryActivity) target).interstitialAd = null;
            case 3 -> ((MainActivity) target).interstitialAd = null;
            case 4 -> ((TranslateActivity) target).interstitialAd = null;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                ((FavoriteActivity) this.target).interstitialAd = null;
                break;
            case 1:
                ((FirstActivity) this.target).interstitialAd = null;
                break;
            case 2:
                ((HistoryActivity) this.target).interstitialAd = null;
                break;
            case 3:
                ((MainActivity) this.target).interstitialAd = null;
                break;
            case 4:
                ((TranslateActivity) this.target).interstitialAd = null;
                break;
            default:
                // Reached for kind 5 and any other unlisted kind; target must be a
                // MediationInterstitialListenerBridge at runtime or this cast throws.
                MediationInterstitialListenerBridge adapter = (MediationInterstitialListenerBridge) this.target;
                Objects.requireNonNull(adapter);
                MainThreadCheck.check("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdClosed.");
                // A RemoteException from the listener is logged as a warning and not rethrown, so
                // the callback still returns normally.
                try {
                    adapter.adapterListener.onAdClosed();
                    return;
                } catch (RemoteException e) {
                    AdsLog.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            // The activity kinds need no action when the ad opens, because their ad reference is
            // cleared only once the ad closes or fails.
            case 0,1,2,3,4 -> {
                return;
            }
            default -> {
                // Follows the same steps as the dismissed callback's default branch, but forwards
                // onAdOpened instead of onAdClosed.
                MediationInterstitialListenerBridge adapter = (MediationInterstitialListenerBridge) this.target;
                Objects.requireNonNull(adapter);
                MainThreadCheck.check("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdOpened.");
                try {
                    adapter.adapterListener.onAdOpened();
                    return;
                } catch (RemoteException e) {
                    AdsLog.warn("#007 Could not call remote method.", e);
                    return;
                }
            }
        }
    }
}
