/*
 * Holds one lazily created FirebaseRemoteConfig. When the class is first loaded, it applies a
 * minimum fetch interval and starts fetchAndActivate. getInstance reads the lazy value, checks
 * that it is non-null and casts it.
 */
package app.callbacks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class RemoteConfigHolder {
    /**
     * The value is created on first use. getInstance casts it to FirebaseRemoteConfig.
     */
    public static final Lazy remoteConfig = LazyKt.lazy(new FirebaseValueProvider());

    public static FirebaseRemoteConfig getInstance() {
        Object value = remoteConfig.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FirebaseRemoteConfig) value;
    }

    static {
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 6 * 60 * 1000 evaluates to 360000, and that number is passed below as the interval in
        // seconds.
        long minimumFetchInterval = 6 * 60 * 1000;

        if (minimumFetchInterval < 0) {
            StringBuilder errorMessage = new StringBuilder("Minimum interval between fetches has to be a non-negative number. ");
            errorMessage.append(minimumFetchInterval).append(" is an invalid argument");
            throw new IllegalArgumentException(errorMessage.toString());
        }

        settingsBuilder.setMinimumFetchIntervalInSeconds(minimumFetchInterval);
        FirebaseRemoteConfigSettings config = settingsBuilder.build();

        // getInstance works here because the remoteConfig field is declared above this block, so
        // Java initializes the field first; a static block placed before the field would read a
        // null Lazy.
        FirebaseRemoteConfig configInstance = getInstance();
        // The settings are applied before fetchAndActivate runs.
        configInstance.setConfigSettingsAsync(config);

        getInstance().fetchAndActivate();
    }
}
