/*
 * Shows one source text and its translation, both passed in through the launching intent, with
 * copy, share, speak and favorite actions. onCreate reads the two texts, their language tags and
 * the favorite flag from intent extras, binds the views, applies the stored text size, uses remote
 * config to decide whether each banner container is shown, and starts one text-to-speech engine
 * per language. Every button click goes through onClick, and each branch ends in maybeShowAd. That
 * method advances the shared AppState.adCount and, when the count matches a remote-config
 * threshold, loads or shows an interstitial or logs an analytics event. The speech engines are
 * stopped and shut down in onPause, onStop and onDestroy.
 */
package calvora.tajiktoenglishtranslator

import app.callbacks.AdCallbackHandler
import app.callbacks.AdLoadCallback
import helpers.BannerShower
import app.callbacks.ListenerRegistry
import app.callbacks.RemoteConfigHolder
import app.callbacks.TtsInitListener
import helpers.ViewTtsInitListener


import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import android.preference.PreferenceManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.google.android.material.snackbar.Snackbar

import database.HistoryAdapter

import java.util.Locale

/**
 * The activity is its own click listener, so all six buttons register this one object and onClick
 * tells them apart by view id.
 */
class TranslateActivity : AppCompatActivity(), View.OnClickListener {

    // Initializing objects for the views.
    lateinit var headerLanguageView: MaterialTextView

    /**
     * Shows sourceText; its trimmed content is part of the key for favorite updates.
     */
    lateinit var inputText: MaterialTextView

    /**
     * Shows translatedText; this text is copied, shared and used as the second part of the
     * favorite key.
     */
    lateinit var outputText: MaterialTextView

    lateinit var footerLanguageView: MaterialTextView

    lateinit var headerCopyButton: ShapeableImageView

    lateinit var headerSpeakButton: ShapeableImageView

    lateinit var copyButton: ShapeableImageView

    lateinit var shareButton: ShapeableImageView

    lateinit var favoriteButton: ShapeableImageView

    lateinit var footerSpeakButton: ShapeableImageView

    /**
     * Speaks the source language (sourceLocale), while footerTts speaks the target language; both
     * are null until onCreate runs, and each is replaced on a speak click.
     */
    var headerTts: TextToSpeech? = null
    var footerTts: TextToSpeech? = null

    /**
     * Set from the "strLang1" and "strLang2" extras; it is null when the launching intent lacks
     * the extra.
     */
    var sourceText: String? = null

    var translatedText: String? = null

    /**
     * These tags drive the displayed language names and the speech locales, and they complete the
     * row match in the favorite update.
     */
    var sourceLangTag: String? = null

    var targetLangTag: String? = null

    /**
     * Only the exact value "1" counts as favorited; null or any other value shows the unfavorited
     * icon, and a click toggles between "1" and "0".
     */
    var favoriteFlag: String? = null

    /**
     * Opened only when the favorite button is clicked; its database field is then used for raw
     * SQL.
     */
    lateinit var databaseHelper: HistoryAdapter

    // FirebaseAnalytics instance.
    lateinit var analytics: FirebaseAnalytics

    // Firebase InAppMessaging instance.
    lateinit var inAppMessaging: FirebaseInAppMessaging

    // AdMob InterstitialAd instance.
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * The default preferences file opened explicitly in private mode; here it is read only for the
     * text size.
     */
    lateinit var preferences: SharedPreferences

    lateinit var bottomAdContainer: FrameLayout

    lateinit var topAdContainer: FrameLayout

    /**
     * Each banner is created only in the branch where remote config hides its container, so either
     * or both may stay null; lifecycle calls use ?. for that reason.
     */
    var bottomBannerAd: AdView? = null
    var topBannerAd: AdView? = null

    // RemoteConfig instance
    val remoteConfig: FirebaseRemoteConfig = RemoteConfigHolder.getInstance()

    // Handles the back press.
    val backPressedCallback = ListenerRegistry(this, 5)

