package app.callbacks;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import calvora.tajiktoenglishtranslator.MainActivity;

/** Body launched on Dispatchers.IO once consent allows ads: starts the ads SDK. */
public final class AdsInitializer implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;

    public AdsInitializer(MainActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MobileAds.initialize(activity);
        return Unit.INSTANCE;
    }
}
