/*
 * Stand-in for the game's bid server (an ad service that is not rebuilt). A local HTTP server:
 * a POST of a bid request answers each of its points with a bid for the point's ad type, priced
 * from the point's timing and index, whose ad string names that price; the win and loss notices
 * sent to the urls it gave are kept in notices(). Tests and runs start it on this machine.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleBidServer {
    private final HttpServer server;
    private final List<String> notices = new CopyOnWriteArrayList<>();
    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();

    public GoogleBidServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bid", this::bid);
        server.createContext("/notice", exchange -> {
            notices.add(exchange.getRequestURI().getQuery());
            answer(exchange, 200, "");
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/bid";
    }

    public List<String> notices() {
        return notices;
    }

    public List<JSONObject> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void bid(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            requests.add(request);
            JSONArray points = request.getJSONArray("points");
            JSONArray results = new JSONArray();
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/notice?id=";
            for (int i = 0; i < points.length(); i++) {
                JSONObject point = points.getJSONObject(i);
                double price = (point.getInt("timing") + 1) * 0.1 + point.getInt("points_index") * 0.01;
                String id = point.getString("id");
                results.put(new JSONObject()
                        .put("ad_type", point.getInt("ad_type"))
                        .put("bid_price", price)
                        .put("bid_adm", "id=" + id + ";price=" + price)
                        .put("bid_nurl", base + id + "&event=win&min=${AUCTION_MIN_TO_WIN}")
                        .put("bid_lurl", base + id + "&event=loss&reason=${AUCTION_LOSS}&winner=${AUCTION_PRICE}"));
            }
            answer(exchange, 200, new JSONObject().put("results", results).toString());
        } catch (Exception e) {
            answer(exchange, 400, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