    /**
     * Handles the display logic for interstitial ads.
     * Shows ads based on counters and configuration settings.
     */
    fun maybeShowAd() {
        // Check the ad counter against the configured counts.
        if (AppState.adCount.equals(remoteConfig.getLong("ads_count").toInt())) {
            // Whichever threshold matches first wins. For example, with ads_count 5 and
            // load_ads_count 4, a count of 4 starts a load and becomes 5, and the next call shows
            // the ad and resets the count to 2.
            AppState.adCount = 2
            val ad = interstitialAd
            // The count has already been reset here, so a missing ad only starts a load and
            // nothing is shown on this call.
            if (ad == null) {
                loadInterstitialAd(); return
            }
            // The content callback is attached before show so that the full-screen events of this
            // showing reach the handler.
            ad.setFullScreenContentCallback(AdCallbackHandler(this, 4))
            interstitialAd?.show(this)
        } else if (AppState.adCount.equals(remoteConfig.getLong("load_ads_count").toInt())) {
            AppState.adCount++
            loadInterstitialAd()
        } else if (AppState.adCount.equals(remoteConfig.getLong("in_app_ads_count").toInt())) {
            AppState.adCount++
            if (remoteConfig.getString("inapp_ads").equals("on", ignoreCase = true)) {
                // The event carries an empty Bundle and is logged only when "inapp_ads" equals
                // "on", ignoring case; the count advances either way.
                analytics.logEvent(
                    "open_inapp",
                    Bundle()
                )
            }
        } else {
            // Any count that matches no threshold just increments, so repeated clicks walk it up
            // toward the next configured value.
            AppState.adCount++
        }
    }

