/*
 * Stand-in for the unavailable backend of the app: a small HTTPS server (JDK HttpsServer + Gson) that
 * answers every request the app sends, on both paths
 *   POST /Amar_Recharge_Admin/index.php?type=NAME   and   POST /Amar_Recharge_API/index.php?type=NAME
 * with shared handlers and shared in-memory state (see Store), seeded from stubs/seed.json.
 *
 * Known logins (seed):
 *   01711111111  PIN 123456  password secret123    Dealer, active, balance 5000.00, 250 points
 *   01722222222  PIN 222222  password reseller123  Seller, active, reseller of 01711111111
 *   01733333333  PIN 333333  password retail123    Retailer, active (another user, for transfers)
 *   01744444444  PIN 444444  password pending123   Retailer, inactive (status 0, for activation)
 *   01700000000  PIN 000000  password admin123     Admin, the parent admin of all of them
 *
 * System properties: stub.port (443), stub.keystore (target/stub-server/stub.p12, made with keytool when
 * missing; it is also the client's trust store, password changeit, type PKCS12), stub.seed
 * (stubs/seed.json), stub.domain (api-host.example, returned by login as data.domain).
 *
 * Tests: StubServer.start() once, StubServer.reset() between tests, StubServer.store() to inspect state
 * (take it again after reset(), which replaces the store).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    public static final String STORE_PASSWORD = "changeit";
    public static final String HOST = "api-host.example";
    public static final Object LOCK = new Object();

    private static final String ADMIN_PATH = "/Amar_Recharge_Admin/index.php";
    private static final String USER_PATH = "/Amar_Recharge_API/index.php";
    private static final String APP_STORE_PATH = "/Amar_Recharge_Admin/app_store.php";
    private static final String UPLOADS_PATH = "/Amar_Recharge_API/uploads/";
    private static final String APP_STORE_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>App store</title>"
            + "</head><body><h2>App store</h2><p>No apps are listed yet.</p></body></html>";

    private static StubServer running;
    private static volatile Store store;

    private final HttpsServer server;
    private final Handlers handlers = new Handlers();

    private StubServer(int port, Path keystore) throws Exception {
        makeKeystore(keystore);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Listens on the address the hosts file gives the backend's host (127.0.0.1 in stubs/hosts).
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits the daemon flag of the thread that starts it: a daemon one does
        // not keep a test JVM alive.
        Thread starter = new Thread(server::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** Seeds the store and starts listening; a second call returns the running instance. */
    public static synchronized StubServer start() {
        if (running == null) {
            reset();
            int port = Integer.getInteger("stub.port", 443);
            Path keystore = keystorePath();
            try {
                running = new StubServer(port, keystore);
            } catch (Exception e) {
                throw new IllegalStateException("stub server could not start on port " + port, e);
            }
            System.out.println("[stub-server] listening on port " + port + ", keystore " + keystore.toAbsolutePath());
        }
        return running;
    }

    /** Reloads the seed into a fresh store: sessions, outbox and everything created at run time are dropped. */
    public static void reset() {
        Path seed = Path.of(System.getProperty("stub.seed", "stubs/seed.json"));
        synchronized (LOCK) {
            store = Store.load(seed);
        }
    }

    public static Store store() {
        return store;
    }

    public static Path keystorePath() {
        return Path.of(System.getProperty("stub.keystore", "target/stub-server/stub.p12"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private static void makeKeystore(Path keystore) throws IOException, InterruptedException {
        if (Files.exists(keystore)) {
            return;
        }
        Path dir = keystore.toAbsolutePath().getParent();
        Files.createDirectories(dir);
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=" + HOST,
                "-ext", "SAN=dns:" + HOST + ",dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keystore.toString(),
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), UTF_8);
        if (p.waitFor() != 0 || !Files.exists(keystore)) {
            throw new IOException("keytool failed: " + output);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            boolean get = ex.getRequestMethod().equals("GET");
            Store current = store;
            if (path.equals(ADMIN_PATH) || path.equals(USER_PATH)) {
                String type = parseForm(ex.getRequestURI().getRawQuery()).getOrDefault("type", "");
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                String host = ex.getRequestHeaders().getFirst("Host");
                JsonObject reply;
                synchronized (LOCK) {
                    reply = get ? Handlers.fail("Only POST is supported")
                            : handlers.dispatch(store, type, form, host == null ? HOST : host);
                }
                send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(reply).getBytes(UTF_8));
            } else if (path.equals(APP_STORE_PATH) && get) {
                send(ex, 200, "text/html; charset=utf-8", APP_STORE_PAGE.getBytes(UTF_8));
            } else if (path.startsWith(UPLOADS_PATH) && get
                    && current.uploads.containsKey(path.substring(UPLOADS_PATH.length()))) {
                send(ex, 200, "image/jpeg", current.uploads.get(path.substring(UPLOADS_PATH.length())));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return map;
    }
}
