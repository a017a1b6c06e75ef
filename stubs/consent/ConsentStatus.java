// Stand-in for the User Messaging Platform's ConsentInformation (not served here): consent is never required.
package consent;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

import consentforms.ConsentFormError;

public final class ConsentStatus {
    private static ConsentStatus instance;

    public final Object d = new Object();
    public boolean f;
    public c1.l_2 h;
    public final ConsentRequester b = new ConsentRequester(this);
    public int privacyStatus = 1;
    public boolean updated;

    private ConsentStatus() {
    }

    public static synchronized ConsentStatus getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentStatus();
        }
        return instance;
    }

    public boolean canRequestAds() {
        synchronized (d) {
            return updated;
        }
    }

    public int privacyOptionsStatus() {
        return privacyStatus;
    }

    public void loadAndShowConsentFormIfRequired(Activity activity, Consumer<ConsentFormError> onDismissed) {
        onDismissed.accept(null);
    }

    public void showPrivacyOptionsForm(Activity activity, Consumer<ConsentFormError> onDismissed) {
        onDismissed.accept(new ConsentFormError(1, "No privacy options form is available."));
    }
}
