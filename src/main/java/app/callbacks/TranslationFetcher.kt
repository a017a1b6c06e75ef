/*
 * Fetches a translation over HTTP through a fixed chain of web services and keeps the result in
 * the shared AppState.translation. The translating constructor asks the first endpoint. A failure,
 * a too-short body or an empty result hands over to translateViaGoogleSingle, then
 * translateViaGoogleDict, then translateViaMyMemory, and each step calls only steps after it, so
 * the chain never loops back. The first line of every raw body is kept in response, the same field
 * initAds later casts to ConsentInformation to start a consent update whose callbacks continue
 * loading in MainActivity. All requests block the calling thread.
 */
package app.callbacks

import android.os.Build

import calvora.tajiktoenglishtranslator.AppState
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdateTask
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.perf.network.FirebasePerfHttpClient

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

import languages.LanguageCodes

import org.apache.http.HttpResponse
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpParams
import org.apache.http.util.EntityUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import calvora.tajiktoenglishtranslator.MainActivity

class TranslationFetcher {

    companion object {
        @Volatile
        var instance: app.callbacks.TranslationFetcher? = null

        /**
         * The four service addresses: the real ones, unless the system property
         * "translator.services" (e.g. http://127.0.0.1:8089) points them all at one server.
         */
        fun serviceUrl(url: String): String =
            System.getProperty("translator.services")?.let { url.replaceFirst(Regex("^https://[^/]+"), it) } ?: url

        /**
         * Last step of the fallback chain with no further service behind it: any exception or
         * non-200 status yields an empty string, which is stored in AppState.translation and returned.
         */
        fun translateViaMyMemory(sourceText: String?, languageFrom: String?, languageTo: String?): String {
            try {
                val codeFrom = LanguageCodes.toMyMemoryCode(languageFrom)
                val codeTo = LanguageCodes.toMyMemoryCode(languageTo)
                val query: String
                // URLEncoder.encode with a Charset argument exists only from API 33; below it the
                // charset is given by name. Either way the pair "xx|yy" is sent as "xx%7Cyy".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) query =
                    URLEncoder.encode(codeFrom + "|" + codeTo, StandardCharsets.UTF_8)
                else query = URLEncoder.encode(codeFrom + "|" + codeTo, "UTF-8")
                // Only the language pair is encoded; sourceText is appended as given. For example,
                // hello with codes xx and yy gives q=hello&langpair=xx%7Cyy.
                val url = "https://mymemory.translated.net/api/get?q=" + sourceText + "&langpair=" + query
                val httpclient = DefaultHttpClient()
                val httpget = HttpGet()
                // serviceUrl swaps only the scheme and host, so path and query stay the same.
                // URI.create throws on characters not allowed in a URI, such as a raw space in the
                // text, and that lands in the catch.
                httpget.uri = URI.create(serviceUrl(url))
                val response: HttpResponse = FirebasePerfHttpClient.execute(httpclient, httpget)
                if (response.statusLine.statusCode == 200) {
                    // EntityUtils.toString reads the whole body here, unlike the other services,
                    // which keep only the first line.
                    val json = JSONObject(EntityUtils.toString(response.entity))

                    // getJSONObject and getString throw when responseData or translatedText is
                    // missing, which ends in the catch with an empty result.
                    val data = json.getJSONObject("responseData");
                    AppState.translation = data.getString("translatedText")
                } else {
                    AppState.translation = ""
                }
                // Every call builds its own DefaultHttpClient, and shutting down its connection
                // manager releases that client's connections.
                httpclient.connectionManager.shutdown()
            } catch (e: Exception) {
                AppState.translation = ""
                e.printStackTrace()
            }
            // The returned string is the value just stored in AppState.translation, so callers may
            // use either.
            return AppState.translation
        }
    }

    @JvmField
    var response: Any? = null

