/*
 * Replaces the default splash exit with a slide-up animation and passes its end to
 * SplashAnimatorListener, which performs the navigation.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import calvora.tajiktoenglishtranslator.FirstActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final FirstActivity activity;

    public SplashExitListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        Intrinsics.checkNotNullParameter(splashScreenView, "splashScreenView");
        // Animates from 0 to minus the view's height; for example, a 2400 px tall view ends at
        // -2400, fully above the top edge.
        ObjectAnimator slideUpAnimator = ObjectAnimator.ofFloat(splashScreenView, View.TRANSLATION_Y, 0.0F, -splashScreenView.getHeight());
        // AnticipateInterpolator first moves slightly the other way, downward, before the slide
        // up, spread over the 5000 ms duration set below.
        slideUpAnimator.setInterpolator(new AnticipateInterpolator());
        slideUpAnimator.setDuration(5000L);
        slideUpAnimator.addListener(new SplashAnimatorListener(splashScreenView, activity));
        slideUpAnimator.start();
    }
}
