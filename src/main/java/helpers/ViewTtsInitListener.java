/*
 * Waits for a text-to-speech engine to finish starting, then sets its language from one of
 * TranslateActivity's language tags and speaks the matching text box. One mode value picks the
 * engine, the tag and the text, so all three always come from the same side. A language without
 * data or support shows a short snackbar on the given view instead.
 */
package helpers;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import calvora.tajiktoenglishtranslator.R;
import calvora.tajiktoenglishtranslator.TranslateActivity;

/** Speaks TranslateActivity's input (1) or output (0) once its engine is ready. */
public final class ViewTtsInitListener implements TextToSpeech.OnInitListener {
    public final TranslateActivity activity;
    public final View view;
    public final int mode;

    public ViewTtsInitListener(TranslateActivity activity, View view, int mode) {
        this.activity = activity;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onInit(int status) {
        TextToSpeech tts = mode == 1 ? activity.getHeaderTts() : activity.getFooterTts();
        // A failed start, or an engine the activity has not created yet, ends the call without a
        // message.
        if (status != TextToSpeech.SUCCESS || tts == null) {
            return;
        }
        String tag = mode == 1 ? activity.getSourceLangTag() : activity.getTargetLangTag();
        int result = tts.setLanguage(new Locale(String.valueOf(tag)));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Snackbar.make(view, R.string.language_not_supported, Snackbar.LENGTH_SHORT).show();
            return;
        }
        CharSequence text = (mode == 1 ? activity.inputText : activity.outputText).getText();
        // QUEUE_FLUSH drops anything this engine was still saying, and the activity's hash code
        // serves as the utterance id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(activity.hashCode()));
    }
}
