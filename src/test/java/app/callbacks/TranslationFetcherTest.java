/*
 * Runs the translation fetcher against a local HTTP server and checks the text it leaves in
 * AppState.translation. The server sorts each request into one of four services by path and query
 * and answers from a map. A test can therefore make earlier services fail and watch the fetcher
 * move down its chain.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import calvora.tajiktoenglishtranslator.AppState;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The fetcher's chain against answers that this test serves itself: dj (first), single, dict, mymemory. */
@RunWith(RobolectricTestRunner.class)
public class TranslationFetcherTest {
    /**
     * Keyed by service name; each value is a three-digit status, one space, then the body, e.g.
     * "404 " for an empty 404.
     */
    private final Map<String, String> answers = new HashMap<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back further down.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // The path is checked before the query, so a dict or mymemory request is never taken
            // for dj.
            String service = path.endsWith("/t") ? "dict" : path.endsWith("/api/get") ? "mymemory"
                    : query.contains("dj=1") ? "dj" : "single";
            // A service with no entry answers status 500 with no body.
            String answer = answers.getOrDefault(service, "500 ");
            byte[] body = answer.substring(4).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body to send.
            exchange.sendResponseHeaders(Integer.parseInt(answer.substring(0, 3)), body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("translator.services", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("translator.services");
    }

    /**
     * Reads AppState.translation straight after construction, so these assertions hold only while
     * the constructor runs the whole chain before returning.
     */
    private String translate() {
        new TranslationFetcher("%D1%85%D0%BE%D0%BD%D0%B0", "tg", "en");
        return AppState.translation;
    }

    @Test
    public void readsEachAnswerShapeOfTheFirstService() {
        answers.put("dj", "200 {\"sentences\":[{\"trans\":\"house\"},{\"orig\":\"хона\"}],\"dict\":[{\"terms\":[\"House\",\"home\"]}]}");
        assertEquals("house\n\nhome\n", translate());
        answers.put("dj", "200 [[[\"Hello \",\"Салом \"],[\"world\",\"ҷаҳон\"]],null,\"tg\"]");
        assertEquals("Hello world", translate());
        answers.put("dj", "200 [[[[[\"Hi\"]]]]]");
        assertEquals("[[\"Hi\"]]\n", translate());
    }

    @Test
    public void fallsBackAlongTheChainOnShortFailedOrEmptyAnswers() {
        // Entries stay in the map between calls, so each later step changes only the service the
        // chain should move past.
        answers.put("dj", "500 oops");
        answers.put("single", "200 [[[\"Hello\",\"Салом\"]]]");
        assertEquals("a short answer goes to the next service", "Hello", translate());

        answers.put("single", "200 []");
        answers.put("dict", "200 [\"Home\",\"хона\"]");
        assertEquals("a plain array from the dict endpoint", "Home", translate());

        answers.put("dict", "404 ");
        answers.put("mymemory", "200 {\"responseData\":{\"translatedText\":\"House\"}}");
        assertEquals("House", translate());
        // The same mymemory answer must also be read below API 33; SDK_INT is then set to 35
        // again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        assertEquals("below API 33 the language pair is encoded too", "House", translate());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);

        // A valid body with status 503 still counts as a failure, and with every service failing
        // the result is empty.
        answers.put("mymemory", "503 {\"responseData\":{\"translatedText\":\"House\"}}");
        assertEquals("when every service fails the result is empty", "", translate());
    }
}
