/*
 * Runs MainActivity under Robolectric against a local translation server started per test on a
 * free port. It checks translation, text-to-speech, voice input, ad consent, privacy options, app
 * updates and menu navigation. Shared objects outlive each run: the update manager from
 * AppUpdateManagerFactory, ConsentInformation and the MobileAds start count. Tests reset them or
 * read them against a snapshot so one test does not leak into the next.
 */
package calvora.tajiktoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.AppUpdateCallback;
import app.callbacks.InstallStateHandler;
import helpers.UpdateHelper;
import translationserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private TranslationServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.remoteConfig();
        server = TranslationServer.start(0);
        // The activity's requests go to this server through the property, which tearDown clears
        // again.
        System.setProperty("translator.services", "http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("translator.services");
        // create(null) hands back the same manager the activity uses, so its update info and
        // listeners are reset here; otherwise the next test would start with a pending update.
        AppUpdateManagerFactory.create(null).setUpdateInfo(null);
        AppUpdateManagerFactory.create(null).registry.listeners.clear();
    }

    private static Menu menu(MainActivity main) {
        // Idles first so the toolbar's menu has been inflated and its items updated.
        TestSupport.idle();
        return ((MaterialToolbar) main.findViewById(R.id.toolbar_main)).getMenu();
    }

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return main;
    }

    /**
     * Returns null when no snackbar has been shown.
     */
    private static String snackbarText(Activity activity) {
        TestSupport.idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void translatesTheInputShowsItAndSavesThePair() throws Exception {
        MainActivity main = open();
        main.editInput.setText("салом ҷаҳон");
        main.findViewById(R.id.translate_button).performClick();
        // The translation finishes off the main thread, so the loop sleeps and idles up to 100
        // times 50 ms, five seconds in all, until output appears.
        for (int i = 0; i < 100 && main.tvOutput.getText().length() == 0; i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        assertEquals("hello world", main.tvOutput.getText().toString());
        // The pair is saved with flag 0, not as a favorite.
        assertEquals(Collections.singletonList("салом ҷаҳон=hello world 0"), TestSupport.rows(main));
    }

    @Test
    public void emptyInputGivesAMessageAndNoRequest() throws Exception {
        MainActivity main = open();
        // This sentinel shows that no fetch wrote AppState.translation.
        AppState.translation = "untouched";
        main.editInput.setText("   ");
        main.findViewById(R.id.translate_button).performClick();
        // The fixed wait gives any background request time to land before the checks.
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals(main.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
        assertEquals("untouched", AppState.translation);
        assertTrue(TestSupport.rows(main).isEmpty());
    }

    @Test
    public void speaksTheInputAndSaysWhenTheOutputLanguageIsNotSupported() {
        // Only the "tg" locale is made available, so the input can be spoken and the output
        // language cannot.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("tg"));
        MainActivity main = open();
        main.editInput.setText("салом");
        main.findViewById(R.id.speak_input_button).performClick();
        // The test fires the engine's init listener by hand with SUCCESS.
        shadowOf(main.sourceTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("салом", shadowOf(main.sourceTts).getLastSpokenText());

        main.tvOutput.setText("hello");
        main.findViewById(R.id.speak_output_button).performClick();
        shadowOf(main.targetTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(shadowOf(main.targetTts).getLastSpokenText());
        // Here the message is a toast, and nothing was spoken.
        assertEquals(main.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceInputPutsTheFirstMatchIntoTheInputUnlessCancelled() {
        MainActivity main = open();
        main.findViewById(R.id.mic_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("китоб", "китобҳо")));
        // The first of two matches fills the input.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        assertEquals("китоб", main.editInput.getText().toString());

        main.findViewById(R.id.mic_button).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled result with no data leaves the earlier text.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("китоб", main.editInput.getText().toString());
    }

    @Test
    public void consentStartsTheAdsSdkOnce() throws Exception {
        // MobileAds.initCount is shared by all tests; waiting first lets start-ups begun earlier
        // land before the count is read.
        Thread.sleep(300);
        int before = MobileAds.initCount;
        MainActivity main = open();
        // Waits up to two seconds for consent to start the SDK.
        for (int i = 0; i < 100 && MobileAds.initCount == before; i++) {
            Thread.sleep(20);
        }
        assertTrue(main.adShownFlag.get());
        // A second start path must not start it again: the count rises by exactly one.
        main.onStartLoad(new app.callbacks.SpeechResultListener(main), 1);
        Thread.sleep(300);
        assertEquals(before + 1, MobileAds.initCount);
    }

    @Test
    public void privacyOptionsItemOnlyWhenRequiredAndItsErrorIsShown() {
        // getInstance(null) returns the shared consent object, and the finally block puts
        // privacyStatus back to 1 so later tests see the item hidden.
        ConsentInformation consent = ConsentInformation.getInstance(null);
        assertFalse(menu(open()).findItem(R.id.privacy_settings).isVisible());
        consent.privacyStatus = 3;
        try {
            MainActivity main = open();
            assertTrue(menu(main).findItem(R.id.privacy_settings).isVisible());
            shadowOf(main).clickMenuItem(R.id.privacy_settings);
            // This is the message the menu item shows when no form can be offered.
            assertEquals("No privacy options form is available.", ShadowToast.getTextOfLatestToast());
        } finally {
            consent.privacyStatus = 1;
        }
    }

    @Test
    public void aDownloadedUpdatePromptsAndItsActionCompletesIt() {
        AppUpdateInfo info = new AppUpdateInfo();
        // These values on the shared manager make the opening activity show the update_ready
        // prompt and register one listener.
        info.availability = 1;
        info.installStatus = 11;
        AppUpdateManager manager = AppUpdateManagerFactory.create(null);
        manager.setUpdateInfo(info);
        MainActivity main = open();
        assertEquals(main.getString(R.string.update_ready), snackbarText(main));
        assertEquals(1, manager.registry.listeners.size());
        // Pressing the prompt's action leaves no listener registered.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.idle();
        assertTrue("status 4 unregisters the install-state handler", manager.registry.listeners.isEmpty());
    }

    @Test
    public void installStatesAndUpdateAvailabilityTakeTheirBranches() {
        MainActivity main = open();
        UpdateHelper updateHelper = main.updateHelper;
        // Builds the handler and callbacks on the activity's own UpdateHelper so their prompts
        // land on its screen.
        InstallStateHandler handler = new InstallStateHandler(updateHelper);
        // Install state 2 shows nothing, while 11 shows update_downloaded.
        handler.handleInstallState(new InstallState(2));
        assertNull(snackbarText(main));
        handler.handleInstallState(new InstallState(11));
        assertEquals(main.getString(R.string.update_downloaded), snackbarText(main));

        AppUpdateInfo withIntent = new AppUpdateInfo();
        withIntent.availability = 2;
        withIntent.pendingIntent = PendingIntent.getActivity(main, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // With availability 2 and a PendingIntent the flow is launched; without one, install
        // status 11 leads to the update_ready prompt instead.
        new AppUpdateCallback(updateHelper, 0).apply(withIntent);
        assertTrue("the update flow was launched", withIntent.intentUsed);

        AppUpdateInfo noIntent = new AppUpdateInfo();
        noIntent.availability = 2;
        noIntent.installStatus = 11;
        new AppUpdateCallback(updateHelper, 0).apply(noIntent);
        assertEquals(main.getString(R.string.update_ready), snackbarText(main));
    }

    @Test
    public void theMenuOpensHistoryAndFavorites() {
        MainActivity main = open();
        // Each item starts its screen; getNextStartedActivity consumes the intent, so the second
        // read sees the favorites one.
        shadowOf(main).clickMenuItem(R.id.menu_history);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.menu_favorite);
        assertEquals(FavoriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
