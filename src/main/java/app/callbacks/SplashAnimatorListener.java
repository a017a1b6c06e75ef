/*
 * Completes the splash exit. When the animator ends, it removes the splash view, starts
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes FirstActivity. It then shows an
 * interstitial only when inter_splash reads exactly come.
 */
package app.callbacks;

import android.animation.Animator;
import android.content.Intent;
import android.window.SplashScreenView;

import calvora.tajiktoenglishtranslator.FirstActivity;
import calvora.tajiktoenglishtranslator.MainActivity;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashScreenView splashView;
    public final FirstActivity activity;

    public SplashAnimatorListener(SplashScreenView splashView, FirstActivity activity) {
        this.splashView = splashView;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The splash view is removed first, so it is gone before the activity switch starts.
        splashView.remove();
        FirstActivity activity = this.activity;
        Intent intent = new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        String adType = this.activity.remoteConfig.getString("inter_splash");
        if (adType.equals("come")) {
            this.activity.showInterstitialAd();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    /**
     * Android's Animator calls onAnimationEnd after onAnimationCancel, so a cancelled slide still
     * triggers the navigation.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
