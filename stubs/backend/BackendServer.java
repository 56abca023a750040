// Stand-in for the app's backend server: serves the server list, the app config and an icon.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import core.CryptoHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

public final class BackendServer {
    private static final String DEFAULT_DATA_FILE = "stubs/backend/backend.json";
    private static final String ICON_FILE = "stubs/backend/icon.png";

    private static HttpServer server;
    private static JSONObject data;
    private static String base;

    /** Starts the server on the loopback address with the default data file; returns the port. */
    public static int start(int port) {
        return start(port, DEFAULT_DATA_FILE);
    }

    /** Starts the server on the loopback address (port 0 = a free port); returns the bound port. */
    public static synchronized int start(int port, String dataFile) {
        stop();
        try {
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer created = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            created.createContext("/", BackendServer::handle);
            created.start();
            server = created;
            int boundPort = created.getAddress().getPort();
            base = "http://" + hostText(loopback) + ":" + boundPort;
            return boundPort;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad data file " + dataFile, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend on http://" + hostText(InetAddress.getLoopbackAddress()) + ":" + port + "/");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "application/json", "{\"error\":\"method not allowed\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if ("/servers".equals(path)) {
                sendJson(exchange, data.getJSONObject("servers").toString());
            } else if ("/config".equals(path)) {
                sendJson(exchange, config().toString());
            } else if ("/icon.png".equals(path)) {
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(ICON_FILE)));
            } else {
                send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | IOException e) {
            send(exchange, 500, "application/json", "{\"error\":\"server error\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The plain config values plus the encrypted ones, with {base} replaced before encryption. */
    private static JSONObject config() throws JSONException {
        JSONObject result = new JSONObject(data.getJSONObject("config").toString());
        JSONObject encrypted = data.getJSONObject("encrypted");
        String key = data.getString("key");
        Iterator<String> names = encrypted.keys();
        while (names.hasNext()) {
            String name = names.next();
            String value = encrypted.getString(name).replace("{base}", base);
            result.put(name, CryptoHelper.encrypt(key, value));
        }
        return result;
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The loopback host address as it goes into a URL (IPv6 in brackets). */
    private static String hostText(InetAddress address) {
        String host = address.getHostAddress();
        return address instanceof Inet6Address ? "[" + host + "]" : host;
    }
}
