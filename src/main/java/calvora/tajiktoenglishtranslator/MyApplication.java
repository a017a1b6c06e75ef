/*
 * Sets up the process and shows an app open ad when the app returns to the foreground. At start it
 * installs MultiDex where the VM needs it and launches StartupTask on the IO dispatcher. It
 * registers itself for activity callbacks and the process lifecycle, initializes Firebase and
 * creates the AppOpenAdManager. onActivityStarted records the last started activity that is not
 * behind an ad, and the process-level onStart uses that activity either to show a recently loaded
 * ad or to load a new one.
 */
package calvora.tajiktoenglishtranslator;

import helpers.AppOpenAdManager;
import helpers.AppOpenShowCallback;
import helpers.OnShowAdCompleteListener;
import helpers.StartupTask;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.google.firebase.FirebaseApp;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.Date;

import multidex.MultiDexInternals;

public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Created at the end of onCreate; onActivityStarted and onStart both throw if it is still
     * null.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * Last activity started while no app open ad was showing. It stays null until one starts, and
     * onStart does nothing while it is null.
     */
    public Activity currentActivity;

    /**
     * Of the process lifecycle callbacks, only onStart does work; the others are empty.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs MultiDex unless the VM already supports it.
        Log.i("MultiDex", "Installing application");
        if (MultiDexInternals.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        // Any failure during installation stops the app start with a RuntimeException carrying the
        // cause's message, while a missing ApplicationInfo only skips installation.
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            MultiDexInternals.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The activity callbacks other than onActivityStarted only check that their arguments are
        // non-null, throwing if one is null.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        }
        // The activity showing an app open ad is not tracked as the current one.
        if (!appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // StartupTask runs on an IO coroutine and is not awaited, so the steps below run while it
        // may still be going.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null));
        registerActivityLifecycleCallbacks(this);
        FirebaseApp.initializeApp(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Creating the manager last is enough, since no activity is started before
        // Application.onCreate returns.
        this.appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity activity = this.currentActivity;
        if (activity != null) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            if (appOpenAdManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }
            OnShowAdCompleteListener onShowAdComplete = new OnShowAdCompleteListener(13);
            // Nothing happens while an ad is already showing.
            if (!appOpenAdManager.isShowingAd) {
                // A loaded ad is only shown within four hours; otherwise a new one is loaded.
                if (appOpenAdManager.appOpenAd == null || new Date().getTime() - appOpenAdManager.loadTime >= 14400000L) {
                    // For example, a difference of 14,340,000 ms (3 h 59 min) shows the held ad. A
                    // difference of 14,400,000 ms or more loads a replacement and shows nothing
                    // now.
                    appOpenAdManager.loadAd(activity);
                    return;
                }
                AppOpenAd appOpenAd = appOpenAdManager.appOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(appOpenAdManager, onShowAdComplete, activity));
                }
                // The flag is set before show, so the ad's own activity is not recorded by
                // onActivityStarted and a repeated onStart does not show a second ad.
                appOpenAdManager.isShowingAd = true;
                if (appOpenAd != null) {
                    appOpenAd.show(activity);
                }
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
