/*
 * Reduces a language tag to its bare language code; underscores become hyphens first, so "en_US"
 * and "en-US" both give "en".
 */
package languages;

import java.util.Locale;

/** Language codes for the translation services. */
public final class LanguageCodes {

    private LanguageCodes() {
    }

    /** The ISO 639-1 code that MyMemory's langpair takes for a language tag such as "tg" or "en-US". */
    public static String toMyMemoryCode(String tag) {
        return Locale.forLanguageTag(String.valueOf(tag).replace('_', '-')).getLanguage();
    }
}