    /**
     * Queues a consent information update and returns at once. On success the task calls
     * activity.onStartLoad with the listener and SpeechRecognition.pagesizetoload; on failure it
     * calls listener.showDefaultSet().
     */
    fun initAds(activity: MainActivity, listener: SpeechResultListener) {
        val debugSettings = ConsentDebugSettings.Builder(
            activity, 5
        ).build()
        val paramsBuilder =
            ConsentRequestParameters.Builder(
                4, false
            )
        paramsBuilder.consentDebugSettings = debugSettings
        // The parameters are built after the debug settings are attached to the builder, so they
        // include them.
        val requestParameters = ConsentRequestParameters(
            paramsBuilder
        )
        // response must hold a ConsentInformation when this runs, or the cast throws
        // ClassCastException.
        val consentInformation = response as ConsentInformation
        // Mark the request as pending before the update runs on the executor.
        synchronized(consentInformation.lock) {
            consentInformation.requestPending = true
        }
        // The same parameters are stored on consentInformation and also handed to the task below.
        consentInformation.requestParameters = requestParameters
        val requester = consentInformation.requester
        val updateTask = ConsentInfoUpdateTask(
            requester,
            activity,
            requestParameters,
            {
                activity.onStartLoad(listener, SpeechRecognition.pagesizetoload)
            },
            { _ ->
                listener.showDefaultSet()
            },
            0
        )
        // Running on the requester's executor means initAds does not wait for the update; the two
        // callbacks run whenever the task invokes them.
        requester.executor.execute(updateTask)
    }

    /**
     * Translates during construction with blocking network I/O, so it must not run on the main
     * thread. The result is left in AppState.translation. A failure or an empty result moves on to
     * translateViaGoogleSingle, then translateViaGoogleDict, then translateViaMyMemory.
     */
    constructor(edited: String, languageFrom: String?, languageTo: String?) {
        // Any exception in the request or the parsing, including a JSONException from an
        // unexpected answer shape, is caught below and retried through translateViaGoogleSingle.
        try {
            val httpclient: HttpClient = DefaultHttpClient()
            val httpParams: HttpParams = httpclient.params
            // Both timeouts are in milliseconds, so connecting and each read may wait up to 10
            // seconds before the resulting exception sends control to the fallback.
            httpParams.setParameter("http.connection.timeout", 10000)
            httpParams.setParameter("http.socket.timeout", 10000)
            httpParams.setParameter("http.protocol.content-charset", "UTF-8")
            httpParams.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            // The languages and edited go into the query as given, so they must already be
            // URL-safe. HttpGet parses the string with URI.create and throws
            // IllegalArgumentException on an illegal character, which the catch turns into a
            // fallback.
            val httppostreq = HttpGet(serviceUrl(
                "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=$languageFrom&tl=$languageTo&q=$edited")
            )
            val httpResponse = FirebasePerfHttpClient.execute(httpclient, httppostreq)
            val resEntity = httpResponse.entity
            val `in` =
                BufferedReader(InputStreamReader(resEntity.content, StandardCharsets.UTF_8), 8)
            // Only the first line of the body is kept; readLine returns null when the body is
            // empty.
            response = `in`.readLine()
            `in`.close()
            httpclient.connectionManager.shutdown()
            // Bodies of four characters or fewer, such as [] or null, count as no answer and go
            // straight to the next service.
            if (response == null || (response as String).length <= 4) {
                AppState.translation = translateViaGoogleSingle(edited, languageFrom, languageTo)
                return
            }
            val sb = StringBuilder()
            // The five-bracket test must come first. Any body containing [[[[[" also contains
            // [[[", so swapping the branches would send it down the plain path.
            if ((response as String).contains("[[[[[\"")) {
                val rd = JSONArray(response as String)
                val sc = rd.get(0) as JSONArray
                for (i in 0 until sc.length()) {
                    val t = sc.get(i) as JSONArray
                    sb.append(t.get(0).toString())
                }
                // trimIndent drops the blank first and last lines and the shared 24-space indent,
                // so a single-line text T without leading spaces ends up as T followed by one
                // newline.
                AppState.translation = ("\n                        " + sb + "\n                        \n                        ").trimIndent()
            } else if ((response as String).contains("[[[\"")) {
                val rd = JSONArray(response as String)
                val sc = rd.get(0) as JSONArray
                // Each segment's first item is its text, joined in order. For example,
                // [[["Hel","x"],["lo","y"]]] gives Hello.
                for (i in 0 until sc.length()) {
                    val t = sc.get(i) as JSONArray
                    sb.append(t.get(0).toString())
                }
                // In the plain case the joined text is stored with no added newline.
                AppState.translation = sb.toString()
            } else if ((response as String).contains("\"trans\"")) {
                val jResponse = JSONObject(response.toString())
                val sbTrans = StringBuilder()
                AppState.translation = ""
                // getJSONArray throws when sentences is missing, so this check never sees null. An
                // answer without sentences reaches the catch and the fallback.
                if (jResponse.getJSONArray("sentences") != null) {
                    sbTrans.append(AppState.translation)
                    val lenTrans: Int = jResponse.getJSONArray("sentences").length()
                    for (b in 0 until lenTrans) {
                        // Sentences without a trans key are skipped. For example,
                        // [{trans:Hel},{orig:x},{trans:lo}] gives Hello.
                        if (jResponse.getJSONArray("sentences").getJSONObject(b).has("trans")) sbTrans.append(
                            jResponse.getJSONArray("sentences").getJSONObject(b)
                                .getString("trans")
                        )
                    }
                    AppState.translation = sbTrans.toString()
                }
                if (jResponse.has("dict")) {
                    // For a one-line translation T without leading spaces, trimIndent leaves T
                    // plus two newlines, so the terms begin after an empty line.
                    AppState.translation = ("\n                            " + AppState.translation
                            + "\n                            \n                            \n                            ").trimIndent()
                    val lenDict: Int = jResponse.getJSONArray("dict").length()
                    for (j in 0 until lenDict) {
                        // getJSONArray throws if a dict entry has no terms, so such an entry also
                        // ends in the catch.
                        if (jResponse.getJSONArray("dict").getJSONObject(j)
                                .getJSONArray("terms") != null
                        ) {
                            val sbDict = StringBuilder(AppState.translation)
                            val translatedDictLen =
                                jResponse.getJSONArray("dict").getJSONObject(j)
                                    .getJSONArray("terms")
                                    .length()
                            for (k in 0 until translatedDictLen) {
                                val concatString =
                                    jResponse.getJSONArray("dict").getJSONObject(j)
                                        .getJSONArray("terms").getString(k)
                                // A term is appended, with a newline, only if its lowercase form
                                // does not already occur anywhere in the text so far. With
                                // translation Cat the term cat is skipped, and after the term cart
                                // the term car is skipped too.
                                if (!sbDict.toString().lowercase(Locale.getDefault())
                                        .contains(concatString.lowercase(Locale.getDefault()))
                                ) {
                                    sbDict.append(concatString)
                                    sbDict.append("\n")
                                }
                            }
                            // Each dict entry starts from the current AppState.translation, so
                            // terms from earlier entries are kept and also take part in the
                            // duplicate test.
                            AppState.translation = sbDict.toString()
                        }
                    }
                }
            }
            // An empty result, such as sentences without any trans and no dict, moves on to the
            // next service.
            if (AppState.translation.isEmpty()) {
                AppState.translation = translateViaGoogleSingle(edited, languageFrom, languageTo)
            }
        } catch (e: Exception) {
            // The fallback's result replaces whatever partial text was stored before the failure,
            // such as sentences parsed just before a terms lookup threw.
            AppState.translation = translateViaGoogleSingle(edited, languageFrom, languageTo)
            e.printStackTrace()
        }
    }

