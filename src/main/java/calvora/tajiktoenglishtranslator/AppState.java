package calvora.tajiktoenglishtranslator;

import java.util.ArrayList;

/** The app's shared state: the ad counter, the listed rows, the text size and the last translation. */
public final class AppState {
    /** Interstitial counter shared by every screen. */
    public static int adCount;
    /** History rows, in list order. */
    public static ArrayList historyItems;
    /** Favorite rows, in list order. */
    public static ArrayList favoriteItems;
    /** Text size of the lists and the detail screen, in sp. */
    public static int textSize = 20;
    /** The last translation that TranslationFetcher produced. */
    public static String translation = "";
}
