package app.callbacks;

import consent.ConsentStatus;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import calvora.tajiktoenglishtranslator.MainActivity;

public final class SpeechResultListener implements results.ResultCallback {
    public final MainActivity activity;

    public SpeechResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onConsentResult(consentforms.ConsentFormError formError) {
        MainActivity host = this.activity;
        // A consent form error is only logged, and the ad setup below still runs.
        if (formError != null) {
            Log.w("MainActivity", String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.errorCode), formError.message}, 2)));
        }
        host.adShownFlag.set(true);
        boolean canRequestAds = ((ConsentStatus) host.googleMobileAdsConsentManager.response).canRequestAds();
        AtomicBoolean initStarted = host.adLoadingFlag;
        // getAndSet makes sure AdsInitializer is launched at most once, across both checks and
        // repeated callbacks.
        if (canRequestAds && !initStarted.getAndSet(true)) {
            coroutines.CoroutineLauncher.launch(coroutines.CoroutineLauncher.scopeOf(coroutines.AppDispatchers.io), null, 0, new AdsInitializer(host, null), 3);
        }
        if (((ConsentStatus) host.googleMobileAdsConsentManager.response).privacyOptionsStatus() == 3) {
            host.invalidateOptionsMenu();
        }
        if (((ConsentStatus) host.googleMobileAdsConsentManager.response).canRequestAds() && !initStarted.getAndSet(true)) {
            coroutines.CoroutineLauncher.launch(coroutines.CoroutineLauncher.scopeOf(coroutines.AppDispatchers.io), null, 0, new AdsInitializer(host, null), 3);
        }
    }

    @Override
    public void onResult(Object result) {
        results.ResultData resultData = (results.ResultData) result;
        MainActivity host = this.activity;
        // -1 is Activity.RESULT_OK. Cancelled or failed recognition leaves the input unchanged.
        if (resultData.resultCode == -1) {
            Intent intent = resultData.data;
            ArrayList<String> matches = intent != null ? intent.getStringArrayListExtra("android.speech.extra.RESULTS") : null;
            if (matches != null) {
                TextView input = host.editInput;
                // Only the first recognition match is used.
                input.setText(matches.get(0));
            }
        }
    }
}
