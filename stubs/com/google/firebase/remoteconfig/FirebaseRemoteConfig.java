// Stand-in for Firebase Remote Config (not served here): fetches from a local properties file.
package com.google.firebase.remoteconfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import tasks.PendingTask;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public PendingTask fetchAndActivate() {
        Properties fetched = new Properties();
        String path = System.getProperty("remoteconfig.file", "stubs/remote_config.properties");
        try (InputStream in = new FileInputStream(path)) {
            fetched.load(in);
        } catch (IOException e) {
            return PendingTask.forFailure(e);
        }
        synchronized (this) {
            activated.clear();
            for (String name : fetched.stringPropertyNames()) {
                activated.put(name, fetched.getProperty(name));
            }
        }
        return PendingTask.forResult(Boolean.TRUE);
    }

    public PendingTask setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return PendingTask.forResult(null);
    }

    public synchronized PendingTask setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return PendingTask.forResult(null);
    }
}
