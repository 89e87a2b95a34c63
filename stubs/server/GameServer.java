// Stand-in for the game's server (its ASP.NET pages under /UC/ are not rebuilt): the three pages
// that JWBilling and the payment platform post to, on 127.0.0.1.
// Alone: java -cp target/classes server.GameServer PORT
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GameServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        Map<String, String> orderStatus = Collections.synchronizedMap(new HashMap<>());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // the session's UC account: a ucid derived from the sid; no data for an empty sid
        server.createContext("/UC/sidInfo.aspx", exchange -> {
            String sid = form(exchange).getOrDefault("sid", "");
            answer(exchange, sid.isEmpty() ? "{\"state\":{\"code\":10,\"msg\":\"no sid\"}}"
                    : "{\"state\":{\"code\":1},\"data\":{\"ucid\":\"" + (sid.hashCode() & 0x7fffffff) + "\"}}");
        });
        // the payment platform's notice
        server.createContext("/UC/PayCallback.aspx", exchange -> {
            Map<String, String> fields = form(exchange);
            orderStatus.put(fields.get("orderId"), fields.get("status"));
            answer(exchange, "SUCCESS");
        });
        // an order with no notice is not paid
        server.createContext("/UC/getOrderStatus.aspx", exchange ->
                answer(exchange, orderStatus.getOrDefault(form(exchange).get("orderId"), "-1")));
        server.start();
        return server;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0)
                fields.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
