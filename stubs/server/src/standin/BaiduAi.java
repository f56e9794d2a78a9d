/*
 * Stands in for the Baidu AI image service that the app's BaiduAI calls at /baidu/: computes no
 * effect. GET /baidu/oauth/2.0/token?grant_type=client_credentials&client_id=...&client_secret=...
 * answers {"access_token":...,"expires_in":...}; POST /baidu/rest/2.0/image-process/v1/{effect}
 * ?access_token=... with the form field url fetches the image at url and answers
 * {"log_id":...,"image":<its bytes, base64>}. Errors come as {"error_code":...,"error_msg":...}
 * (HTTP 200, as the service does); an unusable token request gets HTTP 401.
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class BaiduAi {
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    void register(StandInServer server) {
        server.handle("/baidu/oauth/2.0/token", this::token);
        server.handle("/baidu/rest/2.0/image-process/v1/", this::imageProcess);
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> query = CloudAi.query(exchange.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        if (!"client_credentials".equals(query.get("grant_type"))
                || query.getOrDefault("client_id", "").isEmpty() || query.getOrDefault("client_secret", "").isEmpty()) {
            reply.addProperty("error", "invalid_client");
            reply.addProperty("error_description", "unknown client id");
            StandInServer.send(exchange, 401, "application/json", reply.toString().getBytes(UTF_8));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        reply.addProperty("access_token", token);
        reply.addProperty("expires_in", 2592000);
        StandInServer.send(exchange, 200, "application/json", reply.toString().getBytes(UTF_8));
    }

    private void imageProcess(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", System.nanoTime());
        String token = CloudAi.query(exchange.getRequestURI().getRawQuery()).get("access_token");
        String url = CloudAi.query(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).get("url");
        if (token == null || !tokens.contains(token)) {
            reply.addProperty("error_code", 110);
            reply.addProperty("error_msg", "Access token invalid or no longer valid");
        } else {
            try (InputStream in = CloudAi.open(url == null ? "" : url)) {
                reply.addProperty("image", Base64.getEncoder().encodeToString(in.readAllBytes()));
            } catch (Exception e) {
                reply.addProperty("error_code", 282111);
                reply.addProperty("error_msg", "image at url " + url + " cannot be downloaded");
            }
        }
        StandInServer.send(exchange, 200, "application/json", reply.toString().getBytes(UTF_8));
    }
}
