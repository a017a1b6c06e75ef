package helpers;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import calvora.tajiktoenglishtranslator.MyApplication;

/** Body launched on Dispatchers.IO when the app is created: starts the ads SDK. */
public final class StartupTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MyApplication app;

    public StartupTask(MyApplication app, Continuation<? super Unit> completion) {
        this.app = app;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MobileAds.initialize(app);
        return Unit.INSTANCE;
    }
}
