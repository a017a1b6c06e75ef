/*
 * Supplies the FirebaseRemoteConfig singleton on demand, serving as the factory for
 * RemoteConfigHolder's lazy value.
 */
package app.callbacks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;

public final class FirebaseValueProvider implements Function0<Object> {
    @Override
    public final Object invoke() {
        return FirebaseRemoteConfig.getInstance();
    }
}
