/*
 * Runs once a TextToSpeech engine that MainActivity created has finished starting. It sets that
 * engine's language from a saved preference and, when the language is usable, speaks either the
 * current input or the current output text. MainActivity builds a new engine with a new listener
 * on every tap. The listener therefore reaches the engine through the activity's sourceTts or
 * targetTts field rather than holding it, and it needs that field to point at the new engine when
 * onInit runs.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import calvora.tajiktoenglishtranslator.MainActivity;
import calvora.tajiktoenglishtranslator.R;

public final class MainTtsInitListener implements TextToSpeech.OnInitListener {
    public final MainActivity activity;
    /**
     * MainActivity passes 0 for the input side and 1 for the output side; any non-zero value takes
     * the output path.
     */
    public final int ttsIndex;

    public MainTtsInitListener(MainActivity mainActivity, int index) {
        this.ttsIndex = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onInit(int status) {
        // Index 0 speaks the input with the source engine and "speaklan1". Any other index speaks
        // the output with the target engine and "speaklan2".
        switch (this.ttsIndex) {
            case 0: {
                MainActivity host = this.activity;
                // A failed engine init is ignored without a message.
                if (status == TextToSpeech.SUCCESS) {
                    TextToSpeech textToSpeech = host.sourceTts;
                    SharedPreferences sharedPreferences = host.settings;
                    // When the preference is unset, "1" is used as the locale tag.
                    String languageTag = String.valueOf(sharedPreferences.getString("speaklan1", "1"));
                    // new Locale takes the stored value as a language code; for example "tg",
                    // which MainActivity.onCreate writes, gives the Tajik locale, and
                    // setLanguage's result is checked below.
                    int language = textToSpeech.setLanguage(new Locale(languageTag));
                    // Missing language data or an unsupported language shows a toast and speaks
                    // nothing.
                    if (language == TextToSpeech.LANG_NOT_SUPPORTED || language == TextToSpeech.LANG_MISSING_DATA) {
                        Toast.makeText(host, host.getResources().getString(R.string.language_not_supported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    com.google.android.material.textfield.TextInputEditText input = host.editInput;
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // throwing.
                    String text = String.valueOf(input.getText());
                    String utteranceId = String.valueOf(host.hashCode());
                    TextToSpeech tts = host.sourceTts;
                    // QUEUE_FLUSH drops anything still queued on this engine. The
                    // utterance id comes from the activity's hashCode, so it is the same for every
                    // call.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                    return;
                }
                return;
            }
            // Mirrors case 0 but uses targetTts, the "speaklan2" preference (set to "en" by
            // MainActivity) and the output view.
            default: {
                MainActivity host = this.activity;
                if (status == TextToSpeech.SUCCESS) {
                    TextToSpeech textToSpeech = host.targetTts;
                    SharedPreferences sharedPreferences = host.settings;
                    String languageTag = String.valueOf(sharedPreferences.getString("speaklan2", "1"));
                    int language = textToSpeech.setLanguage(new Locale(languageTag));
                    if (language == TextToSpeech.LANG_NOT_SUPPORTED || language == TextToSpeech.LANG_MISSING_DATA) {
                        Toast.makeText(host, host.getResources().getString(R.string.language_not_supported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AppCompatTextView tvOutput = host.tvOutput;
                    String text = tvOutput.getText().toString();
                    String utteranceId = String.valueOf(host.hashCode());
                    TextToSpeech tts = host.targetTts;
                    // The flush only affects the target engine, so speech queued on the separate
                    // source engine keeps playing.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                    return;
                }
                return;
            }
        }
    }
}
