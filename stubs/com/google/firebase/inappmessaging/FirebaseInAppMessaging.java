// Stand-in for Firebase In-App Messaging (not served here): keeps its two settings.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    private volatile boolean dataCollection = true;
    private volatile boolean suppressed;

    private FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    /**
     * Held in memory only, while Firebase In-App Messaging keeps this setting across app restarts.
     */
    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        dataCollection = enabled;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        this.suppressed = suppressed;
    }

    public boolean isAutomaticDataCollectionEnabled() {
        return dataCollection;
    }

    public boolean areMessagesSuppressed() {
        return suppressed;
    }
}