    /**
     * Loads the interstitial ad.
     */
    fun loadInterstitialAd() {
        // The load runs asynchronously and reports to AdLoadCallback; this method never assigns
        // interstitialAd itself.
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial), AdRequest.Builder().build(),
            AdLoadCallback(this, 4)
        )
    }

    /**
     * Handles the click and processes it accordingly.
     */
    override fun onClick(view: View) {
        // The emptiness check is on the raw string, so text made only of whitespace is still
        // copied; maybeShowAd runs whether or not the copy happens.
        if (view.id == R.id.header_copy_button) {
            if (inputText.text.toString().isNotEmpty()) {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("key", inputText.text.toString())
                )
                Snackbar.make(view, resources.getString(R.string.copied), Snackbar.LENGTH_SHORT).show()
                maybeShowAd()
            } else {
                Snackbar.make(view, resources.getString(R.string.textempty), Snackbar.LENGTH_SHORT).show()
                maybeShowAd()
            }
        } else if (view.id == R.id.header_speak_button) {
            // This replaces headerTts, so the engine made before is shut down first and the
            // lifecycle methods stop this new instance.
            headerTts?.shutdown()
            headerTts = TextToSpeech(this, ViewTtsInitListener(this,view, 1))
            maybeShowAd()
        } else if (view.id == R.id.copy_button) {
            if (outputText.text.toString().isNotEmpty()) {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("key", outputText.text.toString())
                )
                Snackbar.make(view, resources.getString(R.string.copied), Snackbar.LENGTH_SHORT).show()
                maybeShowAd()
            } else {
                Snackbar.make(view, resources.getString(R.string.textempty), Snackbar.LENGTH_SHORT).show()
                maybeShowAd()
            }
        } else if (view.id == R.id.share_button) {
            // Only the translated text is sent, even when it is empty; the chooser is titled with
            // the translate string.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.shared)
            )
            intent.putExtra(Intent.EXTRA_TEXT, outputText.text.toString())
            startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.translate)
                )
            )
            maybeShowAd()
        } else if (view.id == R.id.favorite_button) {
            // database is dereferenced with !! right after this, so it must be non-null once
            // open() returns, or the update throws.
            databaseHelper.open()
            // The row is matched by the trimmed source and target text plus both language tags.
            // The trim removes spaces and control characters at both ends. If no row matches, the
            // update changes nothing, yet the icon and flag below still flip.
            if (favoriteFlag == "1") {
                databaseHelper.database!!.execSQL(
                    "update translator set fav = ?" + " where strlang1 = ? and strLang2 = ? and " +
                            "taglang1 = ? and taglang2 = ?",
                    arrayOf<String?>(
                        "0",
                        inputText.text.toString().trim { it <= ' ' },
                        outputText.text.toString().trim { it <= ' ' },
                        sourceLangTag,
                        targetLangTag
                    )
                )
                favoriteButton.setImageResource(R.drawable.favorite_u_ic)
                favoriteFlag = "0"
                Snackbar.make(view, resources.getString(R.string.removedfav), Snackbar.LENGTH_SHORT).show()
                maybeShowAd()
            } else {
                databaseHelper.database!!.execSQL(
                    "update translator set fav = ?" + " where strlang1 = ? and strLang2 = ? and " +
                            "taglang1 = ? and taglang2 = ?",
                    arrayOf<String?>(
                        "1",
                        inputText.text.toString().trim { it <= ' ' },
                        outputText.text.toString().trim { it <= ' ' },
                        sourceLangTag,
                        targetLangTag
                    )
                )
                favoriteButton.setImageResource(R.drawable.favorite_ic)
                favoriteFlag = "1"
                Snackbar.make(view, resources.getString(R.string.addedfav), Snackbar.LENGTH_SHORT).show()
                maybeShowAd()
            }
        } else if (view.id == R.id.footer_speak_button) {
            footerTts?.shutdown()
            footerTts = TextToSpeech(this, ViewTtsInitListener(this,view, 0))
            maybeShowAd()
        }
    }

    /**
     * setContentView must run before any findViewById call below, or those lookups find no views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translate)

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = resources.getString(R.string.translate)
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            with(supportActionBar!!) {
                setDisplayHomeAsUpEnabled(true)
                show()
            }
        }

        // Constructing the adapter does not open the database; that waits until the first favorite
        // click.
        databaseHelper = HistoryAdapter(this)
        preferences = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )
        favoriteButton = findViewById(R.id.favorite_button)
        // Missing extras leave these fields null; a null tag reaches Locale as the string "null"
        // through toString().
        sourceText = intent.getStringExtra("strLang1")
        translatedText = intent.getStringExtra("strLang2")
        sourceLangTag = intent.getStringExtra("tagLang1")
        targetLangTag = intent.getStringExtra("tagLang2")
        headerLanguageView = findViewById(R.id.header_language)
        footerLanguageView = findViewById(R.id.footer_language)
        favoriteFlag = intent.getStringExtra("Fav")
        headerCopyButton = findViewById(R.id.header_copy_button)
        headerSpeakButton = findViewById(R.id.header_speak_button)
        inputText = findViewById(R.id.input_text)
        outputText = findViewById(R.id.output_text)
        copyButton = findViewById(R.id.copy_button)
        shareButton = findViewById(R.id.share_button)
        footerSpeakButton = findViewById(R.id.footer_speak_button)
        analytics = FirebaseAnalytics.getInstance(this)
        inAppMessaging = FirebaseInAppMessaging.getInstance()
        inAppMessaging.setAutomaticDataCollectionEnabled(true)
        inAppMessaging.setMessagesSuppressed(false)

        // Started at creation so that an ad may already be loaded when maybeShowAd reaches its
        // show threshold.
        loadInterstitialAd()
        // Registering with the activity as lifecycle owner ties the callback to this activity, so
        // the dispatcher drops it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        topAdContainer = findViewById(R.id.top_ad_container)
        // The banner is shown only when the tag equals "come", ignoring case. Because onCreate
        // already runs on the UI thread, runOnUiThread executes BannerShower immediately.
        // Otherwise an AdView is only built with its unit id, and the container is hidden.
        if (remoteConfig.getString("app_topbanner_tag").equals("come", ignoreCase = true)) {
            topAdContainer.visibility = View.VISIBLE
            runOnUiThread(BannerShower(this, 0))
        } else {
            topBannerAd = AdView(this).apply {
                adUnitId = this@TranslateActivity.resources.getString(R.string.banner)
            }
            topAdContainer.visibility = View.GONE
        }

        bottomAdContainer = findViewById(R.id.bottom_ad_container)
        if (remoteConfig.getString("app_bottombanner_tag").equals("come", ignoreCase = true)) {
            bottomAdContainer.visibility = View.VISIBLE
            runOnUiThread(BannerShower(this, 1))
        } else {
            bottomBannerAd = AdView(this).apply {
                adUnitId = this@TranslateActivity.resources.getString(R.string.banner_bottom)
            }
            bottomAdContainer.visibility = View.GONE
        }

        // Initializing text sizes.
        val textSize = preferences.getString(getString(R.string.text_size_key), "20")
        // If the stored size is not a number, AppState.textSize keeps its earlier value. For example, "18"
        // gives 18sp and "abc" leaves the size unchanged.
        try {
            AppState.textSize = textSize!!.toInt()
        } catch (e: NumberFormatException) {
            println("Could not parse $e")
        }

        //Setting text sizes and texts to the views.
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppState.textSize.toFloat())
        // Both text views use AppState.textSize in sp, whether it was parsed just now or kept from
        // earlier.
        inputText.text = sourceText
        outputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppState.textSize.toFloat())
        outputText.text = translatedText


        // Setting text to the header language view.
        headerLanguageView.text =
            Locale.forLanguageTag(sourceLangTag.toString()).displayLanguage
        // Setting text to the footer language view.
        footerLanguageView.text =
            Locale.forLanguageTag(targetLangTag.toString()).displayLanguage
        //Setting Click listener on the buttons.
        headerCopyButton.setOnClickListener(this)
        headerSpeakButton.setOnClickListener(this)
        copyButton.setOnClickListener(this)
        shareButton.setOnClickListener(this)
        favoriteButton.setOnClickListener(this)
        footerSpeakButton.setOnClickListener(this)

        // Setting fav button based on the flag status.
        if (favoriteFlag == "1") {
            // The icon reflects the flag from the intent so that the first toggle in onClick
            // starts from the right state.
            favoriteButton.setImageResource(R.drawable.favorite_ic)
        } else {
            favoriteButton.setImageResource(R.drawable.favorite_u_ic)
        }

        //Declaring TTS objects.
        val sourceLocale = Locale(sourceLangTag.toString())
        // Unlike forLanguageTag above, the Locale constructor treats the whole string as a
        // language code, so a tag like "en-US" becomes language "en-us" with no region.
        val targetLocale = Locale(targetLangTag.toString())

        // Engine setup is asynchronous; each listener gets its locale and an index, 0 for the
        // header engine and 1 for the footer engine.
        headerTts = TextToSpeech(
            this,
            TtsInitListener(this, sourceLocale, 0)
        )
        footerTts = TextToSpeech(
            this,
            TtsInitListener(this, targetLocale, 1)
        )
    }

    /**
     * Speech halts whenever the activity leaves the foreground. A new engine is created only in
     * onCreate or by a speak click.
     */
    override fun onPause() {
        if (headerTts != null) {
            headerTts!!.stop()
            headerTts!!.shutdown()
        }
        if (footerTts != null) {
            footerTts!!.stop()
            footerTts!!.shutdown()
        }

        bottomBannerAd?.pause()
        topBannerAd?.pause()
        super.onPause()
    }

    /**
     * Only banners that were created are resumed; null ones are skipped.
     */
    override fun onResume() {
        super.onResume()

        bottomBannerAd?.resume()
        topBannerAd?.resume()
    }

    override fun onStop() {
        if (headerTts != null) {
            headerTts!!.stop()
            headerTts!!.shutdown()
        }
        if (footerTts != null) {
            footerTts!!.stop()
            footerTts!!.shutdown()
        }
        super.onStop()
    }

    /**
     * Both engines and both banners are released before super.onDestroy.
     */
    override fun onDestroy() {
        if (headerTts != null) {
            headerTts!!.stop()
            headerTts!!.shutdown()
        }
        if (footerTts != null) {
            footerTts!!.stop()
            footerTts!!.shutdown()
        }

        bottomBannerAd?.destroy()
        topBannerAd?.destroy()

        super.onDestroy()
    }

    /**
     * The home item is the up arrow enabled in onCreate; it finishes the activity, and the item is
     * still passed to super for its return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
