/*
 * Shared helpers for the Robolectric tests. remoteConfig rewrites the remote config values and
 * activates them, and idle drains the main looper. insert and rows write and read the translator
 * history table through HistoryAdapter, each opening and closing its own connection.
 */
package calvora.tajiktoenglishtranslator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import app.callbacks.TranslationItem;
import database.HistoryAdapter;

/** Shared set-up for the tests: remote config values as the server would serve them, rows in the history table. */
final class TestSupport {

    private TestSupport() {
    }

    /** Serves the stand-in's remote config file with the given key/value pairs changed, and activates it. */
    static void remoteConfig(String... keyValues) throws IOException {
        Properties values = new Properties();
        try (InputStream in = new FileInputStream("stubs/remote_config.properties")) {
            values.load(in);
        }
        // keyValues alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the missing value. For example, ("inapp_ads", "off") changes one key and keeps every
        // other value from the base file.
        for (int i = 0; i < keyValues.length; i += 2) {
            values.setProperty(keyValues[i], keyValues[i + 1]);
        }
        File file = File.createTempFile("remote_config", ".properties");
        // The file is deleted only when the JVM exits, so every call leaves one more temp file
        // until then.
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        }
        System.setProperty("remoteconfig.file", file.getPath());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Resets the interstitial counter, so each test that calls this starts it from 0.
        AppState.adCount = 0;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void insert(Context context, String tajik, String english, String fav) {
        HistoryAdapter store = new HistoryAdapter(context).open();
        long id = store.insert(tajik, english, "tg", "en", "2026-12-16 10:00");
        // Only "1" marks the row a favorite, through an update keyed by the id that insert
        // returned; any other value leaves the row as insert wrote it.
        if (fav.equals("1")) {
            store.database.execSQL("update translator set fav = ? where _id = ?", new Object[]{"1", id});
        }
        store.dbHelper.close();
    }

    /** The rows of the translator table as "strlang1=strlang2 fav". */
    static List<String> rows(Context context) {
        HistoryAdapter store = new HistoryAdapter(context).open();
        List<String> rows = new ArrayList<>();
        for (TranslationItem item : store.query(null, null)) {
            rows.add(item.strLang1 + "=" + item.strLang2 + " " + item.fav);
        }
        store.dbHelper.close();
        return rows;
    }
}
