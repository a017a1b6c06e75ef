// Stand-in for the User Messaging Platform's consent info update task (not served here): consent is not required.
package I2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentStatus;

public final class W_2 implements Runnable {
    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(consentforms.ConsentFormError e);
    }

    private final consent.ConsentRequester requester;
    private final c1.l_2 params;
    private final SuccessListener success;

    public W_2(consent.ConsentRequester r, Activity a, c1.l_2 params, SuccessListener s, FailureListener f, int kind) {
        this.requester = r;
        this.params = params;
        this.success = s;
    }

    @Override
    public void run() {
        ConsentStatus info = requester.info;
        synchronized (info.d) {
            info.h = params;
            info.f = false;
            info.updated = true;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            success.onConsentInfoUpdateSuccess();
        } else {
            new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
        }
    }
}
