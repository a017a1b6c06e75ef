/*
 * A plain holder that HistoryAdapter.query fills field by field with trimmed strings, the id
 * included.
 */
package app.callbacks;

/** One row of the translator table; inputText holds the row's created_at. */
public final class TranslationItem {
    public String id;
    public String strLang1;
    public String strLang2;
    public String tagLang1;
    public String tagLang2;
    public String inputText;
    public String fav;
}
