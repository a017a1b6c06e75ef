/*
 * Launcher screen. It starts loading the splash interstitial at once. It then leaves the splash in
 * one of two ways: on API 31 and above, when the system splash screen exits; on older versions,
 * after a fixed three-second delay. showInterstitialAd shows the ad only if one is held in
 * interstitialAd.
 */
package calvora.tajiktoenglishtranslator;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.AdCallbackHandler;
import app.callbacks.AdLoadCallback;
import app.callbacks.NavigateToMainTask;
import app.callbacks.RemoteConfigHolder;
import app.callbacks.SplashExitListener;

/** The launcher: shows the splash, loads the splash interstitial and hands on to MainActivity. */
public final class FirstActivity extends AppCompatActivity {
    public final FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.getInstance();
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // The load starts before either exit path is armed, so it runs while the splash is up.
        InterstitialAd.load(this, getString(R.string.app_interstial), new AdRequest.Builder().build(), new AdLoadCallback(this, 1));
        if (Build.VERSION.SDK_INT >= 31) {
            // The platform's splash screen runs SplashExitListener when it leaves.
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener(this));
        } else {
            // Waits 3000 ms on the main looper, then runs NavigateToMainTask code 0 on the UI
            // thread.
            new Handler(Looper.getMainLooper()).postDelayed(new NavigateToMainTask(this, 0), 3000L);
        }
    }

    public void showInterstitialAd() {
        // Does nothing when no ad has arrived yet.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new AdCallbackHandler(this, 1));
            interstitialAd.show(this);
        }
    }
}
