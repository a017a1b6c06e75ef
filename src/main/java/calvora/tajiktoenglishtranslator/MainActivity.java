/*
 * Main translator screen. onCreate binds the views and writes the speech languages "tg" and "en"
 * into preferences. It also wires the four buttons to onClick, registers the speech result
 * launcher, starts consent handling through initAds, checks for an app update and loads the first
 * interstitial. translate runs the fetch on a worker thread. Back on the UI thread,
 * showTranslation displays the result, saves non-empty results to the history store and advances
 * the shared ad counter. Each speech button recreates a TextToSpeech engine, and its
 * MainTtsInitListener speaks once the engine is ready.
 */
package calvora.tajiktoenglishtranslator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import adapters.SuccessListenerAdapter;
import app.callbacks.AdCallbackHandler;
import app.callbacks.AdLoadCallback;
import app.callbacks.AppUpdateCallback;
import app.callbacks.ConsentCallback;
import app.callbacks.InstallStateHandler;
import app.callbacks.MainTtsInitListener;
import app.callbacks.RemoteConfigHolder;
import app.callbacks.SpeechResultListener;
import app.callbacks.TranslationFetcher;
import database.HistoryAdapter;
import helpers.UpdateHelper;
import listeners.FailureListener;

/** The main screen: Tajik text in, English text out, with speech in and out, consent, ads and in-app update. */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public TextInputEditText editInput;
    public AppCompatTextView tvOutput;
    public TextToSpeech sourceTts;
    public TextToSpeech targetTts;
    public SharedPreferences settings;
    /**
     * A TranslationFetcher whose response field carries the ConsentInformation; the consent and
     * privacy calls cast that field back.
     */
    public TranslationFetcher googleMobileAdsConsentManager;
    public final AtomicBoolean adShownFlag = new AtomicBoolean(false);
    public final AtomicBoolean adLoadingFlag = new AtomicBoolean(false);
    public InterstitialAd interstitialAd;
    public final FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.getInstance();
    public HistoryAdapter adp;
    public UpdateHelper updateHelper;
    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> speechLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar_main));
        editInput = findViewById(R.id.edit_input);
        tvOutput = findViewById(R.id.tv_output);
        settings = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        // Overwritten on every create, so speech in is always Tajik and speech out English,
        // whatever was stored before.
        settings.edit().putString("speaklan1", "tg").putString("speaklan2", "en").apply();
        adp = new HistoryAdapter(this);
        // All four buttons share this activity as listener, and onClick dispatches on the view id.
        for (int id : new int[]{R.id.translate_button, R.id.mic_button, R.id.speak_input_button, R.id.speak_output_button}) {
            findViewById(id).setOnClickListener(this);
        }
        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SpeechResultListener(this));

        googleMobileAdsConsentManager = new TranslationFetcher();
        googleMobileAdsConsentManager.response = ConsentInformation.getInstance(this);
        // initAds gets its own SpeechResultListener instance, separate from the one the launcher
        // uses.
        googleMobileAdsConsentManager.initAds(this, new SpeechResultListener(this));

        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        updateHelper = new UpdateHelper(this, updateManager,
                registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> { }));
        InstallStateHandler installStateHandler = new InstallStateHandler(updateHelper);
        // The install state handler is registered before the update info lookup below.
        updateManager.registry.register(installStateHandler, installStateHandler::handleInstallState);
        // On success the AppUpdateInfo passes through SuccessListenerAdapter to AppUpdateCallback
        // code 0; a failure goes to FailureListener code 0.
        updateManager.getAppUpdateInfo()
                .addOnSuccessListener(new SuccessListenerAdapter(0, new AppUpdateCallback(updateHelper, 0)))
                .addOnFailureListener(new FailureListener(0));

        loadInterstitialAd();
    }

    /** Shows the consent form when one is required; its dismissal reaches the listener. */
    public void onStartLoad(SpeechResultListener listener, int step) {
        ((ConsentInformation) googleMobileAdsConsentManager.response)
                .loadAndShowConsentFormIfRequired(this, new ConsentCallback(0, listener)::onConsentResult);
    }

    public void loadInterstitialAd() {
        // Starts a new request on every call, unlike FavoriteActivity's version, which first
        // checks for a held ad.
        InterstitialAd.load(this, getString(R.string.app_interstial), new AdRequest.Builder().build(), new AdLoadCallback(this, 3));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.translate_button) {
            translate();
        } else if (id == R.id.mic_button) {
            // The recognizer language comes from "speaklan1", which onCreate set to "tg"; results
            // reach SpeechResultListener through the launcher.
            speechLauncher.launch(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, settings.getString("speaklan1", "tg"))
                    .putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt)));
        } else if (id == R.id.speak_input_button) {
            // The old engine is shut down before it is replaced, so only one source engine stays
            // alive; each tap builds and starts a new one, and speech begins only after its init.
            if (sourceTts != null) sourceTts.shutdown();
            sourceTts = new TextToSpeech(this, new MainTtsInitListener(this, 0));
        } else if (id == R.id.speak_output_button) {
            if (targetTts != null) targetTts.shutdown();
            targetTts = new TextToSpeech(this, new MainTtsInitListener(this, 1));
        }
    }

    /** Translates the input off the main thread, then shows the English text and saves the pair. */
    public void translate() {
        // The trimmed text is both sent and later saved, so leading and trailing spaces never
        // reach the history.
        String text = String.valueOf(editInput.getText()).trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.enter_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // The result is read right after the fetcher's constructor returns, so the work runs on
        // this plain thread instead of the UI thread.
        new Thread(() -> {
            String translation;
            try {
                // The text is URL-encoded first; the result is then read from
                // AppState.translation, and the fetcher instance is not kept.
                new TranslationFetcher(URLEncoder.encode(text, "UTF-8"), "tg", "en");
                translation = AppState.translation.trim();
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported in Java, but the checked exception still needs a
                // branch; an empty result there also skips saving.
                translation = "";
            }
            // Copied into an effectively final local so the lambda can capture it.
            String result = translation;
            runOnUiThread(() -> showTranslation(text, result));
        }).start();
    }

    private void showTranslation(String text, String translation) {
        tvOutput.setText(translation);
        // Empty results, for example after an encoding failure or a blank reply, are shown but not
        // saved.
        if (!translation.isEmpty()) {
            adp.open();
            // The source text goes to strlang1 and the English text to strlang2, with fav "0"; the
            // timestamp has minute precision in yyyy-MM-dd HH:mm form with US digits.
            adp.insert(text, translation, "tg", "en", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            // Closing the helper ends the session that open() started; each save opens a fresh
            // one.
            adp.dbHelper.close();
        }
        // The counter advances after every translate that reaches this point, whether or not the
        // result was saved.
        showAdIfNeeded();
    }

    /** One turn of the shared interstitial counter: show at ads_count (restarting at 2), load at load_ads_count. */
    public void showAdIfNeeded() {
        // Same cycle as FavoriteActivity.onDialogClosed. With ads_count 4 and load_ads_count 2: at
        // 2 a load starts, at 3 nothing happens, at 4 the ad shows and the counter returns to 2,
        // so each later cycle takes three calls.
        if (AppState.adCount == (int) remoteConfig.getLong("ads_count")) {
            AppState.adCount = 2;
            if (interstitialAd == null) {
                loadInterstitialAd();
                return;
            }
            // AdCallbackHandler code 3 receives this ad's full-screen events.
            interstitialAd.setFullScreenContentCallback(new AdCallbackHandler(this, 3));
            interstitialAd.show(this);
        } else if (AppState.adCount++ == (int) remoteConfig.getLong("load_ads_count")) {
            loadInterstitialAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // 3 is the privacy options status that SpeechResultListener treats as required.
        menu.findItem(R.id.privacy_settings)
                .setVisible(((ConsentInformation) googleMobileAdsConsentManager.response).privacyOptionsStatus() == 3);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_history) {
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (id == R.id.menu_favorite) {
            startActivity(new Intent(this, FavoriteActivity.class));
        } else if (id == R.id.privacy_settings) {
            ((ConsentInformation) googleMobileAdsConsentManager.response)
                    .showPrivacyOptionsForm(this, new ConsentCallback(1, this)::onConsentResult);
        } else {
            // Unhandled items go to the superclass, and its own result is returned instead of
            // true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Both engines are shut down; a null one was never created.
        for (TextToSpeech tts : new TextToSpeech[]{sourceTts, targetTts}) {
            if (tts != null) {
                tts.shutdown();
            }
        }
        super.onDestroy();
    }
}
