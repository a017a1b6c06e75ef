/*
 * Delivers the result of a consent form step to one of two receivers, picked by kind. Kind 0
 * forwards the FormError, which may be null, to a SpeechResultListener. Any other kind treats
 * target as a MainActivity and shows the error's message as a short toast, showing nothing when
 * error is null.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.ump.FormError;

import calvora.tajiktoenglishtranslator.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallback {
    public final int kind;
    public final Object target;

    public ConsentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onConsentResult(FormError error) {
        switch (kind) {
            case 0:
                SpeechResultListener callback = (SpeechResultListener) target;
                Intrinsics.checkNotNullParameter(callback, "$onConsentGatheringCompleteListener");
                callback.onConsentResult(error);
                break;
            default:
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (error != null) {
                    Toast.makeText(activity, error.message, android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
