/*
 * Holds one mutable static value; the private constructor blocks instances.
 */
package app.callbacks;

/** Values for the main screen's consent and speech steps. */
public final class SpeechRecognition {
    /** Passed to MainActivity.onStartLoad once consent information is up to date. */
    public static int pagesizetoload = 1;

    private SpeechRecognition() {
    }
}
