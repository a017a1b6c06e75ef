package app.callbacks;

public abstract class RemoteConfigHolder {
    /**
     * The value is created on first use. getConfig casts it to Q4.c_2.
     */
    public static final O5.g_2 remoteConfig = new O5.g_2(new FirebaseValueProvider());

    public static Q4.c_2 getConfig() {
        Object value = remoteConfig.a();
        a6.g_2.d("getValue(...)", value);
        return (Q4.c_2) value;
    }

    static {
        Q4.h_2 settingsBuilder = new Q4.h_2(0);
        // 6 * 60 * 1000 = 360000 ms, or six minutes. The check below cannot fail for this
        // constant; it only guards against edits.
        long minimumFetchInterval = 6 * 60 * 1000;

        if (minimumFetchInterval < 0) {
            StringBuilder errorMessage = new StringBuilder("Minimum interval between fetches has to be a non-negative number. ");
            errorMessage.append(minimumFetchInterval).append(" is an invalid argument");
            throw new IllegalArgumentException(errorMessage.toString());
        }

        settingsBuilder.b = minimumFetchInterval;
        Q4.h_2 config = new Q4.h_2();
        config.a = settingsBuilder.a;
        config.b = settingsBuilder.b;

        Q4.c_2 configInstance = getConfig();
        Q4.a_2 configBuilder = new Q4.a_2(configInstance, 0, config);
        // The settings are applied through c1.f_2.h before getConfig().a() runs.
        c1.f_2.h(configInstance.b, configBuilder);

        getConfig().a();
    }
}
