// Stands in for the app's own server, which cannot be had: the JDK's HTTP server on loopback,
// its state in memory, loaded from seed.json. Start: java server.StubServer [port [seed]].
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves base URL + "api/&lt;controller&gt;/&lt;action&gt;". Replies are JSON with "status" (also the
 * HTTP status) and "url" (the endpoint path). 401 = no valid "Authorization: Bearer" token on a
 * secured endpoint, 410 = the seed's demo_expiry has passed, 426 = the app's X-App-Version is below
 * the seed's min_version, 500 = a failure. Endpoint groups register themselves (see Accounts).
 */
public class StubServer {

    public interface Endpoint {
        JsonObject handle(Call call) throws Exception;
    }

    public final JsonObject data;
    public final PrintStream log;
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** The last request to each path, for a look at what the app sent. */
    public final Map<String, Call> received = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> securedPaths = new HashMap<>();
    private final Path uploads;
    private HttpServer http;
    private String url;

    public StubServer(Path seed, PrintStream log) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.log = log;
        uploads = Files.createTempDirectory("stub-uploads");
        new Accounts(this);
        new Notifications(this);
        new Favourites(this);
        new ProviderJobs(this);
        new Catalogue(this);
        new CustomerJobs(this);
        new Payments(this);
        new Addresses(this);
        new Chat(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json"), System.out);
        System.out.println("Stand-in server at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Listens on the loopback address (port 0 = a free port) and returns the base URL. */
    public String start(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Only clients on this machine can reach this server, unlike the app's real server, which
        // phones reach over the network.
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/app/", this::serve);
        http.createContext("/store/", new StorePage(this)::serve);
        http.start();
        return url = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/app/";
    }

    /** The app's page in the store (StorePage), which this server serves beside the API. */
    String storePage() {
        return url.replace("/app/", "/store/apps/details?id=com.mibetro");
    }

    public void stop() {
        http.stop(0);
    }

    /** An endpoint anyone may call. */
    public void open(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** An endpoint that needs the token of a session (call.user). */
    public void secured(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        securedPaths.put(path, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        if (path.startsWith("uploads/")) {
            Path file = uploads.resolve(path.substring("uploads/".length())).normalize();
            byte[] bytes = file.startsWith(uploads) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            if (bytes != null) exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        JsonObject reply;
        try {
            Call call = new Call(exchange, path);
            Endpoint endpoint = endpoints.get(path);
            received.put(path, call);
            reply = signal(call);
            if (reply != null) {
                // the demo-expiry or forced-update answer
            } else if (endpoint == null) {
                reply = reply(404, "error", "No such endpoint: " + path);
            } else if (securedPaths.containsKey(path) && call.user == null) {
                reply = reply(401, "error", "Your session has expired, please log in again");
            } else {
                reply = endpoint.handle(call);
            }
        } catch (Exception e) {
            e.printStackTrace(log);
            reply = reply(500, "error", "Server failure: " + e);
        }
        reply.addProperty("url", path);
        int status = reply.get("status").getAsInt();
        log.println(exchange.getRequestMethod() + " " + path + " -> " + status);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The answers the seed's settings call for: an ended demo or a required update. */
    private JsonObject signal(Call call) {
        JsonObject settings = data.getAsJsonObject("settings");
        String expiry = text(settings, "demo_expiry");
        if (expiry != null && LocalDate.now().isAfter(LocalDate.parse(expiry))) return reply(410, "error", expiry);
        String minimum = text(settings, "min_version");
        if (minimum != null && call.version != null && compareVersions(call.version, minimum) < 0) {
            return reply(426, "error", text(settings, "update_message"));
        }
        return null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    public static JsonObject reply(int status, String key, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty(key, text);
        return reply;
    }

    public static JsonObject ok(String success) {
        return reply(200, "success", success);
    }

    public static JsonObject fail(String error) {
        return reply(400, "error", error);
    }

    /** A string member, or null when it is missing or JSON null. */
    public static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** One request: its query, its body as JSON (a multipart form becomes the same tree) and its session. */
    public class Call {
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        public final String token;
        public final JsonObject user;
        final String version;

        Call(HttpExchange exchange, String path) throws IOException {
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                body = form(bytes, type.substring(type.indexOf("boundary=") + 9));
            } else {
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
            user = token == null ? null : sessions.get(token);
            version = exchange.getRequestHeaders().getFirst("X-App-Version");
        }

        /** The body's object under key (empty when absent). */
        public JsonObject obj(String key) {
            JsonElement value = body.get(key);
            return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        }

        /** Parts keyed "Model[field][i]" go to body.Model.field.i; a file is kept and its URL put there. */
        private JsonObject form(byte[] bytes, String boundary) throws IOException {
            JsonObject tree = new JsonObject();
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(bytes, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
            while (at >= -2 && bytes[at + delimiter.length] != '-') {
                int headStart = at + delimiter.length + 2;
                int headEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                int next = indexOf(bytes, delimiter, headEnd);
                String head = new String(bytes, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(bytes, headEnd + 4, next);
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                name.find();
                String value = new String(content, StandardCharsets.UTF_8);
                if (file.find()) {
                    Path kept = Files.createTempFile(uploads, "", "-" + Paths.get(file.group(1)).getFileName());
                    Files.write(kept, content);
                    value = url + "uploads/" + kept.getFileName();
                }
                JsonObject node = tree;
                Matcher part = Pattern.compile("([^\\[\\]]+)").matcher(name.group(1).trim());
                String key = part.find() ? part.group(1) : "";
                while (part.find()) {
                    if (!node.has(key) || !node.get(key).isJsonObject()) node.add(key, new JsonObject());
                    node = node.getAsJsonObject(key);
                    key = part.group(1);
                }
                node.add(key, new JsonPrimitive(value));
                at = next;
            }
            return tree;
        }
    }

    private static int indexOf(byte[] bytes, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= bytes.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (bytes[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
