/*
 * A RecyclerView adapter that renders translation entries in one of two holder types, chosen by
 * mode: 0 for the favorites screen with TranslationViewHolder, any other value for the history
 * screen with HistoryItemHolder. Callers must assign hostActivity and items before the list binds.
 * For favorites they must also assign favoriteHost, which the holder's click handling reads. Each
 * row shows the source text in white, the translation in orange, a star for the fav flag, a
 * language pair line and the input text. Both modes inflate R.layout.item_layout.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

import calvora.tajiktoenglishtranslator.AppState;
import calvora.tajiktoenglishtranslator.FavoriteActivity;
import calvora.tajiktoenglishtranslator.HistoryActivity;
import calvora.tajiktoenglishtranslator.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TranslationListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; 0 selects the favorites branches in onCreateViewHolder and
     * onBindViewHolder, and any other value selects the history branches.
     */
    public final int mode;
    /**
     * Cast to FavoriteActivity when mode is 0 and to HistoryActivity otherwise, so its class must
     * match the mode; it supplies the orange and white colors.
     */
    public AppCompatActivity hostActivity;
    /**
     * An untyped list of TranslationItem, read by position; getItemCount throws
     * NullPointerException if it is still null when the RecyclerView asks for its size.
     */
    public ArrayList items;
    /**
     * Read by TranslationViewHolder.onClick for the dialog and the navigation; while it is null,
     * taps on favorite rows do nothing.
     */
    public AppCompatActivity favoriteHost;

    public TranslationListAdapter(int viewMode) {
        this.mode = viewMode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Handle favorite activity binding
        if (this.mode == 0) {
            // The holder comes from onCreateViewHolder under the same mode, so in mode 0 it is
            // always a TranslationViewHolder.
            TranslationViewHolder favoriteHolder = (TranslationViewHolder) holder;

            // Set background color
            FavoriteActivity favoriteActivity = (FavoriteActivity) hostActivity;
            // The orange color is reused below as the translation's text color and the target part
            // of the language line.
            int backgroundColor = favoriteActivity.getColor(R.color.orange);
            favoriteHolder.cardBackground.setBackgroundColor(backgroundColor);

            // Set favorite icon based on favorite status
            if (StringsKt.equals(((TranslationItem) items.get(position)).fav, "1", false)) {
                // Reached only when fav is exactly the string 1; the comparison is case-sensitive,
                // and a null fav falls to the empty star.
                favoriteHolder.favoriteIcon.setImageResource(R.drawable.pixel_star_filled);
            } else {
                favoriteHolder.favoriteIcon.setImageResource(R.drawable.pixel_star_empty);
            }

            // Set source text
            String strLang1 = StringsKt.trimIndent(String.valueOf(((TranslationItem) items.get(position)).strLang1));
            // String.valueOf turns a null strLang1 into the text null. trimIndent then removes the
            // indentation common to all lines and drops a blank first or last line.
            favoriteHolder.sourceText.setText(strLang1);
            // AppState.textSize is read in sp at bind time, so a changed size appears on each row
            // as it is rebound.
            favoriteHolder.sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppState.textSize);
            int whiteColor = favoriteActivity.getColor(R.color.white);
            favoriteHolder.sourceText.setTextColor(whiteColor);

            // Set target text
            String strLang2 = ((TranslationItem) items.get(position)).strLang2;
            favoriteHolder.targetText.setText(strLang2);
            favoriteHolder.targetText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppState.textSize);
            favoriteHolder.targetText.setTextColor(backgroundColor);

            // Set languages text with colors
            SpannableStringBuilder languageText = new SpannableStringBuilder();

            // Source language
            String tagLang1 = ((TranslationItem) items.get(position)).tagLang1;
            // getDisplayLanguage names the language in the device's default locale; with tags en
            // and fr on an English device the line reads English --> French, the first part white
            // and the second orange.
            Locale sourceLocale = Locale.forLanguageTag(String.valueOf(tagLang1));
            String sourceLanguage = sourceLocale.getDisplayLanguage();
            Intrinsics.checkNotNullExpressionValue(sourceLanguage, "getDisplayLanguage(...)");
            sourceLanguage = sourceLanguage + " --> ";
            SpannableString sourcePart = new SpannableString(sourceLanguage);
            // The span runs from 0 to the part's full length, so the arrow takes the same white as
            // the language name.
            sourcePart.setSpan(new ForegroundColorSpan(whiteColor), 0, sourcePart.length(), 0);
            languageText.append(sourcePart);

            // Target language
            String tagLang2 = ((TranslationItem) items.get(position)).tagLang2;
            Locale targetLocale = Locale.forLanguageTag(String.valueOf(tagLang2));
            String targetLanguage = targetLocale.getDisplayLanguage();
            Intrinsics.checkNotNullExpressionValue(targetLanguage, "getDisplayLanguage(...)");
            SpannableString targetPart = new SpannableString(targetLanguage);
            targetPart.setSpan(new ForegroundColorSpan(backgroundColor), 0, targetPart.length(), 0);
            languageText.append(targetPart);

            favoriteHolder.languagesText.setText(languageText);

            // Set input text
            String inputText = ((TranslationItem) items.get(position)).inputText;
            favoriteHolder.inputText.setText(inputText);
        } else {
            // Handle history activity binding
            HistoryItemHolder historyHolder = (HistoryItemHolder) holder;

            // Set background color
            HistoryActivity historyActivity = (HistoryActivity) hostActivity;
            // The history branch mirrors the favorites branch field for field on
            // HistoryItemHolder's views: targetIcon gets the orange background, sourceIcon the
            // star, primaryText and secondaryText the two texts, detailText the language line and
            // extraText the input text.
            int backgroundColor = historyActivity.getColor(R.color.orange);
            historyHolder.targetIcon.setBackgroundColor(backgroundColor);

            // Set favorite icon based on favorite status
            if (StringsKt.equals(((TranslationItem) items.get(position)).fav, "1", false)) {
                historyHolder.sourceIcon.setImageResource(R.drawable.pixel_star_filled);
            } else {
                historyHolder.sourceIcon.setImageResource(R.drawable.pixel_star_empty);
            }

            // Set source text
            String strLang1 = StringsKt.trimIndent(String.valueOf(((TranslationItem) items.get(position)).strLang1));
            historyHolder.primaryText.setText(strLang1);
            historyHolder.primaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppState.textSize);
            int whiteColor = historyActivity.getColor(R.color.white);
            historyHolder.primaryText.setTextColor(whiteColor);

            // Set target text
            String strLang2 = ((TranslationItem) items.get(position)).strLang2;
            historyHolder.secondaryText.setText(strLang2);
            historyHolder.secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppState.textSize);
            historyHolder.secondaryText.setTextColor(backgroundColor);

            // Set languages text with colors
            SpannableStringBuilder languageText = new SpannableStringBuilder();

            // Source language
            String tagLang1 = ((TranslationItem) items.get(position)).tagLang1;
            Locale sourceLocale = Locale.forLanguageTag(String.valueOf(tagLang1));
            String sourceLanguage = sourceLocale.getDisplayLanguage();
            Intrinsics.checkNotNullExpressionValue(sourceLanguage, "getDisplayLanguage(...)");
            sourceLanguage = sourceLanguage + " --> ";
            SpannableString sourcePart = new SpannableString(sourceLanguage);
            sourcePart.setSpan(new ForegroundColorSpan(whiteColor), 0, sourcePart.length(), 0);
            languageText.append(sourcePart);

            // Target language
            String tagLang2 = ((TranslationItem) items.get(position)).tagLang2;
            Locale targetLocale = Locale.forLanguageTag(String.valueOf(tagLang2));
            String targetLanguage = targetLocale.getDisplayLanguage();
            Intrinsics.checkNotNullExpressionValue(targetLanguage, "getDisplayLanguage(...)");
            SpannableString targetPart = new SpannableString(targetLanguage);
            targetPart.setSpan(new ForegroundColorSpan(backgroundColor), 0, targetPart.length(), 0);
            languageText.append(targetPart);

            historyHolder.detailText.setText(languageText);

            // Set input text
            String inputText = ((TranslationItem) items.get(position)).inputText;
            historyHolder.extraText.setText(inputText);
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so the row count is items.size() whatever the mode.
        if (mode == 0) {
            return items.size();
        } else {
            return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row under one mode gets the same holder class.
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Passing the parent with attachToRoot false lets layout params resolve against the
            // RecyclerView while leaving the attaching to it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new TranslationViewHolder(this, view);
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new HistoryItemHolder(this, view);
        }
    }
}
