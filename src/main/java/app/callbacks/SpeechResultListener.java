/*
 * Receives the speech recognizer's activity result and puts the top match into MainActivity's
 * input field. It also carries the ad consent callback. That callback marks the activity's
 * adShownFlag and starts ad initialization on an IO coroutine when consent allows ad requests,
 * with adLoadingFlag making sure this starts at most once. It refreshes the options menu when
 * privacyOptionsStatus returns 3.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.util.Log;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import calvora.tajiktoenglishtranslator.MainActivity;

public final class SpeechResultListener implements ActivityResultCallback {
    public final MainActivity activity;

    public SpeechResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onConsentResult(FormError formError) {
        MainActivity host = this.activity;
        if (formError != null) {
            Log.w("MainActivity", String.format("%s: %s", formError.errorCode, formError.message));
        }
        // The flag is set whether or not consent gathering reported an error.
        host.adShownFlag.set(true);
        boolean canRequestAds = ((ConsentInformation) host.googleMobileAdsConsentManager.response).canRequestAds();
        AtomicBoolean initStarted = host.adLoadingFlag;
        // getAndSet both tests and claims the flag in one step, so of this check, the one below
        // and any other user of adLoadingFlag, only the first to find it false starts
        // initialization.
        if (canRequestAds && !initStarted.getAndSet(true)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitializer(host, null));
        }
        if (((ConsentInformation) host.googleMobileAdsConsentManager.response).privacyOptionsStatus() == 3) {
            host.invalidateOptionsMenu();
        }
        // Checks again after the menu refresh; if the first check already started initialization,
        // the flag is set and nothing is launched.
        if (((ConsentInformation) host.googleMobileAdsConsentManager.response).canRequestAds() && !initStarted.getAndSet(true)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitializer(host, null));
        }
    }

    /** When the consent information could not be updated, consent gathering ends with no error. */
    public void showDefaultSet() {
        onConsentResult(null);
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult resultData = (ActivityResult) result;
        MainActivity host = this.activity;
        // Cancelled or failed recognition leaves the input unchanged.
        if (resultData.getResultCode() == Activity.RESULT_OK) {
            Intent intent = resultData.getData();
            // A result with no data, or data with no EXTRA_RESULTS list, leaves the input
            // unchanged.
            ArrayList<String> matches = intent != null ? intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
            if (matches != null) {
                TextView input = host.editInput;
                // The recognizer lists its matches from most to least confident, so the first
                // entry is used.
                input.setText(matches.get(0));
            }
        }
    }
}
