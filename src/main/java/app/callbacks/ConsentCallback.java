package app.callbacks;

import android.widget.Toast;

import calvora.tajiktoenglishtranslator.MainActivity;

/**
 * Kind 0 forwards the result to a SpeechResultListener. Any other kind treats target as
 * MainActivity and shows a toast only when error is non-null; a null error shows nothing.
 */
public final class ConsentCallback {
    public final int kind;
    public final Object target;

    public ConsentCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onConsentResult(consentforms.ConsentFormError error) {
        switch (kind) {
            case 0:
                SpeechResultListener callback = (SpeechResultListener) target;
                a6.g_2.e("$onConsentGatheringCompleteListener", callback);
                callback.onConsentResult(error);
                break;
            default:
                MainActivity activity = (MainActivity) target;
                a6.g_2.e("this$0", activity);
                if (error != null) {
                    Toast.makeText(activity, error.message, android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
