/*
 * Stores the result of an interstitial ad load in the interstitialAd field of the activity that
 * asked for it. A failed load clears that field and a successful load sets it to the new ad. The
 * mode given at construction decides which activity class the owner is cast to. The owner's real
 * type must match its mode, or the cast throws ClassCastException.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import calvora.tajiktoenglishtranslator.FavoriteActivity;
import calvora.tajiktoenglishtranslator.FirstActivity;
import calvora.tajiktoenglishtranslator.HistoryActivity;
import calvora.tajiktoenglishtranslator.MainActivity;
import calvora.tajiktoenglishtranslator.TranslateActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Mode 0 means FavoriteActivity, 1 FirstActivity, 2 HistoryActivity and 3 MainActivity; any
     * other value means TranslateActivity.
     */
    public final int mode;

    public final AppCompatActivity owner;

    public AdLoadCallback(AppCompatActivity owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    // The mode selects which activity keeps the loaded ad.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Setting null on failure drops any ad stored by an earlier load, so the activity holds no
        // ad after a failed reload.
        switch (this.mode) {
            case 0:
                ((FavoriteActivity) this.owner).interstitialAd = null;
                break;
            case 1:
                ((FirstActivity) this.owner).interstitialAd = null;
                break;
            case 2:
                ((HistoryActivity) this.owner).interstitialAd = null;
                break;
            case 3:
                ((MainActivity) this.owner).interstitialAd = null;
                break;
            default:
                ((TranslateActivity) this.owner).interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Uses the same mode mapping as the failure path; for example, mode 3 stores the ad on
        // MainActivity.
        switch (this.mode) {
            case 0:
                ((FavoriteActivity) this.owner).interstitialAd = ad;
                break;
            case 1:
                ((FirstActivity) this.owner).interstitialAd = ad;
                break;
            case 2:
                ((HistoryActivity) this.owner).interstitialAd = ad;
                break;
            case 3:
                ((MainActivity) this.owner).interstitialAd = ad;
                break;
            default:
                ((TranslateActivity) this.owner).interstitialAd = ad;
                break;
        }
    }
}
