/*
 * Stand-in for the app's HTTPS API, which can't be reached here. stubs/hosts points the hosts that
 * the code names at this machine, and this serves them on 127.0.0.1:443 with the certificate in
 * stubs/standin.p12, which the JVM also trusts. Every answer comes from its data folder
 * (stubs/data by default):
 * - a GET of a path answers the file at that path, or the JSON file of that name (master/api/gk/
 *   answers master/api/gk.json), and 404 when there is none;
 * - master/api/changenotification/<user>/<id>/ records the change and answers status true when
 *   notifications.json holds that id, false otherwise;
 * - master/api/makeshopping/ stores the posted enquiry and answers status true when products.json
 *   holds its id, false otherwise.
 * Tests and the start run it in their own JVM; it is no part of the app.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {

    public static final Path DATA = Paths.get("stubs/data");
    private static final char[] PASSWORD = "standin".toCharArray();
    /** The system property that holds the running server, whichever copy of this class runs it. */
    private static final String RUNNING = "standin.server";

    /** The recorded changes, as "user/id". */
    public static final List<String> changes = Collections.synchronizedList(new ArrayList<>());
    /** The stored enquiries, each the posted form. */
    public static final List<Map<String, String>> enquiries = Collections.synchronizedList(new ArrayList<>());

    private static HttpsServer server;
    private static volatile Path data = DATA;

    private BackendStandIn() {
    }

    /**
     * Serves stubs/data; a start while it runs only sets the data folder. Each Robolectric sandbox
     * loads its own copy of this class: a start in another one takes the port over.
     */
    public static void start() {
        start(DATA);
    }

    public static synchronized void start(Path dataFolder) {
        data = dataFolder;
        if (server != null && server == System.getProperties().get(RUNNING)) {
            return;
        }
        stop();
        try (InputStream in = Files.newInputStream(Paths.get("stubs/standin.p12"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", BackendStandIn::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            System.getProperties().put(RUNNING, server);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
    }

    /** Closes the port, so that requests fail as on a network error. */
    public static synchronized void stop() {
        Object running = System.getProperties().remove(RUNNING);
        if (running != null) {
            ((HttpServer) running).stop(0);
        }
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String[] parts = path.split("/");
        byte[] body;
        int status = 200;
        try {
            if (path.startsWith("master/api/changenotification/") && parts.length == 5) {
                boolean stored = holdsId("notifications.json", parts[4]);
                if (stored) {
                    changes.add(parts[3] + "/" + parts[4]);
                }
                body = reply(stored, stored ? "Notification read" : "No such notification");
            } else if (path.equals("master/api/makeshopping")) {
                Map<String, String> form = readForm(exchange);
                boolean stored = holdsId("products.json", form.get("id"));
                if (stored) {
                    enquiries.add(form);
                }
                body = reply(stored, stored ? "Thank you, we will call you soon" : "No such product");
            } else {
                Path file = data.resolve(path);
                if (!Files.isRegularFile(file)) {
                    file = data.resolve(path + ".json");
                }
                if (Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                } else {
                    status = 404;
                    body = "Not found".getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (JSONException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static boolean holdsId(String file, String id) throws IOException, JSONException {
        JSONArray items = new JSONArray(new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8));
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(items.getJSONObject(i).get("id")).equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] reply(boolean status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("message", message).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        return form;
    }
}
