/*
 * Stand-in for the online translation services that TranslationFetcher calls (two Google endpoints,
 * translate_a/single and translate_a/t, and the MyMemory API), which can't be reached here. It answers
 * the same paths on 127.0.0.1 with one-line JSON in the shapes the fetcher parses, translating Tajik
 * to English word by word from the small list in words.txt beside this file.
 */
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TranslationServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, String> words;

    private TranslationServer(HttpServer server, ExecutorService executor, Map<String, String> words) {
        this.server = server;
        this.executor = executor;
        this.words = words;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and returns it. */
    public static TranslationServer start(int port) throws IOException {
        Map<String, String> words = loadWords(Path.of(System.getProperty(
                "translationserver.words", "stubs/translationserver/words.txt")));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "translationserver");
            t.setDaemon(true);
            return t;
        });
        TranslationServer ts = new TranslationServer(http, executor, words);
        http.createContext("/", ts::handle);
        http.setExecutor(executor);
        http.start();
        return ts;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        TranslationServer ts = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("listening on http://127.0.0.1:" + ts.port());
    }

    private static Map<String, String> loadWords(Path file) {
        Map<String, String> map = new HashMap<>();
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                if (line.isBlank() || line.startsWith("#") || tab < 0) continue;
                map.put(normalize(line.substring(0, tab).trim()), line.substring(tab + 1).trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read word list " + file.toAbsolutePath()
                    + " (set -Dtranslationserver.words=...)", e);
        }
        return map;
    }

    private static String normalize(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFC).toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex; InputStream in = ex.getRequestBody()) {
            in.readAllBytes();
            Map<String, String> p = parseQuery(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            String sl = p.getOrDefault("sl", ""), tl = p.getOrDefault("tl", "");
            if (p.containsKey("langpair")) {
                String[] pair = p.get("langpair").split("\\|", 2);
                sl = pair[0];
                tl = pair.length > 1 ? pair[1] : "";
            }
            String q = p.getOrDefault("q", "");
            // An empty or auto source is reported as tg with no detection, where Google Translate
            // reports the language it detects in the text.
            String src = sl.isEmpty() || sl.equals("auto") ? "tg" : sl;
            String body;
            switch (path) {
                case "/translate_a/single":
                    String tr = translate(q, sl, tl);
                    body = p.containsKey("dj")
                            ? "{\"sentences\":[{\"trans\":" + json(tr) + ",\"orig\":" + json(q) + "}],\"src\":" + json(src) + "}"
                            : "[[[" + json(tr) + "," + json(q) + ",null,null,1]],null," + json(src) + "]";
                    break;
                case "/translate_a/t":
                    body = "{\"sentences\":[{\"trans\":" + json(translate(q, sl, tl)) + "}]}";
                    break;
                case "/api/get":
                    // Only translatedText and the status are sent; MyMemory also returns a match
                    // score and a matches list.
                    body = "{\"responseData\":{\"translatedText\":" + json(translate(q, sl, tl))
                            + "},\"responseStatus\":200}";
                    break;
                default:
                    send(ex, 404, "{\"error\":\"not found\"}");
                    return;
            }
            send(ex, 200, body);
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = (body + "\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq));
            map.putIfAbsent(k, eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // malformed %-escape: keep the text as sent
        }
    }

    /** Word-by-word Tajik to English; other language pairs come back unchanged. */
    String translate(String q, String sl, String tl) {
        // Runs of whitespace, line breaks included, collapse to one space, which the real services
        // keep.
        String[] parts = q.trim().split("\\s+");
        boolean tgEn = lang(sl).equals("tg") && lang(tl).equals("en");
        StringBuilder sb = new StringBuilder();
        for (String w : parts) {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(tgEn ? translateWord(w) : w);
        }
        return sb.toString();
    }

    private static String lang(String code) {
        int dash = code.indexOf('-');
        return (dash < 0 ? code : code.substring(0, dash)).toLowerCase(Locale.ROOT);
    }

    private String translateWord(String w) {
        int start = 0, end = w.length();
        while (start < end && !Character.isLetterOrDigit(w.charAt(start))) start++;
        while (end > start && !Character.isLetterOrDigit(w.charAt(end - 1))) end--;
        // A word missing from the list comes back as sent, with the punctuation around it kept,
        // where the services translate the whole text.
        String hit = words.get(normalize(w.substring(start, end)));
        return hit == null ? w : w.substring(0, start) + hit + w.substring(end);
    }

    /** Minimal JSON string literal: quotes, backslash and control characters escaped. */
    static String json(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
