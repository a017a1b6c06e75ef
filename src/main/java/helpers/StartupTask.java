/*
 * Holds a Context and, each time it is invoked as a two-argument coroutine body, starts the Mobile
 * Ads SDK with it and finishes at once.
 */
package helpers;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Body launched on Dispatchers.IO when the app is created: starts the ads SDK. */
public class StartupTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;

    public StartupTask(Context context, Continuation<? super Unit> completion) {
        this.context = context;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MobileAds.initialize(context);
        // Returning Unit.INSTANCE tells the coroutine machinery the body completed without
        // suspending.
        return Unit.INSTANCE;
    }
}
