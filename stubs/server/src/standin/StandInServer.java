/*
 * Stands in for the outside servers the app talks to, on this machine (127.0.0.1). Each
 * stand-in is a class that registers its paths here: the app's backend is BackendApi, the
 * object store ObjectStore, the cloud AI service CloudAi and the Baidu AI service
 * BaiduAi.
 * Data files are read from stubs/server (or the folder in the system property standin.dir).
 *
 * Own process: java -cp target/test-classes:<gson jar> standin.StandInServer 18080.
 * Tests: shared().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class StandInServer {
    private final HttpServer http;

    public StandInServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("standin.dir", "stubs/server"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ObjectStore store = new ObjectStore();
        new BackendApi(dir, store).register(this);
        store.register(this);
        new CloudAi(store).register(this);
        new BaiduAi().register(this);
        // The cloud AI stand-in fetches images from this same server while it answers.
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void handle(String pathPrefix, HttpHandler handler) {
        http.createContext(pathPrefix, handler);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base url this request reached the server at, e.g. http://127.0.0.1:18080/. */
    public static String baseUrl(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * For tests: one server per JVM on a free port. Its base url is kept in the system property
     * backend_url, which the app reads in place of its backend_url setting when present, and so
     * are the urls of the object store and the cloud AI services (oss_endpoint, aliyun_endpoint,
     * baidu_ai_endpoint).
     */
    public static synchronized String shared() throws IOException {
        String url = System.getProperty("backend_url");
        if (url == null) {
            url = "http://127.0.0.1:" + new StandInServer(0).port() + "/";
            System.setProperty("backend_url", url);
            System.setProperty("oss_endpoint", url + "oss/");
            System.setProperty("aliyun_endpoint", url + "viapi/");
            System.setProperty("baidu_ai_endpoint", url + "baidu/");
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in servers at http://127.0.0.1:" + server.port() + "/");
    }
}
