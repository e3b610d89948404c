/*
 * Stand-in for the two IP-to-country services that Return asks (outside services that are not
 * rebuilt). A local HTTP server: GET /json answers the country of the caller's address from the
 * table it was given, under both services' field names, or a failure for an unknown address.
 * Tests and runs start it on this machine; the setting "return.country.host" points Return here.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class CountryLookupServer {
    private final HttpServer server;

    public CountryLookupServer(int port, final Map<String, String> countryByAddress) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/json", exchange -> {
            String country = countryByAddress.get(exchange.getRemoteAddress().getAddress().getHostAddress());
            String body = country == null ? "{\"status\":\"fail\"}"
                    : "{\"status\":\"success\",\"countryCode\":\"" + country + "\",\"country\":\"" + country + "\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