    /**
     * Asks the dictionary endpoint and parses a JSON object answer the same way as the
     * constructor's trans case. An array answer is handled in the catch, and any other failure or
     * an empty result goes to translateViaMyMemory.
     */
    fun translateViaGoogleDict(
        sourceText: String?, languageFrom: String?, languageTo: String?
    ): String {
        AppState.translation = ""
        // Resetting response means a request that fails before reading leaves it empty, so the
        // catch goes to translateViaMyMemory instead of reparsing a body from an earlier request.
        response = ""
        try {
            val httpclient: HttpClient = DefaultHttpClient()
            val httpParams: HttpParams = httpclient.params
            httpParams.setParameter("http.connection.timeout", 10000)
            httpParams.setParameter("http.socket.timeout", 10000)
            httpParams.setParameter("http.protocol.content-charset", "UTF-8")
            httpParams.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            val httppostreq = HttpGet(serviceUrl(
                "https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=$languageFrom&tl=$languageTo&ie=UTF-8&oe=UTF-8&q=$sourceText")
            )
            val httpResponse = FirebasePerfHttpClient.execute(httpclient, httppostreq)
            val resEntity = httpResponse.entity
            val `in` =
                BufferedReader(InputStreamReader(resEntity.content, StandardCharsets.UTF_8), 8)
            response = `in`.readLine()
            `in`.close()
            httpclient.connectionManager.shutdown()
            // A null body (readLine at the end of the stream) or an empty first line goes straight
            // to translateViaMyMemory.
            if (response != null && (response as String).isNotEmpty()) {
                // JSONObject throws when the body is a JSON array, which is how array answers
                // reach the catch.
                val jResponse = JSONObject(response.toString())
                val sbTrans = StringBuilder()
                AppState.translation = ""
                if (jResponse.getJSONArray("sentences") != null) {
                    sbTrans.append(AppState.translation)
                    val lenTrans: Int = jResponse.getJSONArray("sentences").length()
                    for (b in 0 until lenTrans) {
                        if (jResponse.getJSONArray("sentences").getJSONObject(b).has("trans")) sbTrans.append(
                            jResponse.getJSONArray("sentences").getJSONObject(b)
                                .getString("trans")
                        )
                    }
                    AppState.translation = sbTrans.toString()
                }
                if (jResponse.has("dict")) {
                    // This gives the same layout as in the constructor: the text, an empty line,
                    // then one term per line.
                    AppState.translation = ("\n                        " + AppState.translation
                            + "\n                        \n                        \n                        ").trimIndent()
                    val lenDict: Int = jResponse.getJSONArray("dict").length()
                    for (j in 0 until lenDict) {
                        if (jResponse.getJSONArray("dict").getJSONObject(j)
                                .getJSONArray("terms") != null
                        ) {
                            val sbDict = StringBuilder(AppState.translation)
                            val translatedDictLen =
                                jResponse.getJSONArray("dict").getJSONObject(j)
                                    .getJSONArray("terms")
                                    .length()
                            for (k in 0 until translatedDictLen) {
                                val concatString =
                                    jResponse.getJSONArray("dict").getJSONObject(j)
                                        .getJSONArray("terms").getString(k)
                                // Terms already present in the text, compared in lowercase, are
                                // not added again.
                                if (!sbDict.toString().lowercase(Locale.getDefault())
                                        .contains(concatString.lowercase(Locale.getDefault()))
                                ) {
                                    sbDict.append(concatString)
                                    sbDict.append("\n")
                                }
                            }
                            AppState.translation = sbDict.toString()
                        }
                    }
                }
                // Sentences without trans and no dict leave an empty string, which moves on to the
                // last service.
                if (AppState.translation.isEmpty()) {
                    AppState.translation = translateViaMyMemory(sourceText, languageFrom, languageTo)
                }
            } else AppState.translation = translateViaMyMemory(sourceText, languageFrom, languageTo)
        } catch (e: Exception) {
            // A plain JSON array answer still carries the translation as its first element.
            if (response != null && (response as String).isNotEmpty()) {
                try {
                    // For an array answer, element 0 is taken as the text. For example,
                    // ["Hola","xx"] gives Hola.
                    val rd = JSONArray(response as String)
                    AppState.translation = rd.getString(0)
                    if (AppState.translation.isNotEmpty()) {
                        return AppState.translation
                    } else AppState.translation =
                        translateViaMyMemory(sourceText, languageFrom, languageTo)
                } catch (ee: JSONException) {
                    // Lands here for a body that is neither a JSON object nor a JSON array, or for
                    // an object whose parsing failed partway.
                    AppState.translation = translateViaMyMemory(sourceText, languageFrom, languageTo)
                    ee.printStackTrace()
                }
            } else {
                // No body was read, for example after a timeout or a URL that URI.create rejects.
                AppState.translation = translateViaMyMemory(sourceText, languageFrom, languageTo)
                e.printStackTrace()
            }

        }
        return AppState.translation
    }

