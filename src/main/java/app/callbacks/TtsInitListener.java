package app.callbacks;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

import calvora.tajiktoenglishtranslator.TranslateActivity;

/**
 * Reports, for one text-to-speech engine, whether its hearing button may be shown once that engine
 * finishes starting.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int mode;
    public final TranslateActivity activity;
    public final Locale locale;

    // Mode 0 updates the header hearing button, any other mode the footer one.
    // The button is shown only when the engine reports the language as available.
    @Override
    public final void onInit(int status) {
        switch (this.mode) {
            case 0: {
                // Any status other than SUCCESS hides the button, so a failed engine never
                // leaves a visible button.
                if (status == TextToSpeech.SUCCESS) {
                    TextToSpeech textToSpeech = activity.getHeaderTts();
                    Integer availability;
                    // The engine field may still be null when init fires, and a null engine counts
                    // as unavailable.
                    if (textToSpeech != null) {
                        availability = textToSpeech.isLanguageAvailable(locale);
                    } else {
                        availability = null;
                    }
                    // Any available value (0, or 1 and 2 for country or variant matches) shows the
                    // button; missing data and unsupported are below 0. A hidden button is GONE, so
                    // it takes no space.
                    if (availability == null || availability.intValue() < 0) {
                        activity.headerSpeakButton.setVisibility(View.GONE);
                    } else {
                        activity.headerSpeakButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.headerSpeakButton.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                if (status == TextToSpeech.SUCCESS) {
                    TextToSpeech textToSpeech = activity.getFooterTts();
                    Integer availability;
                    if (textToSpeech != null) {
                        availability = textToSpeech.isLanguageAvailable(locale);
                    } else {
                        availability = null;
                    }
                    if (availability == null || availability.intValue() < 0) {
                        activity.footerSpeakButton.setVisibility(View.GONE);
                    } else {
                        activity.footerSpeakButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.footerSpeakButton.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    /**
     * The last argument is the mode: 0 for the header engine, anything else for the footer one.
     */
    public TtsInitListener(TranslateActivity translateActivity, Locale locale, int mode) {
        this.mode = mode;
        this.activity = translateActivity;
        this.locale = locale;
    }
}
