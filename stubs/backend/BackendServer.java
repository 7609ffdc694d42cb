// Stand-in for the app's backend (listings, user-interest, account, leads, negotiation and schedule
// APIs, the glossary, filter-rules and public-storage files, the clickstream endpoint, the old
// scheduler API): one small HTTP server on loopback that answers the paths the app's Retrofit
// interfaces call. Every base URL of the app can point at it. Not part of the app.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend. Start it with {@code new BackendServer(port).start()} (port 0 takes
 * a free port; the port is returned) and end it with {@link #stop()}, or from the command line:
 * {@code java -cp target/classes:<gson jar> backend.BackendServer 8080}.
 * Its data is read from the folder named by the system property {@code backend.data}, by default
 * {@code stubs/backend/data} under the working directory.
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int requestedPort;
    private final Path dataDir;
    private HttpServer server;
    private ExecutorService executor;
    private ServerSocket front;

    private final List<Route> routes = new ArrayList<>();
    final ListingCatalog catalog;
    final Accounts accounts;
    final Visits visits;

    /** Favorites per owner (account uuid, or "device:" + X-DeviceId without a login). */
    private final Map<String, List<JsonObject>> favorites = new LinkedHashMap<>();
    private int favoriteSeq = 0;
    private final List<JsonObject> leads = new ArrayList<>();
    private final List<JsonElement> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    public BackendServer(int port) {
        this(port, Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
    }

    public BackendServer(int port, Path dataDir) {
        this.requestedPort = port;
        this.dataDir = dataDir;
        try {
            this.catalog = new ListingCatalog(dataDir.resolve("listings.json"),
                dataDir.resolve("static/vivapro-us-east/canalpro/defenders_v4.json"));
            this.accounts = new Accounts(dataDir.resolve("accounts.json"), this::forgetOwner);
        } catch (IOException e) {
            throw new IllegalStateException("backend data not readable in " + dataDir.toAbsolutePath(), e);
        }
        this.visits = new Visits(catalog);
        installRoutes();
        catalog.install(this);
        accounts.install(this);
        visits.install(this);
    }

    /** Starts listening on loopback and returns the port. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        front = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        executor.execute(this::acceptFront);
        return front.getLocalPort();
    }

    /**
     * The port clients see. The JDK's server refuses a request target with characters such as '|'
     * that HTTP clients send raw (the map's area), so each connection passes through here: its
     * request line gets those characters percent-encoded, and the rest is copied both ways. Every
     * reply closes its connection, so each connection carries one request.
     */
    private void acceptFront() {
        ServerSocket listening = front;
        while (!listening.isClosed()) {
            try {
                Socket client = listening.accept();
                executor.execute(() -> relay(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder line = new StringBuilder();
            for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
                line.append(b == '|' || b == '{' || b == '}' || b == '^' || b == '`' ? String.format("%%%02X", b) : String.valueOf((char) b));
            }
            OutputStream innerOut = inner.getOutputStream();
            innerOut.write((line + "\n").getBytes(StandardCharsets.ISO_8859_1));
            executor.execute(() -> {
                try {
                    in.transferTo(innerOut);
                } catch (IOException ignored) {
                    // the connection ended
                }
            });
            inner.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    public synchronized void stop() {
        if (server != null) {
            try {
                front.close();
            } catch (IOException ignored) {
                // already closed
            }
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base URL every Retrofit service of the app can use, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    // ---- what the server took in, for whoever drives it in-process ----

    public synchronized int eventCount() {
        return events.size();
    }

    /** The clickstream events taken in so far, as the JSON text each was posted with. */
    public synchronized List<String> events() {
        List<String> out = new ArrayList<>();
        for (JsonElement event : events) out.add(event.toString());
        return out;
    }

    /** Every request taken in so far, as "METHOD path?query" (the query still encoded). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized int leadCount() {
        return leads.size();
    }

    public synchronized int leadCount(String listingId) {
        int n = 0;
        for (JsonObject lead : leads) {
            if (listingId.equals(Json.str(lead, "listingId"))) n++;
        }
        return n;
    }

    /** The leads taken in so far, as the JSON text each was posted with (plus listingId and id). */
    public synchronized List<String> leads() {
        List<String> out = new ArrayList<>();
        for (JsonObject lead : leads) out.add(lead.toString());
        return out;
    }

    /** The last token mailed to this address (e-mail confirmation or password reset), or null. */
    public String lastMailToken(String email) {
        return accounts.lastMailToken(email);
    }

    // ---- routing ----

    interface Handler {
        Reply handle(Req req, Matcher path) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    /** Adds a route; the regex is matched against the raw (still encoded) path. */
    void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        }
        Reply reply;
        try {
            Req req = new Req(exchange);
            reply = route(req);
        } catch (RuntimeException e) {
            reply = Reply.error(400, "bad_request", String.valueOf(e.getMessage()));
        }
        send(exchange, reply);
    }

    private Reply route(Req req) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.rawPath);
            if (!m.matches()) continue;
            pathKnown = true;
            if (route.method.equals(req.method)) {
                return route.handler.handle(req, m);
            }
        }
        if ("GET".equals(req.method)) {
            Reply file = staticFile(req.rawPath);
            if (file != null) return file;
        }
        return pathKnown ? Reply.error(405, "method_not_allowed", req.method + " " + req.rawPath)
            : Reply.error(404, "not_found", req.rawPath);
    }

    /** Serves the glossary, filter-rules and public-storage files from data/static. */
    private Reply staticFile(String rawPath) throws IOException {
        Path root = dataDir.resolve("static").toAbsolutePath().normalize();
        Path file = root.resolve(Req.decode(rawPath).replaceFirst("^/+", "")).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) return null;
        return Reply.raw(200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] body = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Connection", "close");
        boolean noBody = body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    // ---- favorites, leads and clickstream events ----

    private void installRoutes() {
        // user-interest API: favorites?source=, favorites (POST), PROPERTY/{id}/favorite (DELETE)
        on("GET", "/favorites", (req, m) -> {
            String owner = owner(req);
            if (owner == null) return Reply.unauthorized();
            synchronized (this) {
                JsonArray items = new JsonArray();
                for (JsonObject item : favorites.getOrDefault(owner, new ArrayList<>())) items.add(item);
                JsonObject out = new JsonObject();
                out.add("items", items);
                return Reply.json(200, out);
            }
        });
        on("POST", "/favorites", (req, m) -> {
            String owner = owner(req);
            if (owner == null) return Reply.unauthorized();
            JsonObject body = req.jsonObject();
            JsonObject listing = Json.obj(body, "listing");
            String listingId = listing == null ? null : Json.str(listing, "id");
            if (listingId == null || listingId.isEmpty()) return Reply.error(400, "bad_request", "listing.id is required");
            if (catalog.byId(listingId) == null) return Reply.error(404, "not_found", "listing " + listingId);
            synchronized (this) {
                List<JsonObject> list = favorites.computeIfAbsent(owner, k -> new ArrayList<>());
                for (JsonObject item : list) {
                    if (listingId.equals(Json.str(Json.obj(item, "listing"), "id"))) return Reply.json(200, item);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", ++favoriteSeq);
                JsonObject ref = new JsonObject();
                ref.addProperty("id", listingId);
                ref.addProperty("category", Json.str(listing, "category") == null ? "PROPERTY" : Json.str(listing, "category"));
                item.add("listing", ref);
                item.addProperty("deviceId", req.header("X-DeviceId") == null ? "" : req.header("X-DeviceId"));
                Accounts.Account account = accounts.accountFor(req);
                item.addProperty("accountId", account == null ? "" : account.uuid);
                item.addProperty("createdAt", Instant.now().toString());
                list.add(item);
                return Reply.json(201, item);
            }
        });
        on("DELETE", "/PROPERTY/([^/]+)/favorite", (req, m) -> {
            String owner = owner(req);
            if (owner == null) return Reply.unauthorized();
            String listingId = Req.decode(m.group(1));
            synchronized (this) {
                List<JsonObject> list = favorites.getOrDefault(owner, new ArrayList<>());
                boolean removed = list.removeIf(item -> listingId.equals(Json.str(Json.obj(item, "listing"), "id")));
                return removed ? Reply.ok() : Reply.error(404, "not_found", "no favorite for listing " + listingId);
            }
        });
        // glue API: the favorites as whole listings
        on("GET", "/v2/favorites", (req, m) -> {
            String owner = owner(req);
            if (owner == null) return Reply.unauthorized();
            JsonArray items = new JsonArray();
            synchronized (this) {
                for (JsonObject item : favorites.getOrDefault(owner, new ArrayList<>())) {
                    JsonObject listing = catalog.byId(Json.str(Json.obj(item, "listing"), "id"));
                    if (listing == null) continue;
                    JsonObject wrapped = new JsonObject();
                    wrapped.add("listing", listing);
                    items.add(wrapped);
                }
            }
            JsonObject out = new JsonObject();
            out.add("items", items);
            return Reply.json(200, out);
        });
        // leads API
        on("POST", "/v3/leads", (req, m) -> {
            JsonObject lead = req.jsonObject();
            String listingId = Json.str(lead, "listingId");
            if (listingId == null) return Reply.error(400, "bad_request", "listingId is required");
            if (listingId.endsWith(".0")) listingId = listingId.substring(0, listingId.length() - 2);
            if (catalog.byId(listingId) == null) return Reply.error(404, "not_found", "listing " + listingId);
            if (Json.obj(lead, "privacyTermsOptIn") == null) return Reply.error(400, "bad_request", "privacyTermsOptIn is required");
            synchronized (this) {
                JsonObject stored = lead.deepCopy();
                stored.addProperty("listingId", listingId);
                stored.addProperty("fingerprint", req.header("fingerprint"));
                stored.addProperty("id", leads.size() + 1);
                leads.add(stored);
                JsonObject out = new JsonObject();
                out.addProperty("id", leads.size());
                out.addProperty("leadsForListing", leadCount(listingId));
                return Reply.json(201, out);
            }
        });
        // clickstream
        on("POST", "/events/v2", (req, m) -> {
            JsonElement event = req.json();
            synchronized (this) {
                events.add(event);
                JsonObject out = new JsonObject();
                out.addProperty("received", events.size());
                return Reply.json(200, out);
            }
        });
    }

    /** Who owns favorites: the logged-in account, else the device. */
    private String owner(Req req) {
        Accounts.Account account = accounts.accountFor(req);
        if (account != null) return account.uuid;
        String device = req.header("X-DeviceId");
        return device == null || device.isEmpty() ? null : "device:" + device;
    }

    private synchronized void forgetOwner(String uuid) {
        favorites.remove(uuid);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = new BackendServer(port);
        int bound = backend.start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + bound + "/ (data: "
            + backend.dataDir.toAbsolutePath() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }

    // ---- request and reply ----

    /** One request, read whole. */
    static final class Req {
        final String method;
        final String rawPath;
        final Map<String, String> query;
        final String body;
        private final HttpExchange exchange;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.rawPath = exchange.getRequestURI().getRawPath();
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        JsonElement json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new IllegalArgumentException("a JSON object is expected");
            return e.getAsJsonObject();
        }

        /** Form fields of a form-encoded body, with the query's fields under them. */
        Map<String, String> form() {
            Map<String, String> all = new LinkedHashMap<>(query);
            all.putAll(parseForm(body));
            return all;
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decodeForm(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decodeForm(pair.substring(eq + 1));
                map.put(key, value);
            }
            return map;
        }

        static String decodeForm(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** Percent-decoding of a path part ('+' stays '+'). */
        static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int status;
        final String body;

        private Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, GSON.toJson(body));
        }

        static Reply raw(int status, String body) {
            return new Reply(status, body);
        }

        /**
         * Success with an empty object: the app reads these as Unit, and Retrofit turns a bodiless
         * 204 into a null body that Unit-typed calls cannot take.
         */
        static Reply ok() {
            return new Reply(200, "{}");
        }

        static Reply error(int status, String error, String description) {
            JsonObject o = new JsonObject();
            o.addProperty("error", error);
            o.addProperty("error_description", description);
            o.addProperty("message", description);
            return json(status, o);
        }

        static Reply unauthorized() {
            return error(401, "invalid_token", "Full authentication is required to access this resource");
        }
    }
}
