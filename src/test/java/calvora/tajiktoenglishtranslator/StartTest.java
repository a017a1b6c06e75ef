/*
 * Drives the app's start-up ads under Robolectric. FirstActivity loads a splash interstitial and,
 * after the splash exits, starts MainActivity and finishes. MyApplication's appOpenAdManager loads
 * an app-open ad on the first start and shows it when the process comes back to the foreground. Ad
 * loads and show callbacks are posted to the main looper, so each test idles it by hand before
 * checking the outcome.
 */
package calvora.tajiktoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.window.SplashScreenView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.callbacks.SplashExitListener;
import helpers.AppOpenShowCallback;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherHandsOnToMainActivity() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.appOpenAdManager);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Runs the posted interstitial load, which is what fills interstitialAd.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the splash interstitial loaded", first.interstitialAd);
        // The platform calls the splash exit listener; Robolectric does not, so the test does.
        new SplashExitListener(first).onSplashScreenExit(new SplashScreenView.Builder(first).build());
        // Moving the clock six seconds lets the hand-off and the posted show and dismiss callbacks
        // all run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertNull("inter_splash is come: the interstitial was shown and dismissed", first.interstitialAd);
    }

    @Test
    public void returningToTheForegroundShowsTheAppOpenAdThroughItsCallback() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Runs the androidx.startup initializers, which set up ProcessLifecycleOwner, so stopping
        // and restarting the only activity reaches MyApplication as a move to the background and
        // back to the foreground.
        Robolectric.setupContentProvider(InitializationProvider.class, "calvora.tajiktoenglishtranslator.androidx-startup");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main.get(), app.currentActivity);
        AppOpenAd loaded = app.appOpenAdManager.appOpenAd;
        assertNotNull("the first start only loads an ad", loaded);
        // No callback is attached and no ad is showing, so the first start only loads.
        assertTrue(loaded.getFullScreenContentCallback() == null && !app.appOpenAdManager.isShowingAd);

        main.pause().stop();
        // ProcessLifecycleOwner sends its stop only after a short delay, so the clock moves a
        // second; restarting earlier would not count as a return to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start();
        assertTrue("the loaded ad is showing", app.appOpenAdManager.isShowingAd);
        assertTrue(loaded.getFullScreenContentCallback() instanceof AppOpenShowCallback);
        // Runs the posted showed and dismissed callbacks, then the reload they trigger, so a
        // different ad is in place afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!app.appOpenAdManager.isShowingAd && app.appOpenAdManager.appOpenAd != loaded);
        assertNotNull("after the ad is done the next one loads", app.appOpenAdManager.appOpenAd);
    }

    @Test
    public void anAdOlderThanFourHoursIsReloadedAndAShowingAdKeepsTheCurrentActivity() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd old = new AppOpenAd();
        app.appOpenAdManager.appOpenAd = old;
        // The load time is exactly 14400000 ms (4 × 3600 × 1000) ago, so the ad counts as expired.
        app.appOpenAdManager.loadTime = new Date().getTime() - 14400000L;
        app.onStart(ProcessLifecycleOwner.get());
        // The expired ad is not shown, and no callback is attached to it.
        assertTrue(!app.appOpenAdManager.isShowingAd && old.getFullScreenContentCallback() == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.appOpenAdManager.appOpenAd);
        assertTrue(old != app.appOpenAdManager.appOpenAd);

        // While an ad is marked as showing, a newly created MainActivity does not replace first as
        // currentActivity.
        app.appOpenAdManager.isShowingAd = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(first, app.currentActivity);
    }
}
