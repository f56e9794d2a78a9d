/*
 * Stands in for the object store (Aliyun OSS) that the app uploads its images to:
 * PUT /oss/{name} keeps the bytes in memory and GET /oss/{name} serves them back. The cloud AI
 * stand-in keeps its results here too.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ObjectStore {
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    void register(StandInServer server) {
        server.handle("/oss/", this::object);
    }

    /** Keeps bytes under name and answers the URL that serves them. */
    String put(HttpExchange exchange, String name, byte[] bytes) {
        objects.put(name, bytes);
        return StandInServer.baseUrl(exchange) + "oss/" + name;
    }

    private void object(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/oss/".length());
        switch (exchange.getRequestMethod()) {
            case "PUT":
                if (name.isEmpty() || name.contains("/")) {
                    StandInServer.send(exchange, 400, "text/plain", new byte[0]);
                } else {
                    objects.put(name, exchange.getRequestBody().readAllBytes());
                    StandInServer.send(exchange, 200, "text/plain", new byte[0]);
                }
                break;
            case "GET":
                byte[] bytes = objects.get(name);
                if (bytes == null) {
                    StandInServer.send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    String type = URLConnection.guessContentTypeFromName(name);
                    StandInServer.send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
                }
                break;
            default:
                StandInServer.send(exchange, 405, "text/plain", new byte[0]);
        }
    }
}
