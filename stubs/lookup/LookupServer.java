package lookup;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the lookup web service that Result_page asks, which can't be reached from here: a
 * small HTTP server on loopback. For the query parameter rid it answers
 * {"user":[{"id":…,"name":…,"email":…}]} from the made-up records in records.txt, or {"user":[]}
 * for a code it doesn't hold. The app reaches it through Java's http.proxyHost/http.proxyPort.
 */
public class LookupServer {
    /** Starts the server on 127.0.0.1 at the given port; 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        Map<String, String[]> records = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                LookupServer.class.getResourceAsStream("records.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] field = line.split("\\|");
                records.put(field[0], field);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String[] record = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("rid=")) {
                    record = records.get(URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8));
                }
            }
            String user = record == null ? "" : "{\"id\":" + JSONObject.quote(record[1])
                    + ",\"name\":" + JSONObject.quote(record[2]) + ",\"email\":" + JSONObject.quote(record[3]) + "}";
            byte[] body = ("{\"user\":[" + user + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
