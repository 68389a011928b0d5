/*
 * Stand-in for the app's servers (every *.example host the code calls), for the tests and the start
 * command: an HTTP and an HTTPS server on this machine, answering from a state loaded from
 * stubs/backend/seed.json and changed by the requests. The routes live in the *Routes classes beside it.
 */
package com.dalratro.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    public interface Route {
        Answer handle(Request request);
    }

    /** Rows a page in every paged answer. */
    static final int PAGE = 10;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static Backend instance;

    /** Every request, as "METHOD scheme://host path", for the tests. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** Paths whose requests the tests make fail, as on a network that drops them: no answer at all. */
    public final Set<String> down = ConcurrentHashMap.newKeySet();
    private final Map<String, Route> routes = new HashMap<>();
    private JsonObject state;

    /** Starts the servers once per JVM and puts the state back to the seed. */
    public static synchronized Backend start() throws Exception {
        if (instance == null) {
            sendUrlsAsAndroid();
            instance = new Backend();
        }
        instance.reset();
        return instance;
    }

    private Backend() throws Exception {
        AuctionRoutes.register(this);
        HallRoutes.register(this);
        PayRoutes.register(this);
        MemberRoutes.register(this);
        ContentRoutes.register(this);

        InetAddress address = InetAddress.getByName(hostsFileAddress());
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());

        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        http.start();
        https.start();
    }

    /**
     * Android's HttpURLConnection sends a URL's spaces and non-ASCII characters (the code's "NULL值")
     * percent-encoded as UTF-8; the JDK's sends them raw, which breaks the request line or makes its
     * HttpServer answer 400. Volley's requests here go out as on Android.
     */
    private static void sendUrlsAsAndroid() throws MalformedURLException {
        final URL http = new URL("http://localhost/");
        final URL https = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) && !"https".equals(protocol) ? null
                : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        return android(url).openConnection();
                    }

                    @Override
                    protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                        return android(url).openConnection(proxy);
                    }

                    /** The URL encoded, with the JDK's own handler (taken from the context URL). */
                    private URL android(URL url) throws MalformedURLException {
                        StringBuilder spec = new StringBuilder();
                        url.toExternalForm().codePoints().forEach(c -> {
                            for (byte b : new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8)) {
                                spec.append(c < 0x80 && c != ' ' ? String.valueOf((char) c) : String.format("%%%02X", b & 0xff));
                            }
                        });
                        return new URL("https".equals(url.getProtocol()) ? https : http, spec.toString(), null);
                    }
                });
    }

    /** The address the hosts file given to this JVM maps the app's servers to. */
    private static String hostsFileAddress() throws IOException {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file")))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                return line.split("\\s+")[0];
            }
        }
        throw new IOException("no address in the hosts file");
    }

    public synchronized void reset() throws IOException {
        byte[] seed = Files.readAllBytes(Paths.get(System.getProperty("backend.seed")));
        state = JsonParser.parseString(new String(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        log.clear();
        down.clear();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A top-level list of the state, e.g. "lots". */
    public synchronized JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    public synchronized JsonObject object(String name) {
        return state.getAsJsonObject(name);
    }

    /** Page pageIndex (from 1) of the rows, PAGE a page. */
    static List<JsonObject> page(List<JsonObject> rows, int pageIndex) {
        int from = Math.min(rows.size(), Math.max(0, (pageIndex - 1) * PAGE));
        return rows.subList(from, Math.min(rows.size(), Math.max(from, pageIndex * PAGE)));
    }

    /** The first element of a list whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonObject item : where(list, field, value)) {
            return item;
        }
        return null;
    }

    public synchronized List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (value != null && item.has(field) && !item.get(field).isJsonNull()
                    && value.trim().equals(item.get(field).getAsString())) {
                found.add(item);
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = new Request(exchange);
            log.add(request.method + " " + request.scheme + "://" + request.host + " " + request.path);
            if (down.contains(request.path)) {
                exchange.close();
                return;
            }
            Route route = routes.get(request.path);
            if (route != null) {
                synchronized (this) {
                    answer = route.handle(request);
                }
            } else if (request.path.matches("(?i).*\\.(png|jpe?g)") && !request.path.contains("missing")) {
                answer = Answer.png();
            } else {
                answer = Answer.status(404, "no route for " + request.path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Answer.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    public static final class Request {
        public final String method;
        public final String scheme;
        public final String host;
        public final String path;
        public final String body;
        private final Map<String, String> query;
        private final Map<String, String> rawForm = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            scheme = exchange instanceof HttpsExchange ? "https" : "http";
            String h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "");
            path = exchange.getRequestURI().getPath();
            query = split(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            rawForm.putAll(split(body));
        }

        private static Map<String, String> split(String text) {
            Map<String, String> map = new LinkedHashMap<>();
            if (text != null && !text.isEmpty()) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    map.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
                }
            }
            return map;
        }

        private static String decode(String value) {
            try {
                return value == null ? null : URLDecoder.decode(value, "UTF-8");
            } catch (IOException | IllegalArgumentException e) {
                return value;
            }
        }

        /** A query or form value, URL-decoded (as Volley and Uri.encode send them). */
        public String param(String name) {
            return decode(query.containsKey(name) ? query.get(name) : rawForm.get(name));
        }
    }

    public static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        private Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Answer text(String text) {
            return new Answer(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Answer json(Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Answer(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Answer html(String html) {
            return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Answer status(int status, String text) {
            return new Answer(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Answer image(String type, byte[] bytes) {
            return new Answer(200, type, bytes);
        }

        public static Answer png() {
            return new Answer(200, "image/png", PNG);
        }
    }

    /** An 8x8 grey placeholder picture. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGM4gwMwDC0JAMg9mQEkEhIxAAAAAElFTkSuQmCC");
}
