/*
 * Runs an HTTP server on the given address's host and port whose one handler, under a lock,
 * reports membership from the granted-day count, adds one or two days per reward call, and answers
 * other paths with 404 JSON.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app server (not reachable here): an in-process HTTP server on this machine, at the address of
 * the app's server address setting, that answers the VIP calls. It starts unpaid: no member until a reward grant
 * adds days.
 */
public class AppServer {
    public static final int DOUBLE_REWARD_DAYS = 1;
    public static final int VIP_REWARD_DAYS = 2;

    private final HttpServer server;
    private int grantedDays;

    private AppServer(HttpServer server) {
        this.server = server;
    }

    public static AppServer start(String address) throws IOException {
        URI uri = URI.create(address);
        AppServer appServer = new AppServer(HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0));
        appServer.server.createContext("/", appServer::handle);
        appServer.server.start();
        return appServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject body = new JSONObject();
        int status = 200;
        try {
            synchronized (this) {
                if (path.equals("/vip/info")) {
                    body.put("member", grantedDays > 0);
                    body.put("commodityDeadline", grantedDays > 0 ? String.valueOf(grantedDays) : JSONObject.NULL);
                } else if (path.equals("/vip/reward/double")) {
                    grantedDays += DOUBLE_REWARD_DAYS;
                    body.put("success", true).put("days", grantedDays);
                } else if (path.equals("/vip/reward/vip")) {
                    grantedDays += VIP_REWARD_DAYS;
                    body.put("success", true).put("days", grantedDays);
                } else {
                    status = 404;
                    body.put("message", "no such call: " + path);
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }
}
