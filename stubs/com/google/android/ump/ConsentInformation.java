// Stand-in for the User Messaging Platform's ConsentInformation (not served here): consent is never required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.ConsentRequester;

import java.util.function.Consumer;

public final class ConsentInformation {
    private static ConsentInformation instance;

    public final Object lock = new Object();
    public boolean requestPending;
    public ConsentRequestParameters requestParameters;
    public final ConsentRequester requester = new ConsentRequester(this);
    public int privacyStatus = 1;
    public boolean updated;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /**
     * True once an update task has run; UMP decides from the stored consent status.
     */
    public boolean canRequestAds() {
        synchronized (lock) {
            return updated;
        }
    }

    public int privacyOptionsStatus() {
        return privacyStatus;
    }

    /**
     * Shows no form and reports dismissal at once with no error, where UMP shows a form when
     * consent is required.
     */
    public void loadAndShowConsentFormIfRequired(Activity activity, Consumer<FormError> onDismissed) {
        onDismissed.accept(null);
    }

    public void showPrivacyOptionsForm(Activity activity, Consumer<FormError> onDismissed) {
        onDismissed.accept(new FormError(1, "No privacy options form is available."));
    }
}