    /**
     * Sends the same kind of request as the constructor, but with a query of only sl, tl and q,
     * and parses the body with the same three cases. Each miss hands over to
     * translateViaGoogleDict.
     */
    fun translateViaGoogleSingle(
        sourceText: String?, languageFrom: String?, languageTo: String?
    ): String {
        AppState.translation = ""
        // Clearing both shared values first keeps an earlier caller's text or body from being
        // mistaken for this request's answer.
        response = ""
        try {
            val httpclient: HttpClient = DefaultHttpClient()
            val httpParams: HttpParams = httpclient.params
            httpParams.setParameter("http.connection.timeout", 10000)
            httpParams.setParameter("http.socket.timeout", 10000)
            httpParams.setParameter("http.protocol.content-charset", "UTF-8")
            httpParams.setParameter("http.useragent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            val httppostreq = HttpGet(serviceUrl(
                "https://translate.googleapis.com/translate_a/single?client=gtx&sl=$languageFrom&tl=$languageTo&q=$sourceText")
            )
            val httpResponse = FirebasePerfHttpClient.execute(httpclient, httppostreq)
            val resEntity = httpResponse.entity
            val `in` =
                BufferedReader(InputStreamReader(resEntity.content, StandardCharsets.UTF_8), 8)
            response = `in`.readLine()
            `in`.close()
            httpclient.connectionManager.shutdown()
            // Unlike the constructor, null and short bodies do not return early; they take the
            // final else to translateViaGoogleDict.
            if (response != null && (response as String).length > 4) {
                val sb = StringBuilder()
                // The five-bracket check again precedes the three-bracket one, because the longer
                // marker contains the shorter.
                if ((response as String).contains("[[[[[\"")) {
                    val rd = JSONArray(response as String)
                    val sc = rd.get(0) as JSONArray
                    for (i in 0 until sc.length()) {
                        val t = sc.get(i) as JSONArray
                        sb.append(t.get(0).toString())
                    }
                    AppState.translation = ("\n                        " + sb + "\n                        \n                        ").trimIndent()
                } else if ((response as String).contains("[[[\"")) {
                    val rd = JSONArray(response as String)
                    val sc = rd.get(0) as JSONArray
                    for (i in 0 until sc.length()) {
                        val t = sc.get(i) as JSONArray
                        sb.append(t.get(0).toString())
                    }
                    AppState.translation = sb.toString()
                } else if ((response as String).contains("\"trans\"")) {
                    val jResponse = JSONObject(response.toString())
                    val sbTrans = StringBuilder()
                    AppState.translation = ""
                    if (jResponse.getJSONArray("sentences") != null) {
                        sbTrans.append(AppState.translation)
                        val lenTrans: Int = jResponse.getJSONArray("sentences").length()
                        for (b in 0 until lenTrans) {
                            if (jResponse.getJSONArray("sentences").getJSONObject(b)
                                    .has("trans")
                            ) sbTrans.append(
                                jResponse.getJSONArray("sentences").getJSONObject(b)
                                    .getString("trans")
                            )
                        }
                        AppState.translation = sbTrans.toString()
                    }
                    if (jResponse.has("dict")) {
                        AppState.translation = ("\n                            " + AppState.translation
                                + "\n                            \n                            \n                            ").trimIndent()
                        val lenDict: Int = jResponse.getJSONArray("dict").length()
                        for (j in 0 until lenDict) {
                            if (jResponse.getJSONArray("dict").getJSONObject(j)
                                    .getJSONArray("terms") != null
                            ) {
                                val sbDict = StringBuilder(AppState.translation)
                                val translatedDictLen =
                                    jResponse.getJSONArray("dict").getJSONObject(j)
                                        .getJSONArray("terms")
                                        .length()
                                for (k in 0 until translatedDictLen) {
                                    val concatString =
                                        jResponse.getJSONArray("dict").getJSONObject(j)
                                            .getJSONArray("terms").getString(k)
                                    if (!sbDict.toString().lowercase(Locale.getDefault())
                                            .contains(concatString.lowercase(Locale.getDefault()))
                                    ) {
                                        sbDict.append(concatString)
                                        sbDict.append("\n")
                                    }
                                }
                                AppState.translation = sbDict.toString()
                            }
                        }
                    }
                }
                // Any path that produced nothing falls through to the dictionary endpoint.
                if (AppState.translation.isEmpty()) {
                    AppState.translation = translateViaGoogleDict(sourceText, languageFrom, languageTo)
                }
            } else AppState.translation = translateViaGoogleDict(sourceText, languageFrom, languageTo)
        } catch (e: Exception) {
            // Partial text from a failed parse is overwritten by the dictionary endpoint's result.
            AppState.translation = translateViaGoogleDict(sourceText, languageFrom, languageTo)
            e.printStackTrace()
        }
        return AppState.translation
    }

    /**
     * Creates an instance without any request; response stays null until something assigns it,
     * which initAds needs done with a ConsentInformation first.
     */
    constructor()
}
