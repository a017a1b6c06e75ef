/*
 * Tests TranslateActivity, which shows one Tajik/English pair given in its intent extras and acts
 * on it. It covers copy, speech through separate header and footer TextToSpeech engines, share,
 * favorite toggling in the history table, closing, and the interstitial counter in
 * AppState.adCount that remote config steers. setUp activates the default remote config and
 * inserts the same pair that open passes in, so favorite clicks have a row to update.
 */
package calvora.tajiktoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    @Before
    public void setUp() throws Exception {
        // With no pairs this serves the base values and resets the ad counter to 0.
        TestSupport.remoteConfig();
        TestSupport.insert(RuntimeEnvironment.getApplication(), "салом", "hello", "0");
    }

    private TranslateActivity open(String output) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("strLang1", "салом").putExtra("strLang2", output)
                .putExtra("tagLang1", "tg").putExtra("tagLang2", "en").putExtra("Fav", "0");
        // setup runs the activity through create to resume; idling then lets posted work such as
        // ad loads finish.
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static String snackbarText(TranslateActivity activity) {
        // Idles first so that a Snackbar shown by the last click is laid out; returns null when no
        // snackbar text view exists.
        TestSupport.idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void showsThePairWithItsLanguageNames() {
        TranslateActivity activity = open("hello");
        assertEquals("салом", activity.inputText.getText().toString());
        assertEquals("hello", activity.outputText.getText().toString());
        // The header name comes from Locale("tg"), read in the JVM's default locale, so the
        // expected text follows that locale too.
        assertEquals(new Locale("tg").getDisplayLanguage(), activity.headerLanguageView.getText().toString());
        assertEquals("English", activity.footerLanguageView.getText().toString());
    }

    @Test
    public void copiesTheInputAndSaysWhenTheOutputIsEmpty() {
        // With an empty output, both copy buttons leave the input on the clipboard, but the output
        // button reports textempty instead of copied.
        TranslateActivity activity = open("");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.headerCopyButton.performClick();
        assertEquals("салом", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied), snackbarText(activity));
        activity.copyButton.performClick();
        assertEquals("салом", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.textempty), snackbarText(activity));
    }

    @Test
    public void speaksTheInputAndSaysWhenTheOutputLanguageIsNotSupported() {
        // Only Tajik is available, so the header engine speaks the input, while the footer engine,
        // for English, speaks nothing and shows language_not_supported.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("tg"));
        TranslateActivity activity = open("hello");
        activity.headerSpeakButton.performClick();
        // The test reports SUCCESS to the engine's init listener itself, and the spoken text is
        // checked after that.
        shadowOf(activity.getHeaderTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("салом", shadowOf(activity.getHeaderTts()).getLastSpokenText());
        activity.footerSpeakButton.performClick();
        shadowOf(activity.getFooterTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(shadowOf(activity.getFooterTts()).getLastSpokenText());
        assertEquals(activity.getString(R.string.language_not_supported), snackbarText(activity));
    }

    @Test
    public void bothSpeakButtonsShowWhenTheEngineHasTheirLanguages() {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("tg"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        TranslateActivity activity = open("hello");
        shadowOf(activity.getHeaderTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(activity.getFooterTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // With both languages available, each engine's success leaves its speak button visible.
        assertEquals(View.VISIBLE, activity.headerSpeakButton.getVisibility());
        assertEquals(View.VISIBLE, activity.footerSpeakButton.getVisibility());
    }

    @Test
    public void sharesTheOutput() {
        TranslateActivity activity = open("hello");
        activity.shareButton.performClick();
        // Share goes through a chooser, and the SEND intent with the output text is its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void marksAndUnmarksTheRowFavorite() {
        TranslateActivity activity = open("hello");
        // Each click flips fav in the single history row, from 0 to 1 and back, with a matching
        // snackbar.
        activity.favoriteButton.performClick();
        assertEquals(Collections.singletonList("салом=hello 1"), TestSupport.rows(activity));
        assertEquals(activity.getString(R.string.addedfav), snackbarText(activity));
        activity.favoriteButton.performClick();
        assertEquals(Collections.singletonList("салом=hello 0"), TestSupport.rows(activity));
        assertEquals(activity.getString(R.string.removedfav), snackbarText(activity));
    }

    @Test
    public void upAndBackCloseTheScreen() {
        TranslateActivity up = open("hello");
        // The home menu item (up) and the back dispatcher must both finish the activity.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        TranslateActivity back = open("hello");
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void theInterstitialCounterLoadsShowsAndLogsAtItsCounts() throws Exception {
        TranslateActivity activity = open("hello");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // Takes a snapshot, because opening the activity may already have logged events.
        int events = analytics.events.size();
        // Cleared so that the first call has to load an ad.
        activity.interstitialAd = null;
        AppState.adCount = 3;
        // Traced from 3: this call loads an ad and counts to 4, the next logs open_inapp, and the
        // one after shows the ad and sets the counter to 2.
        activity.maybeShowAd();
        TestSupport.idle();
        assertTrue("load_ads_count loads an ad", activity.interstitialAd != null && AppState.adCount == 4);
        activity.maybeShowAd();
        assertEquals("open_inapp", analytics.events.get(events));
        // shownCount is static and shared by all tests, so the check compares with this snapshot,
        // not with 0.
        int shown = InterstitialAd.shownCount;
        activity.maybeShowAd();
        assertEquals("ads_count shows the ad and restarts at 2", 2, AppState.adCount);
        assertEquals(shown + 1, InterstitialAd.shownCount);

        // With inapp_ads off, a call at 4 only counts to 5. Nothing shows, and the event count
        // stays one above the snapshot, which is the open_inapp logged earlier.
        TestSupport.remoteConfig("inapp_ads", "off");
        AppState.adCount = 4;
        activity.maybeShowAd();
        assertEquals(events + 1, analytics.events.size());
        assertEquals(5, AppState.adCount);
    }
}
